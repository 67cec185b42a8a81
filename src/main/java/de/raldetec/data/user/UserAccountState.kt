/*
 * Four account status constants, each with a fixed string value, including UNKNOWN.
 */
package de.raldetec.data.user

enum class UserAccountState(val value: String) {
    ANONYMOUS("Anonymous"),
    NOT_ACTIVATED("NotActivated"),
    ACTIVATED("Activated"),
    UNKNOWN("Unknown")
}
