/*
 * Holds one type-ahead match: a product name with its category id.
 */
package de.raldetec.app.data.shoppinglist

data class ShoppingListSearchItem(
        var name: String,
        var categoryId: Int
)
