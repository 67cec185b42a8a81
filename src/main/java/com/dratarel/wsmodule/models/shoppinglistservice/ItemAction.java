package com.dratarel.wsmodule.models.shoppinglistservice;

/**
 * Enum used to carry information about the Action made to an item.
 */
public enum ItemAction {

    DELETE(0),
    NEW(1),
    FIELD_CHANGE(2);

    private int code;

    private ItemAction(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches by exact constant name, not by code. Unknown text returns null, and a null argument
     * throws NullPointerException.
     */
    public static ItemAction fromString(String itemAction) {
        if (itemAction.equals("DELETE"))
            return  DELETE;
        if (itemAction.equals("NEW"))
            return  NEW;
        if (itemAction.equals("FIELD_CHANGE"))
            return  FIELD_CHANGE;

        return null;
    }
}
