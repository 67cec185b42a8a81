package de.raldetec.app.data.couponing;

/**
 * Enumeration of supported types of diff calculation results.
 */
public enum CouponDiff {
    /**
     * Declaration order fixes ordinal() values, so reordering changes them.
     */
    SOME,
    ALL,
    NONE
}
