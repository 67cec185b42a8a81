/*
 * Enumerates eight reasons a payment cannot be made, each with a numeric code from 0 to 7 in
 * declaration order, read through getCode; there is no parser from text.
 */
package com.dratarel.wsmodule.models;

public enum PaymentPossibleErrorType {
    NO_SHOP_DEFINED(0),
    SHOP_NOT_SUPPORTING_PAYMENT(1),
    SHOP_NO_PAYMENT_METHODS(2),
    SHOP_NO_PAYMENT_TENDERS(3),
    LOADING_PAYMENT_SETTINGS_FAILED(4),
    PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS(5),
    NO_PAYMENT_PROVIDER_TENDER_REGISTRATION(6),
    SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS(7);
    private int code;

    private PaymentPossibleErrorType(int c){
        code = c;
    }

    public int getCode(){
        return code;
    }
}
