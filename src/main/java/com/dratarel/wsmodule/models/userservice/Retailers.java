/*
 * Holds a list of Retailer objects that is read from and written to SOAP as repeated children. The
 * constructor walks the children of the incoming SoapObject by position. It has the envelope build
 * a Retailer from each AttributeContainer child and skips all others. Writing back out uses the
 * vector's own size and element order.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Represents a list of retailers
 */
public class Retailers extends Vector<Retailer> implements KvmSerializable {

    public Retailers()
    {
        super();
    }

    Retailers(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++)
        {
            Object property = soapObject.getProperty(i);
            if (property != null && property instanceof AttributeContainer)
            {
                // The cast throws ClassCastException if envelope.get returns something other than
                // a Retailer.
                this.add((Retailer)envelope.get((AttributeContainer)soapObject.getProperty(i), Retailer.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index at or beyond size().
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo prop) {
        // The index is ignored, so every element is described as a "retailer" child of type
        // Retailer.
        prop.name = "retailer";
        prop.type = Retailer.class;
        prop.namespace="";
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
