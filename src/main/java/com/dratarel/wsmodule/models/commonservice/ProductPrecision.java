package com.dratarel.wsmodule.models.commonservice;

/**
 * Specifies the precisions for products that were found.
 */
public enum ProductPrecision {

    /**
     * Product was found exactly.
     */
    EXACT(0),

    /**
     * Product was found similarly.
     */
    SIMILAR(1);

    /**
     * Follows declaration order, but the string conversion does not use it.
     */
    private int code;

    /**
     * Creates a ProductPrecision.
     *
     * @param code The associated code of the product precision.
     */
    private ProductPrecision(int code) {
        this.code = code;
    }

    /**
     * Gets the code of the product precision.
     *
     * @return The associated code of the product precision.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Converts a string to a ProductPrecision.
     *
     * @param s The string that should be converted.
     * @return The converted product precision.
     */
    public static ProductPrecision fromString(String s) {
        // Exact, case-sensitive match on the constant name. Other text gives null, and a null s
        // throws NullPointerException.
        if (s.equals("EXACT"))
            return EXACT;
        if (s.equals("SIMILAR"))
            return SIMILAR;
        return null;
    }
}
