/*
 * Kinds of shopping list entries, persisted by ordinal, so constant order matters.
 */
package de.raldetec.app.data.shoppinglist

enum class ShoppingListItemType {
    GENERIC_ITEM,
    OFFER,
    COUPON
}
