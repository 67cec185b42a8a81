/*
 * Maps payment-status names to enum constants that each carry a numeric code (0, 1 or 2);
 * fromString matches the exact, case-sensitive constant name and returns null for any other text,
 * null included.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum UserPaymentStatus {
    ENABLED(0),
    DISABLED(1),
    LOCKED_BY_PIN_RULE_VIOLATION(2)
    ;
    private int code;

    UserPaymentStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static UserPaymentStatus fromString(String text) {
        if ("ENABLED".equals(text)) {
            return ENABLED;
        }
        if ("DISABLED".equals(text)) {
            return DISABLED;
        }
        if ("LOCKED_BY_PIN_RULE_VIOLATION".equals(text)) {
            return LOCKED_BY_PIN_RULE_VIOLATION;
        }
        return null;
    }
}
