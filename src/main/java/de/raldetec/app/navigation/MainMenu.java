/*
 * Maps each navigation destination to a navigation-menu item id and to a string resource holding
 * its deep-link host name, and resolves either key back to an entry. Both lookups scan values() in
 * declaration order and return the first match, falling back to DEFAULT. Where entries share a
 * key, the one declared earlier wins. A menuId of -1 means the entry has no menu item. UiRouter
 * turns the resolved entry into a NavigationTarget and sends OVERVIEW, DEFAULT and
 * OVERVIEW_NO_SHOP to the overview.
 */
package de.raldetec.app.navigation;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import de.raldetec.app.R;

/**
 * Enum which maps the url fragments for deep linking to navigation menu ids and titles. Main means top level menu.
 * If menuId is set to '-1' there currently exists no mapping.
 */
@SuppressWarnings("WeakerAccess")
public enum MainMenu {

    //@formatter:off
    // main ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    APPCHANGE           (R.id.nav_app_change,   R.string.scheme_main_appchange),
    /**
     * OVERVIEW, DEFAULT and OVERVIEW_NO_SHOP share one host string. Because OVERVIEW is declared
     * first, fromHost returns OVERVIEW for that host, so DEFAULT is reached only as the fallback
     * and OVERVIEW_NO_SHOP only by name.
     */
    OVERVIEW            (R.id.nav_overview,     R.string.scheme_main_overview),
    SHOP_SEARCH         (R.id.nav_shops,        R.string.scheme_main_shops),
    /**
     * This is the first entry with menuId -1, so fromId(-1) returns SHOP_SEARCH_SUB rather than
     * DEFAULT. It also shares its host with SHOPS and, being declared earlier, wins fromHost for
     * that host, which leaves SHOPS reachable only by name.
     */
    SHOP_SEARCH_SUB     (-1,                    R.string.scheme_sub_shops),
    DEFAULT             (-1,                    R.string.scheme_main_overview),

    OFFERS              (R.id.nav_offers,       R.string.scheme_main_offers),
    OFFER_DETAIL        (-1,                    R.string.scheme_offers_detail),

    SHOPPING_LIST       (R.id.nav_shopping_list, R.string.scheme_main_shopping_list),

    COUPONS             (R.id.nav_coupons,      R.string.scheme_main_coupons),
    /**
     * Shares nav_coupons with COUPONS, so fromId for that menu item always yields COUPONS. This
     * entry is found only through its own host string.
     */
    COUPONS_ACTION_CODE (R.id.nav_coupons,      R.string.scheme_coupon_detail_action_code),

    PAY                 (R.id.nav_pay,          R.string.scheme_main_pay),
    CONTACT             (R.id.nav_contact,      R.string.scheme_main_contact),
    PROFILE             (R.id.nav_profile,      R.string.scheme_main_profile),
    IMPRINT             (R.id.nav_imprint,      R.string.scheme_main_imprint),
    RECEIPTS            (R.id.nav_bons,         R.string.scheme_main_receipts),

    // payment //////////////////////////////////////////////////////////////////////////////////////////////////////////
    PAYMENT_DEBUG       (-1,                    R.string.scheme_payment_debug),
    PAYMENT_INTRO       (-1,                    R.string.scheme_payment_intro),
    PAYMENT_PENDING     (-1,                    R.string.scheme_payment_pending),
    PAYMENT_SUCCESS     (-1,                    R.string.scheme_payment_success),
    PAYMENT_SMS_PENDING (-1,                    R.string.scheme_payment_sms_pending),
    PAYMENT_PIN         (-1,                    R.string.scheme_payment_pay_pin),

    // onboarding ///////////////////////////////////////////////////////////////////////////////////////////////////////
    INTRO               (-1,                    R.string.scheme_intro),

    // status ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    USER_STATUS         (-1,                    R.string.scheme_user_status),
    USER_TRANSACTION    (-1,                    R.string.scheme_user_transactions),
    USER_STATUS_STAGE   (-1,                    R.string.scheme_user_status_stage),

    // details //////////////////////////////////////////////////////////////////////////////////////////////////////////
    RECEIPT_DETAIL      (-1,                    R.string.scheme_receipt_detail_activity),

    LOGIN               (-1,                    R.string.scheme_login),
    OVERVIEW_NO_SHOP    (-1,                    R.string.scheme_main_overview),

    IBAN_INFO           (-1,                    R.string.scheme_payment_iban_info),
    SEPA                (-1,                    R.string.scheme_payment_sepa_info),

    NO_SHOPS            (-1,                    R.string.scheme_noshopsfound),

    LIMIT_EXCEEDED      (-1,                    R.string.scheme_payment_limit_exceeded),

    // shop
    SHOPS               (-1,                    R.string.scheme_sub_shops),
    CHECKOUT            (-1,                    R.string.scheme_shop_checkout),
    CANCELLATION        (-1,                    R.string.scheme_receipt_cancellation),
    PAYMENT             (-1,                    R.string.scheme_shop_payment),

    COUPONS_STAGE       (-1,                    R.string.scheme_coupons_stage),
    OFFER_HANDOUT       (-1,                    R.string.scheme_offers_handout),
    COUPON_DETAIL       (-1,                    R.string.scheme_coupon_detail),

    GIFT_DETAIL         (-1,                    R.string.scheme_gift_certificate_detail),
    GIFT_DETAIL_ACTION_CODE (-1,                R.string.scheme_gift_certificate_detail_action_code),

    LOGIN_WITHOUT_CLEAR (-1,                    R.string.scheme_login_without_clear),

    GP_TO_EDK_SLIDER    (-1,                    R.string.scheme_gp_to_edk_slider),
    SHOPPINGLIST_SCANNER    (-1,                    R.string.scheme_shoppinglist_scanner),
    TRACING_SCANNER    (-1,                    R.string.scheme_tracing_scanner),


    // action code
    ACTIONCODE          (R.id.nav_actioncode,   R.string.scheme_main_actioncode),
    ACTIONCODE_SUB      (-1,                    R.string.scheme_sub_actioncode),
    ACTION_CODE_STAGE   (-1,                    R.string.scheme_action_code_stage),
    ACTION_CODE_SHOP_FINDER (-1,                R.string.scheme_action_code_shopfinder),

    ;
    //@formatter:on

    @IdRes
    public final int menuId;
    /**
     * Holds a string resource id, not the host text itself; fromHost reads the text through
     * Resources each time it compares.
     */
    @StringRes
    public final int hostId;

    MainMenu(@IdRes final int menuId, @StringRes final int hostId) {
        this.menuId = menuId;
        this.hostId = hostId;
    }

    /**
     * Does a linear search. For example, fromId(R.id.nav_coupons) stops at COUPONS, and an id that
     * no entry carries returns DEFAULT.
     */
    public static MainMenu fromId(@IdRes final int menuId) {
        for (final MainMenu main : MainMenu.values()) {
            if (menuId == main.menuId) {
                return main;
            }
        }
        return MainMenu.DEFAULT;
    }

    public static MainMenu fromHost(final Resources resources, final String host) {
        for (final MainMenu main : MainMenu.values()) {
            // TextUtils.equals treats a null compared with a non-null string as unequal, so a null
            // host never matches a resource string and ends at DEFAULT. Every entry's string is
            // looked up again on each call.
            if (TextUtils.equals(host, resources.getString(main.hostId))) {
                return main;
            }
        }
        return MainMenu.DEFAULT;
    }
}
