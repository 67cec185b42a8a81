/*
 * Defines two payment application levels with codes 0 and 1, in declaration order. fromString
 * looks up exact names case-sensitively and returns null for unknown text.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum PaymentApplicationLevel {
	LOYALTY(0),
	PAYMENT(1);
	
	private int code;
	
	private PaymentApplicationLevel(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}

	public static PaymentApplicationLevel fromString(String z) {
		if (z.equals("LOYALTY"))
			return LOYALTY;
		else if (z.equals("PAYMENT"))
			return PAYMENT;
		else return null;
	}
}
