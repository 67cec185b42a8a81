/*
 * Lists the PIN padding modes with their numeric codes 0 to 2. fromString matches only the exact
 * constant name, so "padding_5" or null returns null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum PaddingMode {
	NO_PADDING		(0),
	PADDING_5		(1),
	PADDING_7	    (2);

	private int		code;

	private PaddingMode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static PaddingMode fromString(String mode) {
		if (NO_PADDING.name().equals(mode)) {
			return PaddingMode.NO_PADDING;
		}

		if (PADDING_5.name().equals(mode)) {
			return PaddingMode.PADDING_5;
		}

		if (PADDING_7.name().equals(mode)) {
			return PaddingMode.PADDING_7;
		}

		return null;
	}
}
