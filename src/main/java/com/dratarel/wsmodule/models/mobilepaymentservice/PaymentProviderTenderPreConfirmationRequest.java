/*
 * Request sent before confirming a tender registration, adding up to three provider-specific
 * confirmation payloads to the shared registration base. It uses the same offset scheme as the
 * confirmation response: its own properties sit at the base count plus 0, 1 and 2, so the base's
 * elements come first and these follow. When built from SOAP, it lets the base parse first, then
 * converts each payload that is present through the envelope by element name; absent payloads stay
 * null and getProperty hands them out as NullSkip.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderPreConfirmationRequest extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {

    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;

    public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData value) {
        dummyBankAccountConfirmationData = value;
    }

    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
        return dummyBankAccountConfirmationData;
    }

    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;

    public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData value) {
        dpzBankAccountConfirmationData = value;
    }

    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
        return dpzBankAccountConfirmationData;
    }

    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;

    public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData value) {
        concardisCreditCardConfirmationData = value;
    }

    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
        return concardisCreditCardConfirmationData;
    }


    public PaymentProviderTenderPreConfirmationRequest() {

    }

    /**
     * Base parsing runs even when raw is null, and only this class's own lookups are skipped then;
     * a non-null raw that is not a SoapObject makes the cast throw.
     */
    PaymentProviderTenderPreConfirmationRequest(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        super(raw, envelope);
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;

        // Each element name must match the name getPropertyInfo assigns at the same offset, or the
        // payload is lost when a request goes out and comes back.
        if (soap.hasProperty("DummyBankAccountConfirmationData")) {
            this.dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData) envelope.get(soap.getProperty("DummyBankAccountConfirmationData"), DummyBankAccountConfirmationData.class);
        }

        if (soap.hasProperty("DPZBankAccountConfirmationData")) {
            this.dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData) envelope.get(soap.getProperty("DPZBankAccountConfirmationData"), DPZBankAccountConfirmationData.class);
        }

        if (soap.hasProperty("ConcardisCreditCardConfirmationData")) {
            this.concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData) envelope.get(soap.getProperty("ConcardisCreditCardConfirmationData"), ConcardisCreditCardConfirmationData.class);
        }
    }


    @Override
    public int getPropertyCount() {
        // If the base reports 2, the total is 5, and this class owns indexes 2, 3 and 4.
        return super.getPropertyCount() + 3;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        int baseOffset = super.getPropertyCount();
        // An unset payload becomes SoapPrimitive.NullSkip, so the element can be left out rather
        // than written empty.
        if (propertyIndex == baseOffset + 0) {
            return this.dummyBankAccountConfirmationData != null ? this.dummyBankAccountConfirmationData : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == baseOffset + 1) {
            return this.dpzBankAccountConfirmationData != null ? this.dpzBankAccountConfirmationData : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == baseOffset + 2) {
            return this.concardisCreditCardConfirmationData != null ? this.concardisCreditCardConfirmationData : SoapPrimitive.NullSkip;
        }

        // Any index below the offset is answered by the base; with a base count of 2, index 1 goes
        // to super and index 3 returns the DPZ payload.
        return super.getProperty(propertyIndex);
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        int baseOffset = super.getPropertyCount();
        // The branch order matches getProperty, with Dummy at offset 0, DPZ at 1 and Concardis at
        // 2, and both methods must change together when a payload is added.
        if (propertyIndex == baseOffset + 0) {
            info.type = DummyBankAccountConfirmationData.class;
            info.name = "DummyBankAccountConfirmationData";
            info.namespace = "";
        }
        if (propertyIndex == baseOffset + 1) {
            info.type = DPZBankAccountConfirmationData.class;
            info.name = "DPZBankAccountConfirmationData";
            info.namespace = "";
        }
        if (propertyIndex == baseOffset + 2) {
            info.type = ConcardisCreditCardConfirmationData.class;
            info.name = "ConcardisCreditCardConfirmationData";
            info.namespace = "";
        }

        // The base is consulted after the own branches for every index, as in the confirmation
        // response.
        super.getPropertyInfo(propertyIndex, arg1, info);

    }

    @Override
    public void setProperty(int i, Object o) {

    }

}
