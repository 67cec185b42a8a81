/*
 * Lists the kinds of formatted receipt line, each tagged with a fixed integer code.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

public enum ItemLineType {
	
	NORMAL (0),
	DISCOUNT (1),
	SEPARATOR (2)
	;

	private int code;

	private ItemLineType(int c) {
		code = c;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Matches exact, case-sensitive constant names; null or unknown text yields null.
	 */
	public static ItemLineType fromString(String v) {
		if (NORMAL.name().equals(v)) {
			return NORMAL;
		}
		if (DISCOUNT.name().equals(v)) {
			return DISCOUNT;
		}
		if (SEPARATOR.name().equals(v)) {
			return SEPARATOR;
		}
		return null;
	}

}
