/*
 * Converts a ShoppingListSection to its ordinal for ObjectBox storage, and converts the stored
 * ordinal back.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.converter.PropertyConverter

class ShoppingListSectionConverter : PropertyConverter<ShoppingListSection, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): ShoppingListSection? {
        if (databaseValue == null) {
            return null
        }
        // This scans the sections by ordinal. An unknown stored number, such as 5, falls back to
        // OPEN_PRODUCTS rather than failing.
        for (relation in ShoppingListSection.values()) {
            if (relation.ordinal == databaseValue) {
                return relation
            }
        }
        return ShoppingListSection.OPEN_PRODUCTS
    }

    override fun convertToDatabaseValue(entityProperty: ShoppingListSection?): Int? {
        return entityProperty?.ordinal
    }
}
