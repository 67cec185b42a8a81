/*
 * Stores ShoppingListItemType as its enum ordinal for ObjectBox and reads it back, with null
 * giving null in both directions.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.converter.PropertyConverter

class ShoppingListItemTypeConverter: PropertyConverter<ShoppingListItemType,Int> {

    override fun convertToEntityProperty(databaseValue: Int?): ShoppingListItemType? {
        if(databaseValue == null) { return null }
        ShoppingListItemType.values().forEach { type ->
            if(type.ordinal == databaseValue) {
                return type
            }
        }
        // An ordinal that matches no constant, such as 5, decodes as GENERIC_ITEM instead of
        // failing.
        return ShoppingListItemType.GENERIC_ITEM
    }

    override fun convertToDatabaseValue(entityProperty: ShoppingListItemType?): Int? {
        return entityProperty?.ordinal
    }
}
