/*
 * Enumerates levels with their number; only L2 (2) exists.
 */
package de.raldetec.analytics.data.atinternet

enum class Level(val level: Int) {
    L2(level = 2)
}
