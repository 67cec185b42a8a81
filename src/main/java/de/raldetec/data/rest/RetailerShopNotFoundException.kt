package de.raldetec.data.rest

import kotlin.jvm.JvmStatic

/**
 * Exception to be thrown if a required shop is not found
 */
class RetailerShopNotFoundException(message: String? = "") : Exception(message) {

    companion object {
        /**
         * Equals the simple class name.
         */
        const val TAG = "RetailerShopNotFoundException"

        /**
         * Passes null through unchanged, unlike the constructor, whose default message is an empty
         * string.
         */
        @JvmStatic
        fun create(exception: String?): RetailerShopNotFoundException =
            RetailerShopNotFoundException(exception)
    }
}
