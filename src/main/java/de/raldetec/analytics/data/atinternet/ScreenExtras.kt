/*
 * Maps page identifier strings to the values attached to AT Internet screens: a first-chapter
 * label, a numeric second level and a page category. All three maps are keyed by each Page's value
 * string, so callers look up by that string rather than by the enum itself. addChapterAndLevels
 * writes chapter1 and level2 straight onto a Screen, while the getters expose the same lookups one
 * by one. Both getLevel2ValueForScreenName and the level2 assignment fall back to 0 for an
 * unmapped name.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.Screen

import de.raldetec.analytics.data.Page

/**
 * Holds no instance state; all lookups live in the companion object and read from read-only maps
 * built once.
 */
class ScreenExtras {

    companion object {
        /**
         * Only four pages have a chapter label: the offers and catalog pages share one, market
         * details and market search share the other. For any other page no chapter is set.
         */
        private val chapter1Mapping : Map<String, String> = mapOf(
                Page.OFFERS_OVERVIEW.value to "Angebote",
                Page.CATALOG.value to "Angebote",
                Page.MARKET_DETAILS.value to "Marktsuche",
                Page.MARKET_SEARCH.value to "Marktsuche"
        )

        /**
         * Holds the second-level value for each page; pages absent from this map get 0 from both
         * the getter and addChapterAndLevels.
         */
        private val levelMapping : Map<String, Int> = mapOf(
                Page.WELCOME.value to 1,
                Page.START.value to 1,
                Page.LOGIN.value to 1,
                Page.FORGOT_PASSWORD.value to 1,
                Page.REGISTRATION_STEP0.value to 14,
                Page.REGISTRATION_STEP1.value to 14,
                Page.REGISTRATION_STEP2.value to 14,
                Page.REGISTRATION_STEP3.value to 14,
                Page.REGISTRATION_STEP4.value to 14,
                Page.PAYMENT_REGISTRATION_INITIAL.value to 14,
                Page.PAYMENT_REGISTRATION_ADDRESS_DATA.value to 14,
                Page.PAYMENT_REGISTRATION_CREATE_PIN.value to 14,
                Page.PAYMENT_REGISTRATION_CONFIRM_PIN.value to 14,
                Page.PAYMENT_REGISTRATION_TOUCH_ID.value to 14,
                Page.PAYMENT_REGISTRATION_BANK_ACCOUNT.value to 14,
                Page.PAYMENT_REGISTRATION_BANK_ACCOUNT_SEPA.value to 14,
                Page.PAYMENT_REGISTRATION_CHECK_DATA.value to 14,
                Page.PAYMENT_REGISTRATION_VERIFICATION_CODE_SMS.value to 14,
                Page.PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT.value to 14,
                Page.PAYMENT_REGISTRATION_DENIED.value to 14,
                Page.PAYMENT_REGISTRATION_SUCCESSFUL.value to 14,
                Page.TERMS_AND_CONDITIONS.value to 13,
                Page.PRIVACY.value to 13,
                Page.IMPRINT.value to 13,
                Page.CONTACT.value to 10,
                Page.PROFILE.value to 14,
                Page.PROFILE_PREFERENCES.value to 14,
                Page.PROFILE_ACCOUNTS.value to 14,
                Page.PROFILE_SETTINGS.value to 14,
                Page.SETTINGS.value to 14,
                Page.PROFILE_TOUCH_ID.value to 14,
                Page.PROFILE_EDIT.value to 14,
                Page.PROFILE_DEUTSCHLAND_CARD_DETAILS.value to 14,
                Page.PROFILE_DEUTSCHLAND_CARD_REGISTRATION.value to 14,
                Page.PROFILE_FAQ.value to 14,
                Page.PROFILE_TERMS_AND_CONDITIONS_PAYMENT.value to 14,
                Page.PROFILE_PRIVACY_PAYMENT.value to 14,
                Page.PROFILE_TRACKING_DPZ.value to 14,
                Page.PROFILE_FAQ_PAYMENT.value to 14,
                Page.COUPONING_CODE.value to 16,
                Page.PAYMENT_PIN.value to 16,
                Page.PAYMENT_PIN_FORGOT_PIN.value to 16,
                Page.PAYMENT_CODE.value to 16,
                Page.CHECKOUT.value to 16,
                Page.CANCEL_CHECKOUT.value to 16,
                Page.RECEIPTS.value to 16,
                Page.RECEIPTS_DETAILS.value to 16,
                Page.LOYALTY_STATUS_BRONZE.value to 14,
                Page.LOYALTY_STATUS_SILVER.value to 14,
                Page.LOYALTY_STATUS_GOLD.value to 14,
                Page.LOYALTY_HISTORY.value to 14,
                Page.LOYALTY_STATUS_CHANGED_BRONZE.value to 14,
                Page.LOYALTY_STATUS_CHANGED_SILVER.value to 14,
                Page.LOYALTY_STATUS_CHANGED_GOLD.value to 14,
                Page.NEW_BENEFITS_AVAILABLE.value to 14,
                Page.ACTION_CODE_SUCCESS.value to 15,
                Page.COUPON_OVERVIEW.value to 15,
                Page.COUPON_DETAILS.value to 15,
                Page.GIFT_CERTIFICATE_DETAILS.value to 15,
                Page.OFFERS_OVERVIEW.value to 2,
                Page.OFFER_DETAIL.value to 2,
                Page.CATALOG.value to 2,
                Page.NEWS_DETAIL.value to 17,
                Page.MARKET_DETAILS.value to 2,
                Page.SHOPPING_LIST.value to 8,
                Page.MARKET_SEARCH.value to 2,
                Page.FAVORITE_SHOP_SELECTED.value to 2,
                Page.FEEDBACK.value to 14,
                Page.TRANSACTION.value to 16,
                Page.APP_INSTALL.value to 1,
                Page.APP_START.value to 1,
                Page.ACTION_CODE.value to 15
        )

        /**
         * Covers the same four pages as chapter1Mapping and groups them into two categories; every
         * other page yields null.
         */
        private val pageCategoryMapping : Map<String, String> = mapOf(
                Page.OFFERS_OVERVIEW.value to "EH-Seite",
                Page.CATALOG.value to "EH-Seite",
                Page.MARKET_DETAILS.value to "Suche",
                Page.MARKET_SEARCH.value to "Suche"
        )

        /**
         * Exposed as a static method for Java callers. For example, Page.CATALOG.value returns 2
         * and an unknown name returns 0 instead of null.
         */
        @JvmStatic
        fun getLevel2ValueForScreenName(screenName : String) : Int = levelMapping.get(screenName) ?: 0

        /**
         * Changes the given screen in place. For Page.MARKET_SEARCH.value it sets chapter1 to the
         * market search label and level2 to 2; for Page.LOGIN.value chapter1 is left as it was and
         * level2 becomes 1.
         */
        fun addChapterAndLevels(screenName: String, screen: Screen) {
            screen.apply {
                chapter1Mapping.get(screenName)?.let {  chapter1 = it }
                // level2 is always assigned, so an unmapped name overwrites any earlier value with
                // 0.
                level2 = levelMapping.get(screenName) ?: 0
            }
        }

        /**
         * Unlike the level getter, this returns null for unmapped names, so callers must handle
         * the absence.
         */
        fun getChapter1ValueForScreenName(screenName: String): String? = chapter1Mapping.get(screenName)

        fun getPageCategoryValueForScreenName(screenName: String): String? = pageCategoryMapping.get(screenName)
    }
}
