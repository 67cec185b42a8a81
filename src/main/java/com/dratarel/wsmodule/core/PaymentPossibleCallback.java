/*
 * Receives the result of a payment check: the valid provider and tender combinations together with
 * an error type.
 */
package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;

import java.util.List;

public interface PaymentPossibleCallback {

    void onFinished(List<ValidPaymentProviderTenderCombination> validProviderTenderCombinations,
                    PaymentPossibleErrorType paymentPossError);
}
