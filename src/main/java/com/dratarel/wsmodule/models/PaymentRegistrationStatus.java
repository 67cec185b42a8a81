/*
 * Registration states of a payment account, coded 0 to 5 in declaration order.
 */
package com.dratarel.wsmodule.models;

public enum PaymentRegistrationStatus {
    ENABLED(0),
    DISABLED(1),
    PENDING(2),
    PREFILLED(3),
    LOCKED(4),
    NOT_AVAILABLE(5);
    private int code;

    private PaymentRegistrationStatus(int c){
        code = c;
    }

    public int getCode(){
        return code;
    }

    /**
     * Matches exactly and case-sensitively against the six constant names; unknown text yields
     * null, and a null argument throws NullPointerException because equals is called on it.
     */
    public static PaymentRegistrationStatus fromString(String paymentRegistrationStatusString) {
        if (paymentRegistrationStatusString.equals("ENABLED")) {
            return ENABLED;
        } else if (paymentRegistrationStatusString.equals("DISABLED")) {
            return DISABLED;
        } else if (paymentRegistrationStatusString.equals("PENDING")) {
            return PENDING;
        } else if (paymentRegistrationStatusString.equals("PREFILLED")) {
            return PREFILLED;
        } else if (paymentRegistrationStatusString.equals("LOCKED")) {
            return LOCKED;
        } else if (paymentRegistrationStatusString.equals("NOT_AVAILABLE")) {
            return NOT_AVAILABLE;
        }
        return null;
    }
}
