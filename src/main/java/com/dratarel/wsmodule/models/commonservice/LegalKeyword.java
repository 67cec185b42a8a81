/*
 * Lists the legal keyword values; fromString matches names exactly and case-sensitively, returning
 * null for unknown or null input.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LegalKeyword {

    REGISTRATION,
    TORRORO,
    DEUTSCHLANDCARD,
    ALL,
    NEW;

    public static LegalKeyword fromString(String legalKeyword) {
        for(LegalKeyword value : LegalKeyword.values()) {
            if (value.name().equals(legalKeyword)) {
                return value;
            }
        }
        return null;
    }

}
