/*
 * Defines four states with integer codes 0 to 3 and parses their exact constant names back into
 * constants.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum Status {
    INACTIVE(0),
    READY(1),
    CHECKED_OUT(2),
    USED(3);

    private int code;

    private Status(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so unknown text returns null and null text throws
     * NullPointerException.
     */
    public static Status fromString(String text) {
        if (text.equals("INACTIVE")) {
            return Status.INACTIVE;
        } else if (text.equals("READY")) {
            return Status.READY;
        } else if (text.equals("CHECKED_OUT")) {
            return Status.CHECKED_OUT;
        } else if (text.equals("USED")) {
            return Status.USED;
        }
        return null;
    }
}
