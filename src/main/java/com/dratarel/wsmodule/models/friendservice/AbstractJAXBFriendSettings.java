/*
 * Carries one optional image id for friend settings and maps it to and from a ksoap2 SOAP object
 * under the name imageId at property index 0.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * AbstractJAXBFriendSettings model for FriendService
 *
 */
public class AbstractJAXBFriendSettings extends AttributeContainer implements KvmSerializable, Serializable
{

    /**
     * Null means unset; getProperty then returns SoapPrimitive.NullSkip.
     */
    private Integer imageId;

    public AbstractJAXBFriendSettings()
    {
        super();
    }

    public Integer getImageId()
    {
        return imageId;
    }

    public void setImageId(Integer newImageId)
    {
        imageId = newImageId;
    }

    /**
     * Returns with imageId null for a null obj; an argument that is not a SoapObject throws
     * ClassCastException at the casts.
     */
    public AbstractJAXBFriendSettings(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (obj == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("imageId"))
        {
            Object property = soapObject.getProperty("imageId");
            // A SoapPrimitive is parsed from its text, so "7" gives 7, and non-numeric text makes
            // parseInt throw NumberFormatException; an Integer value is taken directly, and any
            // other type leaves imageId null.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    imageId = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                imageId = (Integer) property;
            }
        }
    }

    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            // Index 0 is the only property, matching getPropertyCount returning 1; any other index
            // returns null.
            return imageId == null ? SoapPrimitive.NullSkip : imageId;
        }
        return null;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        // Other indices leave info unchanged.
        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
    }

    public int getPropertyCount()
    {
        return 1;
    }

    public void setProperty(int index, Object value)
    {
    }

}
