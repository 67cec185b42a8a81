/*
 * Wraps a single Confirmations list in a request that confirms legal information. The parsing
 * constructor hands the "confirmations" child to the Confirmations constructor. On output, the
 * whole list is the one property, written under that same key.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ConfirmLegalInformationsRequest implements KvmSerializable {

    /**
     * The parsing constructor and getPropertyInfo share this key, so the element is read and
     * written under one name.
     */
    public static final String CONFIRMATIONS_SOAP_KEY = "confirmations";

    private Confirmations confirmations;

    public ConfirmLegalInformationsRequest() {
        super();
    }

    public ConfirmLegalInformationsRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null)
            return;

        SoapObject soap = (SoapObject) soapObject;

        // When the key is absent, confirmations stays null.
        if (soap.hasProperty(CONFIRMATIONS_SOAP_KEY)) {
            Object obj = soap.getProperty(CONFIRMATIONS_SOAP_KEY);
            confirmations = new Confirmations(obj, envelope);
        }
    }

    public Confirmations getConfirmations() {
        return confirmations;
    }

    public void setConfirmations(Confirmations confirmations) {
        this.confirmations = confirmations;
    }

    @Override
    public Object getProperty(int index) {
        // Every index returns the same value. A null list is replaced by the
        // SoapPrimitive.NullSkip marker instead of being returned as null.
        return confirmations == null ? SoapPrimitive.NullSkip : confirmations;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = CONFIRMATIONS_SOAP_KEY;
        info.type = Confirmations.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
