/*
 * Maps text to a LinkType by exact, case-sensitive constant name, returning null for unknown or
 * null text.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LinkType {
	URL, COMMON_CONTENT, IMAGE;

	public static LinkType fromString(String text) {
		for (LinkType value : values()) {
			if (value.name().equals(text)) {
				return value;
			}
		}
		return null;
	}
}
