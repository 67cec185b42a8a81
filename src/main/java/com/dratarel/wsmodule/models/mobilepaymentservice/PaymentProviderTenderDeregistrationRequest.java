/*
 * Deregistration request that adds nothing to the shared registration base: it has no fields of
 * its own, and every property method defers to the base, so it sends exactly the base's elements
 * under its own type. Its raw constructor passes the SOAP data straight to the base.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;

public class PaymentProviderTenderDeregistrationRequest extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {


    public PaymentProviderTenderDeregistrationRequest() {

    }

    PaymentProviderTenderDeregistrationRequest(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        super(raw, envelope);
    }

    @Override
    public int getPropertyCount() {
        // Adds zero own properties, so the count and every index are those of the base.
        return super.getPropertyCount() + 0;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        return super.getProperty(propertyIndex);
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
