/*
 * Maps the two gender values to codes 0 and 1.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum GenderType {
	FEMALE(0), MALE(1);
	
	private final int code;
	
	private GenderType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Exact, case-sensitive name match; anything else, including null, returns null.
	 */
	public static GenderType fromString(String text) {
		if ("FEMALE".equals(text)) {
			return FEMALE;
		} else if ("MALE".equals(text)) {
			return MALE;
		} else {
			return null;
		}
	}
}
