/*
 * Contract for reading the id-to-category table and for finding an id by name, which is null when
 * the name is unknown.
 */
package de.raldetec.data.product

interface CategoryMappingDataSource {
    val categoryMapping: Map<Int, Category>
    fun getCategoryIdByName(categoryName: String): Int?
}
