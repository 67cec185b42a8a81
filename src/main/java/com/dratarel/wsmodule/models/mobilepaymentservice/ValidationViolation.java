/*
 * Lists validation outcomes with numeric codes in which SHORT, LONG and EASY all share code 1, so
 * getCode alone cannot tell those three apart. fromString matches exact, case-sensitive names and
 * returns null for unknown text or null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum ValidationViolation {
    EMPTY(0),
    SHORT(1),
    LONG(1),
    EASY(1),
    INVALID(2)
    ;
    private int code;

    ValidationViolation(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ValidationViolation fromString(String text) {
        if ("EMPTY".equals(text)) {
            return EMPTY;
        }
        if ("SHORT".equals(text)) {
            return SHORT;
        }
        if ("LONG".equals(text)) {
            return LONG;
        }
        if ("EASY".equals(text)) {
            return EASY;
        }
        if ("INVALID".equals(text)) {
            return INVALID;
        }
        return null;
    }
}
