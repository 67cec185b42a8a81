package com.dratarel.wsmodule.models.commonservice;

/**
 * Specifies the type of a QRCode.
 */
public enum QRCodeType {

    /**
     * Codes 0 to 10 follow declaration order. A new constant needs its own branch in fromString,
     * or it parses as null.
     */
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

    CAMPAIGN_GIFTCERTIFICATE(10);

    private int code;

    /**
     * Creates a QRCodeType.
     *
     * @param code The associated value of the QRCode type.
     */
    private QRCodeType(int code) {
        this.code = code;
    }

    /**
     * Gets the code of the QRCode type.
     *
     * @return The associated value of the QRCode type.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Converts a string to a QRCodeType.
     *
     * @param s The string that should be converted.
     * @return The converted QRCode type.
     */
    public static QRCodeType fromString(String s) {
        // Case-sensitive match on the exact name, such as "URL_INTERN". "url" gives null, and a
        // null s throws NullPointerException.
        if (s.equals("COUPON"))
            return COUPON;
        if (s.equals("OFFER"))
            return OFFER;
        if (s.equals("RECIPE"))
            return RECIPE;
        if (s.equals("URL"))
            return URL;
        if (s.equals("URL_EXTERN"))
            return URL_EXTERN;
        if (s.equals("URL_INTERN"))
            return URL_INTERN;
        if (s.equals("GIFTCERTIFICATE"))
            return GIFTCERTIFICATE;
        if (s.equals("NEWS"))
            return NEWS;
        if (s.equals("CONTENT"))
            return CONTENT;
        if (s.equals("CAMPAIGN_COUPON"))
            return CAMPAIGN_COUPON;
        if (s.equals("CAMPAIGN_GIFTCERTIFICATE"))
            return CAMPAIGN_GIFTCERTIFICATE;
        return null;
    }

}
