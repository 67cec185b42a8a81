/*
 * Enumerates the values of a teaser's clickable property, each with a numeric code; fromString
 * maps the exact constant names to constants and any other text to null.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum TeaserClickType {
    BUTTON(0),
    TEASER(1),
    BOTH(2);

    private int code;

    private TeaserClickType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TeaserClickType fromString(String str) {
        if (str.equals("BUTTON")) {
			return BUTTON;
		} else if (str.equals("TEASER")) {
			return TEASER;
		} else if (str.equals("BOTH")) {
			return BOTH;
		} else {
			return null;
		}
    }
}
