/*
 * A Vector of PaymentProviderTender that is read from and written as a SOAP list. The constructor
 * walks the response's children and has the envelope convert each AttributeContainer child into a
 * PaymentProviderTender, skipping any other child. When written, every element uses the same
 * property info.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class PaymentProviderTenders extends Vector<PaymentProviderTender> implements KvmSerializable {

    public PaymentProviderTenders() {
    }

    public PaymentProviderTenders(Object soapObject, ExtendedSoapSerializationEnvelope envelope){

        if(soapObject == null){
            return;
        }

        SoapObject response = (SoapObject)soapObject;

        int count = response.getPropertyCount();
        for(int i = 0; i < count; i++) {
            Object property = response.getProperty(i);
            if(property!= null && property instanceof AttributeContainer) {
                // The envelope's get does the per-child conversion, given the target class.
                this.add((PaymentProviderTender)envelope.get((AttributeContainer)response.getProperty(i), PaymentProviderTender.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable params, PropertyInfo info) {
        // The info ignores the index, so every element is written as a paymentProviderTender
        // element.
        info.type = PaymentProviderTender.class;
        info.name = "paymentProviderTender";
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
