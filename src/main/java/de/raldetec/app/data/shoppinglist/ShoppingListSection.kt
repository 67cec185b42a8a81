/*
 * Defines the two sections of shopping list products, open and done.
 */
package de.raldetec.app.data.shoppinglist

/**
 * The converter stores ordinals, so reordering these constants would remap saved rows.
 */
enum class ShoppingListSection {
    OPEN_PRODUCTS,
    DONE_PRODUCTS
}
