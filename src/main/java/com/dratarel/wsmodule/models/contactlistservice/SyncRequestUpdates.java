/*
 * Holds the list of ContactUpdate entries inside a sync request and lets ksoap2 treat the list
 * itself as the serializable object, each element being one indexed property named update. The
 * parsing constructor walks every child of a SoapObject, converts each complex child through the
 * envelope and skips simple values.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * SyncRequestUpdates model for ContactList
 *
 */
public class SyncRequestUpdates extends Vector<ContactUpdate> implements KvmSerializable
{
    public SyncRequestUpdates()
    {
        super();
    }

    /**
     * Does not call this(), but the implicit Vector constructor still runs, so a null obj yields
     * an empty list.
     */
    public SyncRequestUpdates(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        int propertyCount = soapObject.getPropertyCount();
        for (int index = 0; index < propertyCount; index++)
        {
            Object property = soapObject.getProperty(index);
            // Only AttributeContainer children are converted; primitives and nulls are dropped, so
            // the list size can be smaller than propertyCount.
            if (property != null && property instanceof AttributeContainer)
            {
                add((ContactUpdate) envelope.get((AttributeContainer) soapObject.getProperty(index), ContactUpdate.class));
            }
        }
    }

    public Object getProperty(int propertyIndex)
    {
        // Valid indices run from 0 to size()-1; Vector.get throws ArrayIndexOutOfBoundsException
        // outside that range.
        return this.get(propertyIndex);
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        info.name = "update";
        info.type = ContactUpdate.class;
        info.namespace = "";
    }

    public void setProperty(int index, Object value)
    {
    }
}
