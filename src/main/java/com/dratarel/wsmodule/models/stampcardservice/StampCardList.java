/*
 * Holds the stamp cards of a response as a vector. Each child node is converted to a StampCard
 * through the envelope, and each element is named stampCard when written.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class StampCardList extends Vector<StampCard> implements KvmSerializable
{
    public StampCardList()
    {
    }

    /**
     * A null node gives an empty list. Only children that are AttributeContainer instances are
     * passed to envelope.get with StampCard.class, others are skipped, and the results keep the
     * children's order.
     */
    StampCardList(Object obj, ExtendedSoapSerializationEnvelope envelope) {

        if (obj == null)
            return;
        SoapObject complex = (SoapObject)obj;
        int size = complex.getPropertyCount();

        for (int i=0;i<size;i++)
        {
            Object j = complex.getProperty(i);
            if(j!= null && j instanceof AttributeContainer)
            {
                StampCard var = (StampCard)envelope.get((AttributeContainer)complex.getProperty(i), StampCard.class);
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
        propertyInfo.name = "stampCard";
        propertyInfo.type = StampCard.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int i, Object o) {
    }
}
