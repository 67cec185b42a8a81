/*
 * Six constants, each with a fixed string value; the ANONYMOUS and NOT_ACTIVATED values also
 * appear in UserAccountState.
 */
package de.raldetec.data.user

enum class LoginState(val value: String) {
    ANONYMOUS("Anonymous"),
    NOT_ACTIVATED("NotActivated"),
    LOGGED_IN("LoggedIn"),
    LOCKED_OUT("LockedOut"),
    CREDENTIALS_INVALID("CredentialsInvalid"),
    OTHER("Other")
}
