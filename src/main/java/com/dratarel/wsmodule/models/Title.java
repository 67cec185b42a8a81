/*
 * Lists the two titles with fixed integer codes; fromString maps only the exact texts MAN and
 * WOMAN and returns null for any other text.
 */
package com.dratarel.wsmodule.models;

public enum Title {

	MAN(0),
	WOMAN(1);

	private int code;

	Title(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public static Title fromString(String text) {
		if (text.equals("MAN")) {
			return MAN;
		} else if (text.equals("WOMAN")) {
			return WOMAN;
		}
		return null;
	}

}
