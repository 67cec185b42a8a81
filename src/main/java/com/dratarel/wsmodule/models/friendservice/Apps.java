/*
 * Describes one app entry for the friend service, with a mobile application type, a brand and a
 * name, and converts it to and from a ksoap2 SOAP object. The parsing constructor fills each field
 * from a same-named child when one is present. It takes parsed text from a SoapPrimitive, or a
 * value that is already of the right type. Output goes through three indexed properties (0 type, 1
 * brand, 2 name), all sent as strings.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Apps model for FriendService
 *
 */
public class Apps extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Sent as its toString text and read back through ApplicationType.fromString, so both sides
     * depend on the same spelling.
     */
    public ApplicationType mobileApplicationType;

    public String brand;

    public String name;

    public int getPropertyCount()
    {
        // Must match the indices 0 to 2 handled by getProperty and getPropertyInfo.
        return 3;
    }

    public Apps()
    {
        super();
    }

    public Apps(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        this();
        // With a null obj all three fields stay null, and every property then serializes as
        // NullSkip.
        if (obj == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("mobileApplicationType"))
        {
            Object property = soapObject.getProperty("mobileApplicationType");
            // Exact class test: only a plain SoapPrimitive is read as text; a value the envelope
            // already produced as ApplicationType is taken directly, and anything else leaves the
            // field null.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    mobileApplicationType = ApplicationType.fromString(primitive.toString());
                }
            }
            else if (property != null && property instanceof ApplicationType)
            {
                mobileApplicationType = (ApplicationType) property;
            }
        }
        if (soapObject.hasProperty("brand"))
        {
            Object property = soapObject.getProperty("brand");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    // String fields take the primitive's text unchanged, with no trimming or
                    // conversion; name below follows the same steps.
                    brand = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                brand = (String) property;
            }
        }
        if (soapObject.hasProperty("name"))
        {
            Object property = soapObject.getProperty("name");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    name = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                name = (String) property;
            }
        }
    }

    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            // Null fields become NullSkip; any index beyond 2 returns null.
            return mobileApplicationType != null ? mobileApplicationType.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1)
        {
            return brand != null ? brand.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return name == null ? SoapPrimitive.NullSkip : name;
        }
        return null;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        if (index == 0)
        {
            // mobileApplicationType is declared as a string because getProperty emits the enum's
            // text, not the enum itself.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mobileApplicationType";
            info.namespace = "";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "brand";
            info.namespace = "";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
    }

    public void setProperty(int index, Object value)
    {
    }

}
