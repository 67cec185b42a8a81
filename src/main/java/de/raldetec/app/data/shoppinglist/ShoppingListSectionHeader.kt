/*
 * Pairs a category id with the name shown as its section heading.
 */
package de.raldetec.app.data.shoppinglist

data class ShoppingListSectionHeader(
        val displayCategoryId: Int,
        val categoryName: String
)
