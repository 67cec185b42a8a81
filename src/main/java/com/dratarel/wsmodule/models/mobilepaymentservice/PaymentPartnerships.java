/*
 * Holds a list of payment partnerships as a ksoap2 array, where each vector element is one
 * repeated child and every child is written under the same element name and type.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class PaymentPartnerships extends Vector<PaymentPartnership> implements KvmSerializable {

    @Override
    public Object getProperty(int propertyIndex) {
        // Property index i is simply element i of the vector, so the index equals the list
        // position.
        return this.get(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
        // Every index gets the same name and type, because each child is a partnership.
        info.name = "paymentPartnership";
        info.type = PaymentPartnership.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    public PaymentPartnerships() {

    }

    /**
     * Walks the children in order and converts each complex child, an AttributeContainer, through
     * the envelope; null and primitive children are skipped, so the list can be shorter than the
     * child count.
     */
    PaymentPartnerships(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;
        int cnt = soap.getPropertyCount();
        for (int i = 0; i < cnt; i++) {
            Object j = soap.getProperty(i);
            if (j != null && j instanceof AttributeContainer) {
                this.add((PaymentPartnership) envelope.get((AttributeContainer) soap.getProperty(i), PaymentPartnership.class));
            }
        }

    }


}
