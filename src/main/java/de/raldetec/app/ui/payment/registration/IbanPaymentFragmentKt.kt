@file:JvmName("IbanPaymentFragmentKt")

package de.raldetec.app.ui.payment.registration

/**
 * Removes all spaces from the string, e.g. an iban number
 */
fun String.removeSpaces() = this.replace(" ", "")
