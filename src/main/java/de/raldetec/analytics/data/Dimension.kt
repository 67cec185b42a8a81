/*
 * Dimension pairs a Name key with an optional typed ContentType payload, and
 * AbstractTracker.trackEvent takes a list of these. ContentType subclasses wrap a String, Boolean,
 * Int or any Serializable value. Equality and hashing compare by value, so two separately built
 * dimensions with the same name and content are equal. FixValue holds fixed strings that callers
 * read through get().
 */
package de.raldetec.analytics.data

import java.io.Serializable

/**
 * content may be null, and equals treats two null contents as equal.
 */
class Dimension(val name: Name, val content: ContentType?) {

    /**
     * Each constant carries the string in value. The entries USER_REGION_ID through
     * USER_LOYALTY_STATUS share their constant names with ATICustomVarAppId.
     */
    enum class Name(val value: String) {

        EVENT("event"),
        FILTER_ENABLED("filterEnabled"),

        SEARCH_RESULT_SOURCE("searchResultSource"),
        MARKET_IS_PARTICIPATING_SHOP("marketIsParticipatingShop"),

        SCREEN_NAME("screenName"),
        USER_ID("userId"),
        CATEGORY("category"),
        ACTION("action"),
        LABEL("label"),
        WEB_VIEW_URL("webViewUrl"),

        TRANSACTION("transaction"),
        TYPE_OF_CODE("typeOfCode"),
        RETAILER_SHOP("retailerShop"),

        COUPON_VISITS("couponVisits"),
        FLYER_ID("flyerId"),
        GIFT_CERTIFICATE_VISITS("giftCertificateVisits"),
        OFFER_ID("offerId"),

        USER_REGION_ID("userRegionId"),
        USER_MARKET_NAME("userMarketName"),
        USER_MARKET_ID("userMarketId"),
        DATA_SOURCE("dataSource"),
        RETAILER_ID("retailerId"),
        REGION_ID("regionId"),
        MARKET_NAME("marketName"),
        MARKET_ID("marketId"),
        FAVORITE_MARKET_AMOUNT("favoriteMarketAmount"),
        ATI_PAGE("atiPage"),
        ATI_LEVEL2("atiLevel2"),
        PAGE_CATEGORY("pageCategory"),
        USER_STATE("userState"),
        USER_PAYMENT_REGISTRATION_STATE("userPaymentRegistrationState"),
        USER_LOYALTY_STATUS("userLoyaltyStatus"),

        NEWS_HEADLINE("newsHeadline"),
        AMOUNT_OF_ALL_ITEMS("amountOfAllItems"),
        ADJUST_APP_INSTALLATION("adjustAppInstallation"),

        COUPON_NAME("couponName"),
        VOUCHER_NAME("voucherName"),
        ACTIONCODE_NAME("actioncodeName"),
        ACTIONCODE_TYPE("actionCodeType"),
        GIFT_CERTIFICATE_NAME("giftCertificateName"),

        PAYMENT_ENABLED("paymentEnabled"),
        COUPONING_ENABLED("couponingEnabled"),
        GENUSSPLUS_ENABLED("genussplusEnabled"),

        SEARCH_RESULT_TERM("searchResultTerm"),
        SEARCH_RESULT_COUNT("searchResultCount"),
        SEARCH_RESULT_FILTERSERVICES("searchResultFilterServices"),
        SEARCH_RESULT_LOCATION("searchResultLocation"),

        /**
         * used for search filter
         */
        SEARCH_FILTER_CATEGORY_MOBILE_AND_PAYMENT("Nur Genuss+ & Mobiles Bezahlen"),

        /**
         * Error message
         */
        ERROR_MESSAGE("errorMessage"),

        CAMPAIGN_ID("campaignId"),
        CREATION("creation"),
        VARIANT("variant"),
        FORMAT("format"),
        GENERAL_PLACEMENT("generalPlacement"),
        DETAILED_PLACEMENT("detailedPlacement"),
        ADVERTISER_ID("advertiserId"),

        URL("url")
    }

    /**
     * The class is open rather than sealed, so a bare ContentType() can be created; equals and
     * hashCode fall to their else branches for it.
     */
    open class ContentType {
        class TextContent(val value: String) : ContentType()
        class BoolContent(val value: Boolean) : ContentType()
        class IntContent(val value: Int) : ContentType()
        class GenericContent<out T: Serializable>(val value: T) : ContentType()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            /**
             * Because the classes must match here, the casts in the when below cannot fail, and
             * TextContent("1") never equals IntContent(1).
             */
            if (javaClass != other?.javaClass) return false

            /**
             * GenericContent defers to the wrapped value's own equals through ==.
             */
            return when (this) {
                is TextContent -> this.value == (other as TextContent).value
                is BoolContent -> this.value == (other as BoolContent).value
                is IntContent -> this.value == (other as IntContent).value
                is GenericContent<*> -> this.value == (other as GenericContent<*>).value
                else -> false
            }
        }

        /**
         * The wrapped value's hash is multiplied by 31. For example, IntContent(2) gives 62 and
         * BoolContent(true) gives 1231 * 31 = 38161, while a bare ContentType gives 31.
         */
        override fun hashCode(): Int {
            return when (this) {
                is TextContent -> this.value.hashCode()
                is BoolContent -> this.value.hashCode()
                is IntContent -> this.value.hashCode()
                is GenericContent<*> -> this.value.hashCode()
                else -> 1
            } * 31
        }
    }

    /**
     * value is private, so get() is the only way to read the string.
     */
    enum class FixValue(private val value: String){
        PERFORM_PAYMENT("performPayment"),
        REVOKE_PAYMENT("revokePayment"),
        REDEEM_COUPONS("redeemCoupons"),
        NUMBER("Number"),
        BARCODE("Barcode"),
        OTHER("Other");

        fun get(): String = value
    }

    /**
     * name prints as the enum constant name, such as USER_ID rather than "userId". content prints
     * through ContentType's inherited Object.toString, because no subclass overrides it.
     */
    override fun toString(): String {
        return "Dimension{" +
                "name=" + name +
                ", value='" + content + '\''.toString() +
                '}'.toString()
    }

    /**
     * Two Dimensions are equal only when the classes match and both name and content are equal,
     * using the ContentType equals above.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dimension

        if (name != other.name) return false
        if (content != other.content) return false

        return true
    }

    /**
     * A null content contributes 0, so the hash then depends on the name alone.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + (content?.hashCode() ?: 0)
}
