/*
 * Turns a deep-link URI, a host string resource or a navigation-menu id into a NavigationTarget.
 * Each input is first reduced to a MainMenu entry with MainMenu.fromHost or fromId, and mapTarget
 * then asks the DefaultRoutesFactory for the matching target. The factory is mutable state that
 * stays null until set is called, so set must run before any lookup. Any entry without its own
 * case, including DEFAULT, OVERVIEW and OVERVIEW_NO_SHOP, ends at the overview target.
 */
package de.raldetec.app.navigation;

import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Objects;

public class UiRouter implements NavigationRouter{

    /**
     * Used to turn host string resources into text when matching deep-link hosts.
     */
    private final Resources resources;
    private DefaultRoutesFactory factory;

    public UiRouter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public NavigationRouter set(DefaultRoutesFactory factory) {
        // Returns this, so set can be chained directly into fromUri, fromHostId or fromMenuId.
        this.factory = factory;
        return this;
    }

    @Override
    public NavigationTarget fromUri(@Nullable Uri uri) {

        // A missing URI, a URI with no host, or an empty host skips the enum lookup and goes
        // straight to the overview. A host that matches no entry also reaches the overview,
        // through DEFAULT in mapTarget.
        if (uri == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            return factory.getOverviewTarget();
        }

        return mapTarget(MainMenu.fromHost(resources, uri.getHost()));
    }

    @Override
    public NavigationTarget fromHostId(@StringRes int hostId) {
        // Turns the id into its text and back into an entry, so text shared by several entries
        // resolves to the first one declared. For example, the overview host string yields
        // OVERVIEW and never OVERVIEW_NO_SHOP.
        return mapTarget(MainMenu.fromHost(resources, resources.getString(hostId)));
    }

    @Override
    public NavigationTarget fromMenuId(@IdRes int menuId) {
        // An id with no entry becomes DEFAULT. The value -1 matches SHOP_SEARCH_SUB first and so
        // yields the shop search sub target.
        return mapTarget(MainMenu.fromId(menuId));
    }

    private NavigationTarget mapTarget(MainMenu mainMenu) {
        switch (mainMenu) {

            case APPCHANGE:
                return factory.getAppChangeTarget();
            case CONTACT:
                return factory.getContactTarget();
            case COUPONS:
                return factory.getCouponsTarget();
            case IMPRINT:
                return factory.getImprintTarget();
            case OFFERS:
                return factory.getOffersTarget();
            case OFFER_DETAIL:
                return factory.getOfferDetailTarget();
            case PAY:
                return factory.getPayTarget();
            case PROFILE:
                return factory.getProfileTarget();
            case RECEIPTS:
                return factory.getReceiptsTarget();
            case SHOP_SEARCH:
                return factory.getShopSearchTarget();
            case SHOP_SEARCH_SUB:
                return factory.getShopSearchSubTarget();
            case SHOPPING_LIST:
                return factory.getShoppingListTarget();

            case PAYMENT_INTRO:
                return factory.getPaymentIntroTarget();
            case PAYMENT_PENDING:
                return factory.getPaymentPendingTarget();
            case PAYMENT_SUCCESS:
                return factory.getPaymentSuccessTarget();
            case PAYMENT_SMS_PENDING:
                return factory.getPaymentSmsPendingTarget();
            case PAYMENT_PIN:
                return factory.getPinFragmentTarget();
            case PAYMENT_DEBUG:
                return factory.getPaymentDebugTarget();

            case INTRO:
                return factory.getIntroTarget();
            case USER_STATUS:
                return factory.getUserStatusTarget();
            case USER_TRANSACTION:
                return factory.getUserTransactionsTarget();
            case USER_STATUS_STAGE:
                return factory.getUserStatusStageTarget();

            case RECEIPT_DETAIL:
                return factory.getReceiptDetailTarget();
            case LOGIN:
                return factory.getLoginTarget();
            case IBAN_INFO:
                return factory.getIbanInfoTarget();
            case SEPA:
                return factory.getSepaTarget();
            case NO_SHOPS:
                return factory.getNoShopsTarget();
            case LIMIT_EXCEEDED:
                return factory.getPaymentLimitExceededTarget();

            // shop
            case SHOPS:
                return factory.getSubShopsTarget();
            case CHECKOUT:
                return factory.getCheckoutTarget();
            case CANCELLATION:
                return factory.getReceiptCancelationTarget();
            case PAYMENT:
                return factory.getPaymentTarget();

            case COUPONS_STAGE:
                return factory.getCouponStageTarget();
            case OFFER_HANDOUT:
                return factory.getOffersHandoutTarget();
            case COUPON_DETAIL:
            // Both coupon entries share one target. COUPONS_ACTION_CODE is reached only through
            // its host string, because its menu id resolves to COUPONS.
            case COUPONS_ACTION_CODE:
                return factory.getCouponDetailTarget();
            case GIFT_DETAIL:
            case GIFT_DETAIL_ACTION_CODE:
                return factory.getGiftDetailTarget();

            case LOGIN_WITHOUT_CLEAR:
                return factory.getLoginWithoutClearTarget();

            case GP_TO_EDK_SLIDER:
                return factory.getGplusToEdkSliderTarget();

            case SHOPPINGLIST_SCANNER:
                return factory.getShoppingListScanner();
            case TRACING_SCANNER:
                return factory.getTracingScanner();
            case ACTIONCODE:
                return factory.getActionCodeTarget();
            case ACTIONCODE_SUB:
                return factory.getActioncodeSubTarget();
            case ACTION_CODE_STAGE:
                return factory.getActionCodeStageTarget();
            case ACTION_CODE_SHOP_FINDER:
                // The action code shop finder reuses the shop search sub target, the same one
                // SHOP_SEARCH_SUB gets.
                return factory.getShopSearchSubTarget();
        }
        return factory.getOverviewTarget();
    }

}
