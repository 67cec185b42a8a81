/*
 * Shared text constants: a space, a newline, and the default unit string x.
 */
package de.raldetec.app.data.shoppinglist

object Constants {
    const val SPACE = " "
    const val BREAK = "\n"
    const val defaultUnit = "x"
}
