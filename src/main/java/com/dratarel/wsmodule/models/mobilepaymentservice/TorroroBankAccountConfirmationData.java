/*
 * Extends the base confirmation-data type for the Torroro bank account provider with no properties
 * of its own, passing all reading and serialization to the base class. Unlike the additional-data
 * type, it does not itself declare Serializable.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;

public class TorroroBankAccountConfirmationData extends
        AbstractPaymentProviderTenderConfirmationData implements
        KvmSerializable {
    public TorroroBankAccountConfirmationData() {
    }

    /**
     * Only the base constructor reads values; a non-null source that is not an AttributeContainer
     * still throws ClassCastException here.
     */
    public TorroroBankAccountConfirmationData(Object source, ExtendedSoapSerializationEnvelope env) {
        super(source, env);
        if (source == null)
            return;
        AttributeContainer inObj = (AttributeContainer) source;

    }

    @Override
    public Object getProperty(int propertyIndex) {
        int baseCount = super.getPropertyCount();
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // Zero added properties, so the count and every index are the base's.
        return super.getPropertyCount() + 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties,
                                PropertyInfo info) {
        int baseCount = super.getPropertyCount();
        super.getPropertyInfo(propertyIndex, properties, info);
    }

    @Override
    public void setProperty(int index, Object value) {
        // No setter implemented
    }
}
