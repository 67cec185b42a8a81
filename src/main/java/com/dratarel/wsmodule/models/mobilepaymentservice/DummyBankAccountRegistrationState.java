/*
 * Inherits all state and behavior from AbstractPaymentProviderTenderRegistrationState, adding
 * nothing.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public class DummyBankAccountRegistrationState extends AbstractPaymentProviderTenderRegistrationState {
}
