/*
 * Enumerates five choices, each paired with a fixed integer code from 0 to 4 in declaration order,
 * and maps their exact names back to constants.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum Solution {

    SERVER_ACTION(0), MOBILE_ACTION(1), MERGE(2), RENAME(3), SPLIT(4);

    private int code;

    private Solution(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so "merge" returns null; a null argument throws
     * NullPointerException from s.equals.
     */
    public static Solution fromString(String s) {
        if (s.equals("SERVER_ACTION")) {
            return SERVER_ACTION;
        } else if (s.equals("MOBILE_ACTION")) {
            return MOBILE_ACTION;
        } else if (s.equals("MERGE")) {
            return MERGE;
        } else if (s.equals("RENAME")) {
            return RENAME;
        } else if (s.equals("SPLIT")) {
            return SPLIT;
        }
        return null;
    }


}
