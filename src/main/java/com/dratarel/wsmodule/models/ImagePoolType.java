package com.dratarel.wsmodule.models;

/**Definiert Bild Typen in der Image Pool. Entspricht <b>ImagePoolType</b> in der <b>Model WSDL</b>.<br>
 * Welche Bilder zum Beispiel in GiftCertificate enthalten sein muessten sind durch der entsprechender Bild Typ definiert.
 */
@SuppressWarnings("javadoc")
public enum ImagePoolType
{
	/**
	 * Newsletter Image.<br>
	 * Alle Bilder, die im Newsletter benutzt werden.
	 */
	NEWSLETTER("NEWSLETTER_IMAGE"),
	
	/**
	 * Coupon Image.<br>
	 * Alle Bilder, die in Coupons, die nicht zu Angeboten der Retailer angeboten werden.
	 */
	COUPON("COUPON_IMAGE"),
	
	/**
	 * GiftCertificate Image.<br>
	 * Alle Bilder, die im Gutscheine benutzt werden.
	 */
	GIFT_CERTIFICATE("GIFT_CERTIFICATE_IMAGE"),
	
	/**
	 * RetailerFlyer Image.<br>
	 * Alle Bilder, die im Retailer Prospekt benutzt werden.
	 */
	RETAILER_FLYER("RETAILER_FLYER_IMAGE"),
	
	/**
	 * Recipe Image.<br>
	 * Alle Bilder, die in Rezepten benutzt werden.
	 */
	RECIPE("RECIPE_IMAGE"),
	
	/**
	 * Retailer (Content  + Shop )Image.<br>
	 * Alle Bilder, die dem Retailer Layout (Content oder Shop) benutzt werden.
	 */
	RETAILER("RETAILER_IMAGE"),
	
	/**
	 * RetailerShop Image.<br>
	 * Alle Bilder, die dem Retailer Shop-Layout benutzt werden.
	 */
	RETAILER_SHOP("RETAILER_SHOP_IMAGE"),
	
	/**
	 * RetailerOffer Image.<br>
	 * Alle Bilder, die dem Retailer Shop Angebote benutzt werden.
	 */
	RETAILER_OFFER("RETAILER_OFFER_IMAGE"),
	
	/**
	 * RetailerOfferGroup Image.
	 */
	RETAILER_OFFER_GROUP("RETAILER_OFFER_GROUP_IMAGE"),
	
	/**
	 * RetailerTeaser Image.
	 */
	RETAILER_TEASER("RETAILER_TEASER_IMAGE"),
	
	/**
	 * LoyaltyProvider Image.<br>
	 * Alle Bilder, die den Loyalty Provider Logos benutzt werden.
	 */
	LOYALTY_PROVIDER("LOYALTY_PROVIDER_IMAGE"),

	/**
	 * Retailer News Image.<br>
	 * Alle Bilder, die den Retailer News Logos benutzt werden.
	 */
	RETAILER_NEWS("RETAILER_NEWS_IMAGE"),

	/**
	 * User Image.<br>
	 * Alle Bilder, die den User Bilder benutzt werden.
	 */
	USER("USER_IMAGE"),

	/**
	 * LinkStructure Image.
	 */
	LINK_STRUCTURE("LINK_STRUCTURE_IMAGE"),

	/**
	 * AppBanner Image.
	 */
	APP_BANNER("APP_BANNER_IMAGE"),

	/**
	 * StampCard Image.<br>
	 * Alle Bilder, die den Stamp Card Bilder benutzt werden.
	 */
	STAMP_CARD("STAMP_CARD_IMAGE"),

	/**
	 * MobilePhone Image.
	 */
	MOBILE_PHONE("MOBILE_PHONE_IMAGE");
	
	/**
	 * Private Konstruktor.
	 * @param value s.o.
	 */
	ImagePoolType(String value)
	{
		// The wire string is the constant name plus the suffix "_IMAGE", so COUPON maps to
		// "COUPON_IMAGE". Send getValue(), not name(), wherever the service expects the type.
		this.value = value;
	}
	
	/**
	 * Liefert ImagePoolType als String.
	 * @return s. o.
	 */
	public String getValue()
	{
		// This returns the suffixed form, for example "RETAILER_SHOP_IMAGE" for RETAILER_SHOP. It
		// holds for every constant, so a string from the service maps back by comparing it with
		// getValue() across values().
		return this.value;
	}
	
	/**
     * String, der den ImagePoolType enthaelt.
     */
	String value;
}
