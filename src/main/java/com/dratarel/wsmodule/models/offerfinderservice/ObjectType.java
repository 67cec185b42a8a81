/*
 * Lists the kinds of object the offer finder service can return, each with a numeric code, and
 * converts the service's text names back into constants. The code of each constant equals its
 * position in the declaration, from 0 for COUPON to 20 for GIFTCERTIFICATE.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum ObjectType
{
	COUPON(0),
	
	VOUCHER(1),
	
	OFFER(2),
	MOBILE_WEBPAGE(3),
	NEWS(4),
	RECIPE(5),
	URL_INTERN(6),
	URL_EXTERN(7),
	CHECKIN_COUPON(8),
	CHECKIN_VOUCHER(9),
	CHECKIN_COUPON_3RDPARTY(10),
	CHECKING_VOUCHER_3RDPARTY(11),
	CAMPAIGN_CHECKIN_COUPON(12),
	CAMPAIGN_CHECKIN_GIFTCERTIFICATE(13),
	CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY(14),
	CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY(15),
	URL(16),
	CONTENT(17),
	CAMPAIGN_COUPON(18),
	CAMPAIGN_GIFTCERTIFICATE(19),
	GIFTCERTIFICATE(20);
	
	private int code;
	
	private ObjectType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * Matching is exact and case-sensitive against each constant's own name, so "COUPON" gives
	 * COUPON but "coupon" gives null. Text with no match returns null rather than throwing, while
	 * a null argument throws NullPointerException at the first equals call. A new constant needs
	 * its own branch here as well, or its text maps to null.
	 */
	public static ObjectType fromString(String val)
	{
		if(val.equals("COUPON"))
			return COUPON;
		if(val.equals("VOUCHER"))
			return VOUCHER;
		if(val.equals("OFFER"))
			return OFFER;
		if(val.equals("MOBILE_WEBPAGE"))
			return MOBILE_WEBPAGE;
		if(val.equals("NEWS"))
			return NEWS;
		if(val.equals("RECIPE"))
			return RECIPE;
		if(val.equals("URL_INTERN"))
			return URL_INTERN;
		if(val.equals("URL_EXTERN"))
			return URL_EXTERN;
		if(val.equals("CHECKIN_COUPON"))
			return CHECKIN_COUPON;
		if(val.equals("CHECKIN_VOUCHER"))
			return CHECKIN_VOUCHER;
		if(val.equals("CHECKIN_COUPON_3RDPARTY"))
			return CHECKIN_COUPON_3RDPARTY;
		if(val.equals("CHECKING_VOUCHER_3RDPARTY"))
			return CHECKING_VOUCHER_3RDPARTY;
		if(val.equals("CAMPAIGN_CHECKIN_COUPON"))
			return CAMPAIGN_CHECKIN_COUPON;
		if(val.equals("CAMPAIGN_CHECKIN_GIFTCERTIFICATE"))
			return CAMPAIGN_CHECKIN_GIFTCERTIFICATE;
		if(val.equals("CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY"))
			return CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY;
		if(val.equals("CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY"))
			return CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY;
		if(val.equals("URL"))
			return URL;
		if(val.equals("CONTENT"))
			return CONTENT;
		if(val.equals("CAMPAIGN_COUPON"))
			return CAMPAIGN_COUPON;
		if(val.equals("CAMPAIGN_GIFTCERTIFICATE"))
			return CAMPAIGN_GIFTCERTIFICATE;
		if(val.equals("GIFTCERTIFICATE"))
			return GIFTCERTIFICATE;

		return null;
	}
}
