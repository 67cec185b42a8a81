/*
 * These are factory functions that wrap a raw value in the matching ContentType. A String, Int or
 * Boolean picks its non-generic overload, and any other Serializable ends up in GenericContent.
 */
@file:JvmName("DimensionKt")

package de.raldetec.analytics.data

import java.io.Serializable

fun create(name: Dimension.Name, value: String): Dimension = Dimension(name, Dimension.ContentType.TextContent(value))
fun create(name: Dimension.Name, value: Int) = Dimension(name, Dimension.ContentType.IntContent(value))
fun create(name: Dimension.Name, value: Boolean) = Dimension(name, Dimension.ContentType.BoolContent(value))
fun <T: Serializable> create(name: Dimension.Name, value: T) = Dimension(name, Dimension.ContentType.GenericContent(value))
/**
 * Returns the fixed fallback text "unknown".
 */
fun getUnknown() = "unknown"
