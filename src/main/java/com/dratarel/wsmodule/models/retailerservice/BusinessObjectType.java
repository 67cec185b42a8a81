/*
 * Enumerates the kinds of business object a retailer action can point to, each with a fixed
 * numeric code from 0 to 11. fromString maps exact constant names back to constants. That makes it
 * the inverse of the enum's default toString, which Action relies on when it sends and parses the
 * type.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum BusinessObjectType {
	COUPON(0),
	OFFER(1),
	RECIPE(2),
	URL(3),
	URL_EXTERN(4),
	URL_INTERN(5),
	GIFTCERTIFICATE(6),
	NEWS(7),
	CONTENT(8),
	CAMPAIGN_COUPON(9),
	CAMPAIGN_GIFTCERTIFICATE(10),
	MESSAGE(11)
	;

	/**
	 * The numeric code is kept alongside the constant; fromString does not use it.
	 */
	private int code;

	private BusinessObjectType(int c) {
		code = c;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The match is exact and case-sensitive, so "NEWS" gives NEWS while "news" or an unknown name
	 * gives null. A null argument throws NullPointerException at the first equals call.
	 */
	public static BusinessObjectType fromString(String s) {
		if (s.equals("COUPON"))
			return COUPON;
		else if (s.equals("OFFER"))
			return OFFER;
		else if (s.equals("RECIPE"))
			return RECIPE;
		else if (s.equals("URL"))
			return URL;
		else if (s.equals("URL_EXTERN"))
			return URL_EXTERN;
		else if (s.equals("URL_INTERN"))
			return URL_INTERN;
		else if (s.equals("GIFTCERTIFICATE"))
			return GIFTCERTIFICATE;
		else if (s.equals("NEWS"))
			return NEWS;
		else if (s.equals("CONTENT"))
			return CONTENT;
		else if (s.equals("CAMPAIGN_COUPON"))
			return CAMPAIGN_COUPON;
		else if (s.equals("CAMPAIGN_GIFTCERTIFICATE"))
			return CAMPAIGN_GIFTCERTIFICATE;
		else if (s.equals("MESSAGE"))
			return MESSAGE;
		else
			return null;
	}

}
