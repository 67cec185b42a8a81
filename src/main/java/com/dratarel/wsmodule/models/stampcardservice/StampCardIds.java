/*
 * Holds a list of integer stamp card ids, read from a SOAP response node and written back with
 * each id as one Integer element.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class StampCardIds extends Vector<Integer> implements KvmSerializable
{
    public StampCardIds()
    {
    }

    /**
     * Adds, in order, the parsed integer text of each child that is an AttributeContainer and
     * skips null or other children. A null node gives an empty list, and non-numeric text throws
     * NumberFormatException.
     */
    public StampCardIds(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        SoapObject soapObject = (SoapObject)obj;
        int size = soapObject.getPropertyCount();

        for (int propertyIndex=0;propertyIndex<size;propertyIndex++)
        {
            Object j = soapObject.getProperty(propertyIndex);
            if(j!= null && j instanceof AttributeContainer)
            {
                Integer var = Integer.parseInt(((AttributeContainer)soapObject.getProperty(propertyIndex)).toString());
                this.add(var);
            }
        }
    }

    public Object getProperty(int arg0) {
        // Delegates to Vector.get, so an index outside the list throws
        // ArrayIndexOutOfBoundsException.
        return this.get(arg0);
    }

    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every index gets the same description, so each id is written as a stampCardId element of
        // type Integer.
        propertyInfo.name = "stampCardId";
        propertyInfo.type = Integer.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int i, Object o) {
    }
}
