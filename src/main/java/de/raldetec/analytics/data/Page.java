/*
 * Pages passed to AnalyticsManager.trackScreen, each paired with the name getValue returns. Every
 * value is the constant's name in lower case; for example PROFILE_DEUTSCHLAND_CARD_DETAILS becomes
 * "profile_deutschland_card_details", and new entries follow the same pattern.
 */
package de.raldetec.analytics.data;

/**
 * Screens tracked by the analytics, with the name each is tracked under.
 */
public enum Page {
    ACTION_CODE("action_code"),
    ACTION_CODE_FAILED("action_code_failed"),
    ACTION_CODE_SUCCESS("action_code_success"),
    APP_INSTALL("app_install"),
    APP_START("app_start"),
    CANCEL_CHECKOUT("cancel_checkout"),
    CATALOG("catalog"),
    CHECKOUT("checkout"),
    CONTACT("contact"),
    COUPONING_CODE("couponing_code"),
    COUPON_DETAILS("coupon_details"),
    COUPON_OVERVIEW("coupon_overview"),
    FAVORITE_SHOP_SELECTED("favorite_shop_selected"),
    FEEDBACK("feedback"),
    FORGOT_PASSWORD("forgot_password"),
    GIFT_CERTIFICATE_DETAILS("gift_certificate_details"),
    IMPRINT("imprint"),
    LOGIN("login"),
    LOYALTY_HISTORY("loyalty_history"),
    /**
     * For each level, LOYALTY_STATUS_* and LOYALTY_STATUS_CHANGED_* are separate entries with
     * separate names, so tracking one never counts as the other.
     */
    LOYALTY_STATUS_BRONZE("loyalty_status_bronze"),
    LOYALTY_STATUS_CHANGED_BRONZE("loyalty_status_changed_bronze"),
    LOYALTY_STATUS_CHANGED_GOLD("loyalty_status_changed_gold"),
    LOYALTY_STATUS_CHANGED_SILVER("loyalty_status_changed_silver"),
    LOYALTY_STATUS_GOLD("loyalty_status_gold"),
    LOYALTY_STATUS_SILVER("loyalty_status_silver"),
    MARKET_DETAILS("market_details"),
    MARKET_SEARCH("market_search"),
    NEWS_DETAIL("news_detail"),
    NEW_BENEFITS_AVAILABLE("new_benefits_available"),
    OFFERS_OVERVIEW("offers_overview"),
    OFFER_DETAIL("offer_detail"),
    PAYMENT_CODE("payment_code"),
    PAYMENT_PIN("payment_pin"),
    PAYMENT_PIN_FORGOT_PIN("payment_pin_forgot_pin"),
    PAYMENT_REGISTRATION_ADDRESS_DATA("payment_registration_address_data"),
    PAYMENT_REGISTRATION_BANK_ACCOUNT("payment_registration_bank_account"),
    PAYMENT_REGISTRATION_BANK_ACCOUNT_SEPA("payment_registration_bank_account_sepa"),
    PAYMENT_REGISTRATION_CHECK_DATA("payment_registration_check_data"),
    PAYMENT_REGISTRATION_CONFIRM_PIN("payment_registration_confirm_pin"),
    PAYMENT_REGISTRATION_CREATE_PIN("payment_registration_create_pin"),
    PAYMENT_REGISTRATION_DENIED("payment_registration_denied"),
    PAYMENT_REGISTRATION_INITIAL("payment_registration_initial"),
    PAYMENT_REGISTRATION_SUCCESSFUL("payment_registration_successful"),
    PAYMENT_REGISTRATION_TOUCH_ID("payment_registration_touch_id"),
    PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT("payment_registration_verification_bank_account"),
    PAYMENT_REGISTRATION_VERIFICATION_CODE_SMS("payment_registration_verification_code_sms"),
    PRIVACY("privacy"),
    PROFILE("profile"),
    PROFILE_ACCOUNTS("profile_accounts"),
    PROFILE_DEUTSCHLAND_CARD_DETAILS("profile_deutschland_card_details"),
    PROFILE_DEUTSCHLAND_CARD_REGISTRATION("profile_deutschland_card_registration"),
    PROFILE_EDIT("profile_edit"),
    PROFILE_FAQ("profile_faq"),
    PROFILE_FAQ_PAYMENT("profile_faq_payment"),
    PROFILE_PREFERENCES("profile_preferences"),
    PROFILE_PRIVACY_PAYMENT("profile_privacy_payment"),
    PROFILE_SETTINGS("profile_settings"),
    PROFILE_TERMS_AND_CONDITIONS_PAYMENT("profile_terms_and_conditions_payment"),
    PROFILE_TOUCH_ID("profile_touch_id"),
    PROFILE_TRACKING_DPZ("profile_tracking_dpz"),
    RECEIPTS("receipts"),
    RECEIPTS_DETAILS("receipts_details"),
    /**
     * REGISTRATION_STEP0 to REGISTRATION_STEP4 are five separate entries. ActivationFragment
     * tracks REGISTRATION_STEP4 once the account is found activated and a stored preference flag
     * allows it.
     */
    REGISTRATION_STEP0("registration_step0"),
    REGISTRATION_STEP1("registration_step1"),
    REGISTRATION_STEP2("registration_step2"),
    REGISTRATION_STEP3("registration_step3"),
    REGISTRATION_STEP4("registration_step4"),
    SETTINGS("settings"),
    SHOPPING_LIST("shopping_list"),
    START("start"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    TRACING("tracing"),
    TRACING_INFO("tracing_info"),
    TRACING_SCAN_INFO("tracing_scan_info"),
    TRANSACTION("transaction"),
    WELCOME("welcome");

    /**
     * The string is fixed per constant and never derived from name(), so renaming a constant keeps
     * its tracked name unless the literal changes too.
     */
    private final String value;

    Page(String value) {
        this.value = value;
    }

    /**
     * values() and ordinal() follow the listing order, which getValue does not use; code relying
     * on ordinals would shift if entries were inserted.
     */
    public String getValue() {
        return value;
    }
}
