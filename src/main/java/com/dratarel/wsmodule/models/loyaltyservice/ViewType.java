/*
 * Maps text to a ViewType by exact, case-sensitive name match; unknown or null text gives null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ViewType {
	LIST, DETAIL;

	public static ViewType fromString(String text) {
		for (ViewType value : values()) {
			if (value.name().equals(text)) {
				return value;
			}
		}
		return null;
	}
}
