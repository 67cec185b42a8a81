/*
 * Lists the three coupon kinds, each with a numeric code that equals its declaration position, 0
 * to 2.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Coupon type.
 */
public enum CouponType {
    ARTICLE_DISCOUNT(0),
    ARTICLE_SET_DISCOUNT(1),
    RECEIPT_DISCOUNT(2);

    private int code;

    private CouponType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches the exact, case-sensitive constant name and returns null for anything else; a null s
     * throws NullPointerException.
     */
    public static CouponType fromString(String s) {
        if(s.equals("ARTICLE_DISCOUNT"))
            return CouponType.ARTICLE_DISCOUNT;

        if(s.equals("ARTICLE_SET_DISCOUNT"))
            return CouponType.ARTICLE_SET_DISCOUNT;

        if(s.equals("RECEIPT_DISCOUNT"))
            return CouponType.RECEIPT_DISCOUNT;

        return null;
    }
}
