/*
 * Lists three content kinds with the numeric codes 0 to 2 and parses them from their upper-case
 * names.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ContentType {
    TEXT(0),
    IMAGE(1),
    VIDEO(2);

    private int code;

    ContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Matching is exact, so "text" or any other string returns null, and a null value throws
     * NullPointerException.
     */
    public static ContentType fromString(String value) {
        if( value.equals("TEXT")) {
            return TEXT;
        }else if( value.equals("IMAGE")) {
            return IMAGE;
        }else if (value.equals("VIDEO")) {
            return VIDEO;
        }
        else {
            return null;
        }
    }
}
