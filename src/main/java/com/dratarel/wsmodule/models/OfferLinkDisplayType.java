/*
 * Maps the two ways an offer link can be opened to numeric codes and parses them from text;
 * fromString returns null for any other string and throws NullPointerException on null.
 */
package com.dratarel.wsmodule.models;

public enum OfferLinkDisplayType {
    INTERNAL_BROWSER(0),
    EXTERNAL_BROWSER(1);
    private int code;

    private OfferLinkDisplayType(int c){
        code = c;
    }
    public int getCode(){
        return code;
    }

    public static OfferLinkDisplayType fromString(String offerLinkDisplayType) {
        if (offerLinkDisplayType.equals("INTERNAL_BROWSER")) {
            return INTERNAL_BROWSER;
        } else if (offerLinkDisplayType.equals("EXTERNAL_BROWSER")) {
            return EXTERNAL_BROWSER;
        }
        return null;
    }
}
