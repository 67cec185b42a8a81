/*
 * Lists the two retailer payment modes, each paired with a fixed integer code.
 */
package com.dratarel.wsmodule.models;

public enum RetailerPaymentStatus {

	LOYALTY(0),
	PAYMENT(1);

	private int code;

	RetailerPaymentStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	/**
	 * The match is exact and case-sensitive, so "payment" gives null, and a null text throws
	 * NullPointerException.
	 */
	public static RetailerPaymentStatus fromString(String text) {
		if (text.equals("LOYALTY")) {
			return LOYALTY;
		} else if (text.equals("PAYMENT")) {
			return PAYMENT;
		}
		return null;
	}

}
