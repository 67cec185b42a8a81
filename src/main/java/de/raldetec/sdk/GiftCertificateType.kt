/*
 * Gift certificate categories, the same four names ending CouponType.
 */
package de.raldetec.sdk

enum class GiftCertificateType {
    ACTION_CODE,
    XMAS2018,
    DEFAULT,
    UNKNOWN
}
