/*
 * Lists the DPZ registration outcomes, each with a numeric code from 0 to 3.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum DPZRegistrationStatus {
	REGISTERED (0),
	FAILED_RETRY (1),
	FAILED_NO_RETRY (2),
	FAILED_REGISTRATION_TIME_EXCEEDED (3);
	
	private int code;
	
	private DPZRegistrationStatus(int code){this.code=code;}
	
	public int getCode() { return code; }
	
	/**
	 * Matches by exact, case-sensitive constant name, not by code. "FAILED_RETRY" gives
	 * FAILED_RETRY, while "1", null or unknown text gives null.
	 */
	public static DPZRegistrationStatus fromString(String text) {
		if ("REGISTERED".equals(text)) {
			return REGISTERED;
		} else if ("FAILED_RETRY".equals(text)) {
			return FAILED_RETRY;
		} else if ("FAILED_NO_RETRY".equals(text)) {
			return FAILED_NO_RETRY;
		} else if ("FAILED_REGISTRATION_TIME_EXCEEDED".equals(text)) {
			return FAILED_REGISTRATION_TIME_EXCEEDED;
		} else {
			return null;
		}
	}
}
