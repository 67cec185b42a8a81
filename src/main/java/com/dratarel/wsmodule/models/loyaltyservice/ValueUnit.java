/*
 * Enumerates five reward value units, each of which stores a string value equal to its constant
 * name.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Rewards value unit
 */
public enum ValueUnit {
	PRICE("PRICE"), PRICE_DISCOUNT("PRICE_DISCOUNT"), PERCENT("PERCENT"), 
	ADDITIONAL_POINT("ADDITIONAL_POINT"), MULTIPLE_POINT("MULTIPLE_POINT"); 

	String value;

	public String getValue() {
		return value;
	}

	private ValueUnit(String value) {
		this.value = value;
	}

	/**
	 * The match is exact and case-sensitive; unknown text returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static ValueUnit fromString(String value) {
		if (value.equals("PRICE")) {
			return PRICE;
		} else if (value.equals("PRICE_DISCOUNT")) {
			return PRICE_DISCOUNT;
		} else if (value.equals("PERCENT")) {
			return PERCENT;
		} else if (value.equals("ADDITIONAL_POINT")) {
			return ADDITIONAL_POINT;
		} else if (value.equals("MULTIPLE_POINT")) {
			return MULTIPLE_POINT;
		}
		return null;
	}
}
