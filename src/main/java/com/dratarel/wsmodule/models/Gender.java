/*
 * Gender constants; fromString matches exact names, otherwise returns null.
 */
package com.dratarel.wsmodule.models;

public enum Gender {
	FEMALE, MALE;

	public static Gender fromString(String text) {
		for (Gender value : values()) {
			if (value.name().equals(text)) {
				return value;
			}
		}
		return null;
	}
}
