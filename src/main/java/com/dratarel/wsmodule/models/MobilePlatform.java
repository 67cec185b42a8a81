/*
 * Lists the supported mobile platforms. Each has a fixed numeric code from 0 to 7, and the enum
 * can parse a platform from its name.
 */
package com.dratarel.wsmodule.models;

public enum MobilePlatform {
	ANDROID(0),
	BLACKBERRY(1),
	IPHONE(2),
	IPAD(3),
	MOBILE_WEB(4),
	WIN(5),
	WP7(6),
	FIRETV(7);
	
	private int code;
	
	MobilePlatform(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * Matches the exact, case-sensitive constant name, so "android" gives null. An unknown name
	 * returns null instead of throwing, but a null value throws NullPointerException.
	 */
	public static MobilePlatform fromString(String value) {
		if (value.equals("ANDROID")) {
			return MobilePlatform.ANDROID;
		} else if (value.equals("BLACKBERRY")) {
			return MobilePlatform.BLACKBERRY;
		} else if (value.equals("IPHONE")) {
			return MobilePlatform.IPHONE;
		} else if (value.equals("IPAD")) {
			return MobilePlatform.IPAD;
		} else if (value.equals("MOBILE_WEB")) {
			return MobilePlatform.MOBILE_WEB;
		} else if (value.equals("WIN")) {
			return MobilePlatform.WIN;
		} else if (value.equals("WP7")) {
			return MobilePlatform.WP7;
		}  else if (value.equals("FIRETV")) {
			return MobilePlatform.FIRETV;
		} else {
			return null;
		}
	}
}
