/*
 * Maps the discount kinds to fixed integer codes and parses their exact constant names back into
 * constants.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ReceiptDiscountType {
    COUPON(0),
    GIFT_CERTIFICATE(1);
    private int code;

    private ReceiptDiscountType(int c) { code = c; }

    public int getCode() { return code; }

    /**
     * Matching is exact and case-sensitive, so unknown text yields null and null text throws
     * NullPointerException.
     */
    public static ReceiptDiscountType fromString(String text) {
        if (text.equals("COUPON")) {
            return ReceiptDiscountType.COUPON;
        } else if (text.equals("GIFT_CERTIFICATE")) {
            return ReceiptDiscountType.GIFT_CERTIFICATE;
        }
        return null;
    }
}
