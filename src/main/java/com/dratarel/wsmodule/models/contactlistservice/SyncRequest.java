/*
 * Holds one contact-list sync request and maps it to and from a ksoap2 SOAP object. The
 * envelope-driven constructor reads each named child of an incoming SoapObject. A child may be a
 * SoapPrimitive whose text is parsed, or a value already of the field's type, and a field is left
 * untouched when its child is absent. For output, getPropertyCount, getProperty and
 * getPropertyInfo form one indexed table (0 clientId, 1 cmd, 2 lastSync, 3 listId, 4 nextSync, 5
 * updates), and all three must stay in step.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * SyncRequest base model for ContactList
 *
 */
public class SyncRequest extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Null means no value; like the other boxed fields, getProperty then returns
     * SoapPrimitive.NullSkip instead of a number.
     */
    public Integer clientId;

    /**
     * Sent as its toString text and read back through SyncCommand.fromString, so both must use the
     * same spelling.
     */
    public SyncCommand cmd;

    public Long lastSync;

    public Integer listId;

    public Long nextSync;

    public SyncRequestUpdates updates;

    public int getPropertyCount()
    {
        // Must equal the number of indices handled by getProperty and getPropertyInfo (0 to 5);
        // raising it without adding a branch makes getProperty return null for the new index.
        return 6;
    }

    public SyncRequest()
    {
        super();
        // Starts updates as an empty list, so a request built here, or parsed without an updates
        // child, still serializes an empty collection at index 5 rather than NullSkip.
        updates = new SyncRequestUpdates();
    }

    public SyncRequest(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        this();

        if (obj == null)
            return;

        // Both casts throw ClassCastException when obj is not a SoapObject; a null obj has already
        // returned with only the defaults set.
        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;

        if (soapObject.hasProperty("clientId"))
        {
            Object property = soapObject.getProperty("clientId");

            // Exact class comparison: a SoapPrimitive's text is parsed, so "42" gives clientId 42,
            // while text that is not a valid int makes parseInt throw NumberFormatException out of
            // the constructor.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;

                if (primitive.toString() != null)
                {
                    clientId = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                // A value the envelope already turned into an Integer is taken as is; any other
                // type leaves clientId null.
                clientId = (Integer) property;
            }
        }

        if (soapObject.hasProperty("cmd"))
        {
            Object property = soapObject.getProperty("cmd");

            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;

                if (primitive.toString() != null)
                {
                    cmd = SyncCommand.fromString(primitive.toString());
                }
            }
            else if (property != null && property instanceof SyncCommand)
            {
                cmd = (SyncCommand) property;
            }
        }

        if (soapObject.hasProperty("lastSync"))
        {
            Object property = soapObject.getProperty("lastSync");

            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;

                if (primitive.toString() != null)
                {
                    // Long.valueOf accepts any text within long range, so "1700" gives 1700;
                    // listId and nextSync below follow the same pattern with their own types.
                    lastSync = Long.valueOf(primitive.toString());
                }
            }
            else if (property != null && property instanceof Long)
            {
                lastSync = (Long) property;
            }
        }

        if (soapObject.hasProperty("listId"))
        {
            Object property = soapObject.getProperty("listId");

            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;

                if (primitive.toString() != null)
                {
                    listId = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                listId = (Integer) property;
            }
        }

        if (soapObject.hasProperty("nextSync"))
        {
            Object property = soapObject.getProperty("nextSync");

            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;

                if (primitive.toString() != null)
                {
                    nextSync = Long.valueOf(primitive.toString());
                }
            }
            else if (property != null && property instanceof Long)
            {
                nextSync = (Long) property;
            }
        }

        if (soapObject.hasProperty("updates"))
        {
            Object property = soapObject.getProperty("updates");
            // The child is handed on whole to SyncRequestUpdates, which adds one ContactUpdate per
            // complex child and stays empty when the child is null.
            updates = new SyncRequestUpdates(property, envelope);
        }
    }

    /**
     * Returns the value serialized at each index: NullSkip for unset fields, and null for any
     * index outside 0 to 5.
     */
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.clientId == null ? SoapPrimitive.NullSkip : this.clientId;
        }
        if (propertyIndex == 1)
        {
            return this.cmd != null ? this.cmd.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return this.lastSync == null ? SoapPrimitive.NullSkip : this.lastSync;
        }
        if (propertyIndex == 3)
        {
            return this.listId == null ? SoapPrimitive.NullSkip : this.listId;
        }
        if (propertyIndex == 4)
        {
            return this.nextSync == null ? SoapPrimitive.NullSkip : this.nextSync;
        }
        if (propertyIndex == 5)
        {
            return this.updates == null ? SoapPrimitive.NullSkip : this.updates;
        }
        return null;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        // Describes the name and type for each index, matching getProperty; an index outside 0 to
        // 5 leaves info unchanged, and every element uses the empty namespace.
        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "clientId";
            info.namespace = "";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "cmd";
            info.namespace = "";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "lastSync";
            info.namespace = "";
        }
        if (index == 3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "listId";
            info.namespace = "";
        }
        if (index == 4)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "nextSync";
            info.namespace = "";
        }
        if (index == 5)
        {
            // Declared as a vector type because SyncRequestUpdates is itself a KvmSerializable
            // list of ContactUpdate elements.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "updates";
            info.namespace = "";
        }
    }

    public void setProperty(int index, Object value)
    {
    }

}
