/*
 * Enumeration of three brand constants with no associated data or behaviour.
 */
package de.raldetec.data.settings

enum class AppBrand {
    RALDETEC, GENUSS, MARKTKAUF
}
