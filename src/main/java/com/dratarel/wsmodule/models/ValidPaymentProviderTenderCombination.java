/*
 * Pairs one PaymentMethod with one PaymentProviderTender as a plain mutable bean; both fields
 * start null, and each setter stores its argument as given, null included, with no checks, so
 * callers must fill both before relying on the pair.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;

public class ValidPaymentProviderTenderCombination {
    private PaymentMethod paymentMethod;
    private PaymentProviderTender paymentProviderTender;

    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    } //end getPaymentMethod

    public PaymentProviderTender getPaymentProviderTender() {
        return this.paymentProviderTender;
    } //end getPaymentProviderTender

    public void setPaymentMethod(PaymentMethod value) {
        this.paymentMethod = value;
    } //end setPaymentMethod

    public void setPaymentProviderTender(PaymentProviderTender value) {
        this.paymentProviderTender = value;
    } //end setPaymentProviderTender

}//end Class
