package com.dratarel.wsmodule.models;

/**
 * INTERNAL is a normal coupon from a retailer being in contract with the specific company,
 * EXTERNAL is a coupon from the couponpool not connected with contract/agreement
 *
 */
public enum CouponOrigin {
    // Enumeration definitions
    INTERNAL,
    /**
     * Coupon always reports INTERNAL and never returns EXTERNAL.
     */
    EXTERNAL;
}
