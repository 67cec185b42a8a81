/*
 * Exclusivity levels with integer codes 0 to 2, where fromString maps exact, case-sensitive
 * constant names and returns null for anything else.
 */
package com.dratarel.wsmodule.models;

public enum Exclusivity {
	NONE(0),
	FULL(1),
	WITH_COUPONS(2);

	private int code;

	private Exclusivity(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static Exclusivity fromString(String value ) {
		if ( value.equals("NONE") ){
			return NONE; 
		} else if( value.equals("FULL") ) {
			return FULL;
		} else if ( value.equals("WITH_COUPONS")) {
			return WITH_COUPONS;
		}
		return null;
	}
}
