/*
 * Lists the tender kinds with integer codes and parses their exact constant names back into
 * constants.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum TenderType {
    VALUEPHONE(0),
    OTHER(1),
    COUPON(1);
    private int code;

    private TenderType(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matching is by exact, case-sensitive name, so unknown text returns null and null text throws
     * NullPointerException.
     */
    public static TenderType fromString(String text) {
        if (text.equals("VALUEPHONE")) {
            return TenderType.VALUEPHONE;
        } else if (text.equals("OTHER")) {
            return TenderType.OTHER;
        } else if (text.equals("COUPON")) {
            return TenderType.COUPON;
        }
        return null;
    }
}
