/*
 * Lists the kinds of tender with fixed numeric codes 0 to 2 and parses their names from text.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

public enum TenderType {

	VALUEPHONE(0), OTHER(1), COUPON(2);

	private int code;

	TenderType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Matching is exact and case-sensitive; "coupon", null or any other text returns null.
	 */
	public static TenderType fromString(String value) {
		if ("VALUEPHONE".equals(value)) {
			return VALUEPHONE;
		} else if ("OTHER".equals(value)) {
			return OTHER;
		} else if ("COUPON".equals(value)) {
			return COUPON;
		} else {
			return null;
		}
	}
}
