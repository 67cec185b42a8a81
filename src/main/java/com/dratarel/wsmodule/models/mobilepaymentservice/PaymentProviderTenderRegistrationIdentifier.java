/*
 * Identifies an existing tender registration using only the fields of the shared registration
 * base. Each property method returns the base's answer unchanged, so its SOAP form is exactly the
 * base's property list.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class PaymentProviderTenderRegistrationIdentifier extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {

    public PaymentProviderTenderRegistrationIdentifier() {

    }

    PaymentProviderTenderRegistrationIdentifier(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        // All element parsing happens in the base constructor; this class reads no elements of its
        // own.
        super(raw, envelope);
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;

    }

    @Override
    public int getPropertyCount() {
        // No own properties are added, so the count and every index match the base one for one.
        return super.getPropertyCount();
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
