/*
 * Groups fixed strings, some upper-case codes and some readable messages, as compile-time
 * constants in a companion object, referenced as VpServerFault.NAME without creating an instance.
 */
package de.raldetec.sdk.vp

class VpServerFault {
    companion object {
        const val RESET = "RESET"
        const val INVALID_PAYMENT_PIN = "Invalid payment PIN"
        const val ACTIVATED = "activated"
        const val LOCKED = "locked"
        const val AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"
        const val LOCKED_ACCOUNT = "LOCKED_ACCOUNT"
        const val UNACTIVATED_ACCOUNT = "UNACTIVATED_ACCOUNT"
        const val RETAILER_SHOP_NOT_FOUND_EXCEPTION = "RetailerShopNotFoundException"
        const val LOGIN_FALED = "Login failed!"
    }
}
