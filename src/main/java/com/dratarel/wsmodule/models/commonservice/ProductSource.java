package com.dratarel.wsmodule.models.commonservice;

/**
 * Specifies where a product was found.
 */
public enum ProductSource {

    /**
     * Codes run 0 to 3 in declaration order. Parsing and serialization use the names, not the
     * codes.
     */
    RETAILER(0), USER(1), EXTERNAL(2), INTERNAL(3);

    private int code;

    /**
     * Creates a ProductSource.
     *
     * @param code The associated value of the product source.
     */
    private ProductSource(int code) {
        this.code = code;
    }

    /**
     * Gets the code of the product source.
     *
     * @return The associated value of the product source.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Converts a string to a ProductSource.
     *
     * @param s The string that should be converted.
     * @return The converted product source.
     */
    public static ProductSource fromString(String s)
    {
        // Case-sensitive, so "user" gives null. A null s throws NullPointerException.
        if (s.equals("RETAILER"))
            return RETAILER;
        if (s.equals("USER"))
            return USER;
        if (s.equals("EXTERNAL"))
            return EXTERNAL;
        if (s.equals("INTERNAL"))
            return INTERNAL;
        return null;
    }
}
