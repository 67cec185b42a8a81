/*
 * Enumerates the values of a teaser's place property, with codes 0 to 7 in declaration order.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum TeaserPlacement {
    ON_APPSTART(0),
    ON_COUPONS(1),
    ON_OFFERS(2),
    ON_STORES(3),
    ON_INDIVIDUAL_POINT(4),
    ON_RECIPES(5),
    ON_NEWS(6),
    ON_SCANNER(7);

    private int code;

    private TeaserPlacement(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches the exact, case-sensitive constant name, so the text ON_NEWS gives ON_NEWS. Any
     * other text returns null, and a null argument throws NullPointerException from str.equals.
     */
    public static TeaserPlacement fromString(String str) {
        if (str.equals("ON_APPSTART")) {
			return ON_APPSTART;
		} else if (str.equals("ON_COUPONS")) {
			return ON_COUPONS;
		} else if (str.equals("ON_OFFERS")) {
			return ON_OFFERS;
		} else if (str.equals("ON_STORES")) {
			return ON_STORES;
		} else if (str.equals("ON_INDIVIDUAL_POINT")) {
			return ON_INDIVIDUAL_POINT;
		} else if (str.equals("ON_RECIPES")) {
			return ON_RECIPES;
		} else if (str.equals("ON_NEWS")) {
			return ON_NEWS;
		} else if (str.equals("ON_SCANNER")) {
			return ON_SCANNER;
		} else {
			return null;
		}
    }
}
