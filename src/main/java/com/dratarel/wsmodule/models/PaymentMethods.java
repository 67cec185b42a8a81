/*
 * A list of PaymentMethod values parsed from a SOAP element and reported to ksoap2 as repeated
 * paymentMethod properties of type PaymentMethod.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class PaymentMethods extends Vector<PaymentMethod> implements KvmSerializable {
    public PaymentMethods() {}
    public PaymentMethods(Object paymentMethods, ExtendedSoapSerializationEnvelope envelope) {
        // A null input leaves the list empty; otherwise the argument must be a SoapObject.
        if (paymentMethods == null) return ;
        SoapObject entries = (SoapObject) paymentMethods;
        int numberOfProperties = entries.getPropertyCount();
        for (int i = 0 ; i < numberOfProperties ; i++) {
            Object obj = entries.getProperty(i);
            // Only AttributeContainer children are read; each child's toString text goes through
            // PaymentMethod.fromString, and text that names no method adds a null entry.
            if (obj != null && obj instanceof AttributeContainer ) {
                add(PaymentMethod.fromString(entries.getProperty(i).toString()));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return this.get(i);
    }

    @Override
    public int getPropertyCount() { return this.size(); }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = "paymentMethod";
        propertyInfo.type = PaymentMethod.class;
        propertyInfo.namespace = "";
    }

    /**
     * Writes are ignored; the contents come only from the constructor or from Vector methods.
     */
    @Override
    public void setProperty(int i, Object o) {}
}
