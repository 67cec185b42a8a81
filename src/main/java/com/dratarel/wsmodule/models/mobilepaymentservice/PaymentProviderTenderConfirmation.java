/*
 * Carries the data sent to confirm a tender registration: the fields of the shared registration
 * base plus one optional confirmation payload for each of the Dummy bank account, DPZ bank account
 * and Concardis credit card flows. This class defines no SOAP property methods itself, so it uses
 * whatever mapping the base class provides.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import java.io.Serializable;

public class PaymentProviderTenderConfirmation extends AbstractPaymentProviderTenderRegistrationBase implements Serializable {

    /**
     * The three payloads are independent fields, and nothing here checks how many of them are set.
     */
    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;

    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
        return dummyBankAccountConfirmationData;
    }

    public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
        this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
    }

    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;

    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
        return dpzBankAccountConfirmationData;
    }

    public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
        this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
    }

    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;

    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
        return concardisCreditCardConfirmationData;
    }

    public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
        this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
    }
}
