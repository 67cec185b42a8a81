/*
 * Wraps the stamp card list of a service response. It reads the list from the stampCards element
 * and exposes it as a single serializable property at index 0.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class StampCardResponse extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * This field is public and is also returned by getStampCards; it stays null when the response
     * has no stampCards element.
     */
    public StampCardList stampCards;

    public StampCardList getStampCards() {
        return stampCards;
    }

    public StampCardResponse()
    {
    }

    public StampCardResponse(Object obj, ExtendedSoapSerializationEnvelope envelope) {

        if (obj == null)
            return;
        SoapObject soapObject = (SoapObject)obj;
        if (soapObject.hasProperty("stampCards"))
        {
            Object complex = (Object)soapObject.getProperty("stampCards");
            // An element that is present but null still yields a list, because StampCardList
            // returns early on null and leaves the list empty.
            stampCards = new StampCardList(complex, envelope);
        }
    }

    public Object getProperty(int propertyIndex) {
        if (propertyIndex==0)
        {
            // Only one index exists; an unset list is returned as SoapPrimitive.NullSkip rather
            // than null.
            return this.stampCards==null?SoapPrimitive.NullSkip:this.stampCards;
        }
        return null;
    }

    public int getPropertyCount() {
        return 1;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex==0)
        {
            // The list is declared as a vector, and an index other than 0 leaves info unchanged.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "stampCards";
            info.namespace ="";
        }
    }
}
