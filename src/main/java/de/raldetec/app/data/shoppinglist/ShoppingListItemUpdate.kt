package de.raldetec.app.data.shoppinglist

/**
 * Helper object for updating a [ShoppingListItem]
 */
data class ShoppingListItemUpdate(var uniqueId: String,
                                  var updatedQuantity: Double? = null,
                                  var updatedUnit: String? = null,
                                  var updatedName: String? = null,
                                  var updateSection: ShoppingListSection? = null)
