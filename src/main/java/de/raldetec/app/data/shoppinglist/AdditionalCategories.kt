/*
 * Defines the category number markedAsDone as 999 for the shopping-list package.
 */
package de.raldetec.app.data.shoppinglist

object AdditionalCategories {
    const val markedAsDone = 999
}
