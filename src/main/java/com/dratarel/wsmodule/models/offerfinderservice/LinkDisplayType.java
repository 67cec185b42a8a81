/*
 * Lists the ways a link can be shown, each with a fixed numeric code, and maps the service's text
 * names to them.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum LinkDisplayType
{
	INTERNAL_BROWSER(0),
	EXTERNAL_BROWSER(1),
	COMMONCONTENT(2);
	
	private int code;
	
	private LinkDisplayType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * The text names differ from the constant names, so "INTERNAL" gives INTERNAL_BROWSER. Unknown
	 * text returns null, and null input throws NullPointerException.
	 */
	public static LinkDisplayType fromString(String val)
	{
		if(val.equals("INTERNAL"))
			return INTERNAL_BROWSER;
		if(val.equals("EXTERNAL"))
			return EXTERNAL_BROWSER;
		if(val.equals("COMMONCONTENT"))
			return COMMONCONTENT;

		return null;
	}
}
