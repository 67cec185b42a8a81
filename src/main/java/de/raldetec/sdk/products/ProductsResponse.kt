/*
 * JSON wrapper for the product list, which defaults to an empty list.
 */
package de.raldetec.sdk.products

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
        @SerializedName("products") val products: List<Product> = listOf()
)
