package de.raldetec.sdk

import java.util.Locale

/**
 * The postal address of a shop.
 */
data class Address(val street: String?, val zipCode: Int, val city: String?) {

    val displayAddress: String
        get() = String.format(Locale.GERMANY, "%s, %05d %s", street.orEmpty(), zipCode, city.orEmpty())
}
