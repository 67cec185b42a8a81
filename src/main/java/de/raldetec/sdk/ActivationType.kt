/*
 * Two activation kinds: automatic, or done by the user.
 */
package de.raldetec.sdk

enum class ActivationType {
    AUTO_ACTIVATED,
    USER_ACTIVATED
}
