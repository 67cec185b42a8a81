/*
 * A SOAP model that adds no properties of its own. Count, value and info calls for indices below
 * the base count are passed to AbstractPaymentProviderTenderRegistrationBase. Indices at or above
 * that count return null or leave info unset. The SOAP constructor simply passes the received
 * object to the base constructor.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public abstract class AbstractPaymentProviderTenderDataRequest extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {
    public AbstractPaymentProviderTenderDataRequest() {
    }

    /**
     * The base constructor has already read all four fields; after it, the null check and cast
     * here read nothing further.
     */
    AbstractPaymentProviderTenderDataRequest(Object root, ExtendedSoapSerializationEnvelope envelope) {
        super(root, envelope);
        if (root == null) return;
        SoapObject obj = (SoapObject) root;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Indices 0 to 3 go to the base; any higher index falls through to null.
        if (propertyIndex < super.getPropertyCount()) return super.getProperty(propertyIndex);
        int propertyIteration = super.getPropertyCount();
        return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex < super.getPropertyCount()) {
            super.getPropertyInfo(propertyIndex, arg1, info);
            return;
        }
        int propertyIteration = super.getPropertyCount();
    }

    @Override
    public int getPropertyCount() {
        // Adds nothing to the base count, so the total stays 4.
        int propertyCount = 0;
        propertyCount += super.getPropertyCount();
        return propertyCount;
    }
}
