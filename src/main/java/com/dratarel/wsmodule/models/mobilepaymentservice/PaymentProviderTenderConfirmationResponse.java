/*
 * Reads and writes the response to a tender confirmation, extending the registration response base
 * with three optional provider-specific result payloads. Its properties come after the base
 * class's: the base count is the offset, so this class owns indexes base, base+1 and base+2, and a
 * change in the base count shifts them with no edit here. The raw constructor lets the base parse
 * its own elements first, then looks up each payload by element name and lets the envelope convert
 * it.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderConfirmationResponse extends AbstractPaymentProviderTenderRegistrationResponse implements KvmSerializable, Serializable {

    private DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData;

    public DummyBankAccountConfirmationResponseData getDummyBankAccountConfirmationResponseData() {
        return dummyBankAccountConfirmationResponseData;
    }

    public void setDummyBankAccountConfirmationResponseData(DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData) {
        this.dummyBankAccountConfirmationResponseData = dummyBankAccountConfirmationResponseData;
    }

    private ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData;

    public ConcardisCreditCardConfirmationResponseData getConcardisCreditCardConfirmationResponseData() {
        return concardisCreditCardConfirmationResponseData;
    }

    public void setConcardisCreditCardConfirmationResponseData(ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData) {
        this.concardisCreditCardConfirmationResponseData = concardisCreditCardConfirmationResponseData;
    }

    private DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData;

    public DPZBankAccountConfirmationResponseData getDpzBankAccountConfirmationResponseData() {
        return dpzBankAccountConfirmationResponseData;
    }

    public void setDpzBankAccountConfirmationResponseData(DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData) {
        this.dpzBankAccountConfirmationResponseData = dpzBankAccountConfirmationResponseData;
    }

    public PaymentProviderTenderConfirmationResponse() {

    }

    /**
     * The base constructor receives raw first, even when raw is null; only after that does a null
     * raw stop this class's own parsing.
     */
    PaymentProviderTenderConfirmationResponse(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        super(raw, envelope);
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;

        // Lookups use the same capitalised element names that getPropertyInfo writes, so reading
        // and writing use matching names.
        if (soap.hasProperty("DummyBankAccountConfirmationResponseData")) {
            this.dummyBankAccountConfirmationResponseData = (DummyBankAccountConfirmationResponseData) envelope.get(soap.getProperty("DummyBankAccountConfirmationResponseData"), DummyBankAccountConfirmationResponseData.class);
        }

        if (soap.hasProperty("DPZBankAccountConfirmationResponseData")) {
            this.dpzBankAccountConfirmationResponseData = (DPZBankAccountConfirmationResponseData) envelope.get(soap.getProperty("DPZBankAccountConfirmationResponseData"), DPZBankAccountConfirmationResponseData.class);
        }

        if (soap.hasProperty("ConcardisCreditCardConfirmationResponseData")) {
            this.concardisCreditCardConfirmationResponseData = (ConcardisCreditCardConfirmationResponseData) envelope.get(soap.getProperty("ConcardisCreditCardConfirmationResponseData"), ConcardisCreditCardConfirmationResponseData.class);
        }
    }

    @Override
    public int getPropertyCount() {
        // Three own properties come after all base properties; if the base reports 4, indexes 4, 5
        // and 6 belong here and the total is 7.
        return super.getPropertyCount() + 3;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // The offset is taken from the base count on each call, which keeps this class's
        // properties after the base's.
        int baseOffset = super.getPropertyCount();
        if (propertyIndex == baseOffset + 0) {
            // An unset payload is returned as the marker SoapPrimitive.NullSkip instead of null,
            // so the element is treated as skipped rather than written empty.
            return this.dummyBankAccountConfirmationResponseData != null ? this.dummyBankAccountConfirmationResponseData : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == baseOffset + 1) {
            return this.dpzBankAccountConfirmationResponseData != null ? this.dpzBankAccountConfirmationResponseData : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == baseOffset + 2) {
            return this.concardisCreditCardConfirmationResponseData != null ? this.concardisCreditCardConfirmationResponseData : SoapPrimitive.NullSkip;
        }
        // Indexes below the offset fall through to the base; with a base count of 4, index 2 goes
        // to the base and index 5 returns the DPZ payload.
        return super.getProperty(propertyIndex);
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        int baseOffset = super.getPropertyCount();
        if (propertyIndex == baseOffset + 0) {
            info.type = DummyBankAccountConfirmationResponseData.class;
            info.name = "DummyBankAccountConfirmationResponseData";
            info.namespace = "";
        }
        if (propertyIndex == baseOffset + 1) {
            info.type = DPZBankAccountConfirmationResponseData.class;
            info.name = "DPZBankAccountConfirmationResponseData";
            info.namespace = "";
        }
        if (propertyIndex == baseOffset + 2) {
            info.type = ConcardisCreditCardConfirmationResponseData.class;
            info.name = "ConcardisCreditCardConfirmationResponseData";
            info.namespace = "";
        }
        // The base is called for every index, after this class's own branches; an index below the
        // offset is filled only by the base.
        super.getPropertyInfo(propertyIndex, arg1, info);

    }

}
