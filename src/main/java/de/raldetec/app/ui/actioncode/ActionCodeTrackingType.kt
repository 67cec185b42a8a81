/*
 * Maps each action code kind to its tracking label string.
 */
package de.raldetec.app.ui.actioncode

enum class ActionCodeTrackingType(val value: String) {
    COUPON("Coupon"),
    VOUCHER("Gutschein"),
}
