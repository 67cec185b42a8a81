/*
 * Lists the possible responses to a legal text and parses them by name, falling back to NONE.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LegalAction {
    NONE,
    CONFIRMED,
    AGREED,
    DISAGREED;

    /**
     * The value is compared with each constant name in declaration order. An unmatched string such
     * as "agreed" returns NONE, and null throws NullPointerException.
     */
    public static LegalAction fromString(String value) {
        for (LegalAction type : LegalAction.values()) {
            if (value.equals(type.name())) {
                return type;
            }
        }
        return NONE;
    }
}
