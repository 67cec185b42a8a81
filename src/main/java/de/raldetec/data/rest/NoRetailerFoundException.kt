/*
 * NoSuchElementException subclass whose message defaults to a fixed text unless a caller passes
 * one.
 */
package de.raldetec.data.rest

import java.util.NoSuchElementException

class NoRetailerFoundException(message: String = "No Retailer found"): NoSuchElementException(message)
