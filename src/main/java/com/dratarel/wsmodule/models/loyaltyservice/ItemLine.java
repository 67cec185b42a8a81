/*
 * Defines three kinds of item line. Each has an int code equal to its position in the declaration,
 * and fromString maps an exact constant name back to its constant.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ItemLine {
	NORMAL(0),
	DISCOUNT(1),
	SEPARATOR(2);
	
	private int code;
	
	private ItemLine(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}

	/**
	 * The match is case-sensitive. Unknown text gives null, and a null argument throws
	 * NullPointerException, since equals is called on it.
	 */
	public static ItemLine fromString(String z) {
		if (z.equals("NORMAL"))
			return NORMAL;
		else if (z.equals("DISCOUNT"))
			return DISCOUNT;
		else if (z.equals("SEPARATOR"))
			return SEPARATOR;
		else return null;
	}
}
