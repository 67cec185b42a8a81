package com.dratarel.wsmodule.models.shoppinglistservice;

/**
 * Enum used to carry information about the proposed Solution of an item conflict.
 */
public enum ItemProposedSolution {

    SERVER_ACTION(0),
    MOBILE_ACTION(1);

    private int code;

    private ItemProposedSolution(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches by exact constant name, not by code. Unknown text returns null, and a null argument
     * throws NullPointerException.
     */
    public static ItemProposedSolution fromString(String proposedSolution) {

        if(proposedSolution.equals("SERVER_ACTION"))
            return SERVER_ACTION;
        if(proposedSolution.equals("MOBILE_ACTION"))
            return MOBILE_ACTION;

        return null;
    }
}
