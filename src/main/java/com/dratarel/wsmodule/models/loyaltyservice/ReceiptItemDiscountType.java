package com.dratarel.wsmodule.models.loyaltyservice;

public enum ReceiptItemDiscountType {
    COUPON(0),
    PROMOTION(1);
    private int code;

    private ReceiptItemDiscountType(int c) { code = c; }

    public int getCode() { return code; }

    /**
     * Case-sensitive match on the constant name. Unknown text returns null, and null text throws
     * NullPointerException.
     */
    public static ReceiptItemDiscountType fromString(String text) {
        if (text.equals("COUPON")) {
            return ReceiptItemDiscountType.COUPON;
        } else if (text.equals("PROMOTION")) {
            return ReceiptItemDiscountType.PROMOTION;
        }
        return null;
    }
}
