/*
 * Names the kinds of change a list can go through, each with a fixed numeric code from 0 to 4
 * returned by getCode.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum ListAction {

	UNCHANGED(0), RENAMED(1), DELETED(2), NEW(3), ITEMS_CHANGED(4);

	private int code;

	private ListAction(int c) {
		code = c;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Matches the exact, case-sensitive constant name and returns null for any other text. A null
	 * argument throws NullPointerException.
	 */
	public static ListAction fromString(String s) {
		if (s.equals("UNCHANGED"))
			return UNCHANGED;
		if (s.equals("RENAMED"))
			return RENAMED;
		if (s.equals("DELETED"))
			return DELETED;
		if (s.equals("NEW"))
			return NEW;
		if (s.equals("ITEMS_CHANGED"))
			return ITEMS_CHANGED;
		return null;
	}

}
