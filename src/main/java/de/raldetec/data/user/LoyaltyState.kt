/*
 * Three tier constants with string values; SILVER's value is spelled "Silber".
 */
package de.raldetec.data.user

enum class LoyaltyState(val value: String) {
    BRONZE("Bronze"),
    SILVER("Silber"),
    GOLD("Gold")
}
