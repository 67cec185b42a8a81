package com.dratarel.wsmodule.models.offerfinderservice;

/**
 * Whether a teaser URL is opened inside the app or in an external browser
 */
public enum UrlType {
    /**
     * Teaser checks for code 0 to choose INTERNAL_BROWSER, so INTERNAL must keep code 0.
     */
    INTERNAL(0),
    EXTERNAL(1);

    private int code;

    private UrlType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive. An unknown name returns null, and a null argument
     * throws NullPointerException.
     */
    public static UrlType fromString(String str) {
        if (str.equals("INTERNAL")) {
			return INTERNAL;
		} else if (str.equals("EXTERNAL")) {
			return EXTERNAL;
		} else {
			return null;
		}
    }
}
