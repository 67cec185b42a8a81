/*
 * Four constants, each with a fixed string value, declared from NONE to ACTIVATED.
 */
package de.raldetec.data.user

enum class PaymentRegistrationState(val value: String) {
    NONE("None"),
    CREATED("Created"),
    DATA_COMPLETE("DataComplete"),
    ACTIVATED("Activated")
}
