/*
 * Product lookup outcomes, each with an integer code, plus a lookup from constant name to
 * constant.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ProductStatus {

    SUCCESSFUL(0), NOT_FOUND(1), LOCKED(2), ERROR(3);

    private int code;

    private ProductStatus(int code)
    {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Matches exact, case-sensitive names; other text returns null, and a null s throws
     * NullPointerException.
     */
    public static ProductStatus fromString(String s) {
        if (s.equals("SUCCESSFUL"))
            return SUCCESSFUL;
        if (s.equals("NOT_FOUND"))
            return NOT_FOUND;
        if (s.equals("LOCKED"))
            return LOCKED;
        if (s.equals("ERROR"))
            return ERROR;
        return null;
    }
}
