/*
 * Exception subclass with no message or fields, recognised only by its type.
 */
package de.raldetec.data.rest

class MaxActivationByUserCouponException: Exception()
