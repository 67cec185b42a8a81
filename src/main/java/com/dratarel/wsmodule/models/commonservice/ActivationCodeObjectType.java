/*
 * Names the two kinds of object an activation code can produce, gives each a numeric code, and
 * parses the wire names back into constants.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ActivationCodeObjectType {
    LOYALTY_COUPON(0),
    LOYALTY_VOUCHER(1);

    private int code;

    ActivationCodeObjectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Matching is exact and case-sensitive, so any other string returns null, and a null value
     * throws NullPointerException.
     */
    public static ActivationCodeObjectType fromString(String value) {
        if (value.equals("LoyaltyCoupon")) {
            return LOYALTY_COUPON;
        }
        else if (value.equals("LoyaltyVoucher")) {
            return LOYALTY_VOUCHER;
        }else{
            return null;
        }
    }

}
