/*
 * Coupon categories; the last four constants match GiftCertificateType's names.
 */
package de.raldetec.sdk

enum class CouponType {
    STATUS_COUPON,
    FOUR_OF_TEN_COUPON,
    ACTION_CODE,
    XMAS2018,
    DEFAULT,
    UNKNOWN
}
