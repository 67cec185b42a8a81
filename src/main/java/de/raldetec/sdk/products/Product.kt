package de.raldetec.sdk.products

import com.google.gson.annotations.SerializedName

/**
 * Elementar data-structure present in the product database.
 */
data class Product(
        @SerializedName("title") val title: String,
        @SerializedName("ean") val ean: Long
)
