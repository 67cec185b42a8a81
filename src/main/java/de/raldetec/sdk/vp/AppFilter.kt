/*
 * Enumerates app filters, each carrying a fixed filterParameter string.
 */
package de.raldetec.sdk.vp

enum class AppFilter(val filterParameter: String){
    NONE(""),
    GENUSS("Genuss+"),
    MARKTKAUF("Marktkauf"),
    MADAGASCAR("Madagaskar")
}
