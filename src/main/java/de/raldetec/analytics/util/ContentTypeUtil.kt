/*
 * Extracts the raw value of a nullable content-type dimension, either as a string for Firebase or
 * as a typed value taken from generic content.
 */
package de.raldetec.analytics.util

import de.raldetec.analytics.data.Dimension

fun Dimension.ContentType?.unwrapFirebaseValue(): String =
    when (this) {
        is Dimension.ContentType.TextContent -> value
        is Dimension.ContentType.IntContent -> value.toString()
        is Dimension.ContentType.BoolContent -> if (value) "1" else "0"
        else -> ""
    }

private inline fun <reified T> Dimension.ContentType?.unwrapGenericValue(): T? {
    return if (this is Dimension.ContentType.GenericContent<*>) {
        val value = value as? T
        value
    } else {
        null
    }
}
