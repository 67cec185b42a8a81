/*
 * Defines three loyalty assignment types with codes 0 to 2, in the same order as ordinal().
 * fromString turns an exact constant name back into the constant.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum LoyaltyAssignmentType {
	RECEIPT(0),
	DISTRIBUTION(1),
	STARTING_POINTS(2);
	
	private int code;
	
	private LoyaltyAssignmentType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}

	/**
	 * The names are compared case-sensitively and in declaration order. Unknown text returns null,
	 * and a null argument throws NullPointerException.
	 */
	public static LoyaltyAssignmentType fromString(String z) {
		if (z.equals("RECEIPT"))
			return RECEIPT;
		else if (z.equals("DISTRIBUTION"))
			return DISTRIBUTION;
		else if (z.equals("STARTING_POINTS"))
			return STARTING_POINTS;
		else return null;
	}
}
