/*
 * Data class holding a category name and an integer sort order, compared by value.
 */
package de.raldetec.data.product

data class Category(val name: String,val sortOrder: Int)
