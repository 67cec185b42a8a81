/*
 * Defines the ObjectBox entity for one type-ahead entry. Its name is indexed for lookups, and its
 * categoryId defaults to -1.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
data class ShoppingListTypeAheadItem(
        @Id
        var id: Long = 0,
        @Index
        var name: String = "",
        var categoryId: Int = -1
)
