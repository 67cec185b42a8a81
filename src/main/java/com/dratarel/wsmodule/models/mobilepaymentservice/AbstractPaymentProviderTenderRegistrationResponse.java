/*
 * Wraps a single nested PaymentProviderTenderRegistration object for SOAP exchange. The SoapObject
 * constructor hands the child to the envelope's get method, together with the target class, to
 * build the nested object. On the way out, that object is exposed as property 0 and typed with its
 * own class rather than a string type.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class AbstractPaymentProviderTenderRegistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {
    private PaymentProviderTenderRegistration paymentProviderTenderRegistration;

    public PaymentProviderTenderRegistration getPaymentProviderTenderRegistration() {
        return paymentProviderTenderRegistration;
    }

    public void setPaymentProviderTenderRegistration(PaymentProviderTenderRegistration paymentProviderTenderRegistration) {
        this.paymentProviderTenderRegistration = paymentProviderTenderRegistration;
    }

    public AbstractPaymentProviderTenderRegistrationResponse() {
    }

    /**
     * Package-private, so only code in this package builds instances from SOAP. When the child
     * property is present, envelope must be non-null, or a NullPointerException is thrown. When
     * the property is absent, the field stays null.
     */
    AbstractPaymentProviderTenderRegistrationResponse(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        SoapObject obj = (SoapObject) root;

        if (obj.hasProperty("paymentProviderTenderRegistration")) {
            paymentProviderTenderRegistration = (PaymentProviderTenderRegistration) envelope.get(obj.getProperty("paymentProviderTenderRegistration"), PaymentProviderTenderRegistration.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // Returns the nested object itself, or null if it was never set or read.
            return paymentProviderTenderRegistration;
        }
        return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // The class object is given as the type, so the element is described as a complex type
            // instead of a primitive.
            info.type = PaymentProviderTenderRegistration.class;
            info.name = "paymentProviderTenderRegistration";
            info.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        int propertyCount = 0;
        // A single property, so the count is 1 and only index 0 is valid.
        propertyCount++;
        return propertyCount;
    }
}
