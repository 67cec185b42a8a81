package de.raldetec.extensions

/**
 * Tries to find an object that matches the condition
 * and returns it, or returns defaultValue if not found
 */
fun <T> Array<T>.firstOrDefault(predicate: (T)-> Boolean, defaultValue: T): T? = this.filter(predicate)
        .iterator().let { if (it.hasNext()) it.next() else defaultValue }
