/*
 * One receipt line: a Type plus nullable name and price text.
 */
package de.raldetec.sdk

data class ReceiptArticle(
    val type: Type,
    val name: String?,
    val price: String?
) {
    enum class Type {
        NORMAL,
        DISCOUNT,
        SEPARATOR,
        PAWN,
        POINTS
    }
}
