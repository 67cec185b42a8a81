/*
 * Enumerates discount kinds: absolute, percentage, free and UNKNOWN.
 */
package de.raldetec.sdk;

public enum DiscountType {
    ABSOLUTE,
    PERCENTAGE,
    FREE,
    UNKNOWN;

}
