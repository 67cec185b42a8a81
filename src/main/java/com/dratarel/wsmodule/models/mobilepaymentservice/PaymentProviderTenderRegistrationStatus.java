/*
 * Lists the registration states of a payment tender, each with a fixed numeric code from 0 to 5,
 * and maps a state's exact name text back to its constant.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum PaymentProviderTenderRegistrationStatus {
	NOT_AVAILABLE(0), ENABLED(1), DISABLED(2), PENDING(3), PREFILLED(4), LOCKED(
			5);

	private int code;

	private PaymentProviderTenderRegistrationStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The match is exact and case-sensitive: "ENABLED" gives ENABLED, but "enabled", null or any
	 * other text returns null.
	 */
	public static PaymentProviderTenderRegistrationStatus fromString(String value)
	{
		if ("ENABLED".equals(value)) {
			return ENABLED;
		}
		if ("DISABLED".equals(value)) {
			return DISABLED;
		}
		if ("PENDING".equals(value)) {
			return PENDING;
		}
		if ("PREFILLED".equals(value)) {
			return PREFILLED;
		}
		if ("LOCKED".equals(value)) {
			return LOCKED;
		}
		if ("NOT_AVAILABLE".equals(value)) {
			return NOT_AVAILABLE;
		}
		return null;
	}

}
