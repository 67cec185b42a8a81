/*
 * Says whether a discount applies to an article or to the whole receipt, each value with a code
 * equal to its position.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Discount destination.
 */
public enum DiscountDestination {
    ARTICLE(0),
    RECEIPT(1);

    private int code;

    private DiscountDestination(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Needs the exact, case-sensitive name; any other text gives null, and a null s throws
     * NullPointerException.
     */
    public static DiscountDestination fromString(String s) {
        if(s.equals("ARTICLE"))
            return DiscountDestination.ARTICLE;

        if(s.equals("RECEIPT"))
            return DiscountDestination.RECEIPT;

        return null;
    }
}
