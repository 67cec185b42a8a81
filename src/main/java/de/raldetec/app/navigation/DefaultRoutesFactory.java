/*
 * Builds the NavigationTarget for each screen of the app, one factory method per route, and each
 * method runs a fresh NavigationBuilder chain. The chain sets the host scheme, toolbar type,
 * fragment class, close control, theme and, on some routes, a title. Routes take one of two
 * shapes: most pass an intent (usually from SubActivity.getNavigationIntent) to startNewActivity
 * so the screen opens in its own activity, while main-menu routes set a MainMenu entry and pass no
 * intent. The Activity given to the constructor is the context for every intent built here. The
 * injected user and payment data sources are read only by the coupons and pay routes.
 */
package de.raldetec.app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.NoShopsFoundFragment;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.navigation.ui.DummyFragment;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.ToolbarType;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.account.AccountFragment;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodeFragment;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStageFragment;
import de.raldetec.app.ui.checkout.CheckoutFragment;
import de.raldetec.app.ui.contact.ContactFragment;
import de.raldetec.app.ui.coupons.autoactive.VouchersOverviewFragment;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStageFragment;
import de.raldetec.app.ui.infoslider.InfoPagerFragment;
import de.raldetec.app.ui.login.CouponLoginIntroFragment;
import de.raldetec.app.ui.login.LoginFragment;
import de.raldetec.app.ui.offer.OfferListFragment;
import de.raldetec.app.ui.offer.detail.OfferDetailFragment;
import de.raldetec.app.ui.offer.handout.HandoutOfferFragment;
import de.raldetec.app.ui.payment.PaymentIntroFragment;
import de.raldetec.app.ui.payment.PaymentPendingFragment;
import de.raldetec.app.ui.payment.debug.PaymentDebugFragment;
import de.raldetec.app.ui.payment.pay.LimitExpiredFragment;
import de.raldetec.app.ui.payment.pay.PinFragment;
import de.raldetec.app.ui.payment.registration.IbanInfoFragment;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationSuccessFragment;
import de.raldetec.app.ui.payment.registration.SepaInfoFragment;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingFragment;
import de.raldetec.app.ui.receipt.ReceiptFragment;
import de.raldetec.app.ui.receipt.detail.ReceiptDetailFragment;
import de.raldetec.app.ui.shoppinglist.ShoppingListFragment;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerFragment;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.app.ui.status.StatusPagerFragment;
import de.raldetec.app.ui.status.stage.StatusStageFragment;
import de.raldetec.app.ui.tracing.TracingScannerFragment;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Inject;

/**
 * Caches no targets: every getter builds a new NavigationTarget, and usually a new Intent, on each
 * call. State read while building, such as the user's card id, therefore reflects the moment of
 * the call. Methods without a modifier are package-private, so only code in this navigation
 * package can call them, while the public ones are open to any caller.
 */
public abstract class DefaultRoutesFactory {

    /**
     * Context for every intent created here; protected so subclasses can build their own intents
     * with it.
     */
    final protected Activity activity;

    protected DefaultRoutesFactory(Activity activity) {
        this.activity = activity;
        // The @Inject fields below have no initializers, so nothing overwrites the injected values
        // after this line. Without this call userDataSource and paymentDataSource stay null, and
        // getCouponsTarget and getPayTarget would throw a NullPointerException.
        BaseApplication.getDataComponent().inject(this);
    }

    /**
     * Read with a blocking call in getCouponsTarget and passed on to ShopUtil in getPayTarget.
     */
    @Inject
    UserDataSource userDataSource;

    /**
     * Read only in getPayTarget, for its cached payment status.
     */
    @Inject
    PaymentDataSource paymentDataSource;

    /**
     * Intro route shown as DummyFragment in its own SubActivity, with a custom toolbar and no
     * close control.
     */
    public NavigationTarget getIntroTarget() {
        // Every route here built from SubActivity.getNavigationIntent passes the same scheme id to
        // that call and to setHost, so the intent and the target name the same route.
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_intro);
        // setFlags replaces any flags the navigation intent already carried. NEW_TASK together
        // with CLEAR_TASK makes the started activity the root of a freshly cleared task, so back
        // cannot return to screens that were open before.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_intro)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(DummyFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Status pager in its own activity with a close control; getUserTransactionsTarget shows the
     * same StatusPagerFragment under another host with no close control.
     */
    NavigationTarget getUserStatusTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_user_status);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_user_status)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(StatusPagerFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * SEPA info page in its own activity with a title and a close control; it matches
     * getIbanInfoTarget apart from host, fragment and title.
     */
    NavigationTarget getSepaTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_sepa_info);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_sepa_info)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(SepaInfoFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_VerifyData_SEPATitle)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * IBAN info page, built the same way as getSepaTarget.
     */
    NavigationTarget getIbanInfoTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_iban_info);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_iban_info)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(IbanInfoFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_IBAN_Info_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Receipt detail in its own activity with a back control rather than a close control. It calls
     * startNewActivity before setTitleId, unlike most routes here.
     */
    NavigationTarget getReceiptDetailTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_receipt_detail_activity);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_receipt_detail_activity)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ReceiptDetailFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .setTitleId(R.string.Title_ReceiptDetails)
                .build();
    }

    /**
     * Same fragment as getUserStatusTarget but under the transactions host and without a close
     * control, so the user cannot leave it through the toolbar.
     */
    NavigationTarget getUserTransactionsTarget() {

        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_user_transactions);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_user_transactions)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(StatusPagerFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Shown when no shops are found: a WE_LOVE toolbar and a close control in its own activity.
     */
    NavigationTarget getNoShopsTarget() {

        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_noshopsfound);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_noshopsfound)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(NoShopsFoundFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Limit-exceeded screen in its own activity, using the white theme with a custom toolbar.
     */
    NavigationTarget getPaymentLimitExceededTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_limit_exceeded);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_limit_exceeded)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(LimitExpiredFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec_White)
                .setTitleId(R.string.Title_EnterPIN)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Shares the scheme_sub_shops host with getShopSearchSubTarget. This variant uses a custom
     * toolbar and sets no menu entry, so the target a caller gets depends on the method it calls,
     * not on the host.
     */
    NavigationTarget getSubShopsTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_sub_shops);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_sub_shops)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(ShopsFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.ApplicationShortcuts_SelectShop)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Info slider with InfoPagerFragment, a light close control and the dark-status-bar theme.
     */
    NavigationTarget getGplusToEdkSliderTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_gp_to_edk_slider);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_gp_to_edk_slider)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(InfoPagerFragment.class)
                .setCloseType(CloseType.CLOSE_LIGHT)
                .setThemeId(R.style.Theme_Raldetec_DarkStatusbar)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Main-menu action code route: it carries no intent to start, only the ACTIONCODE menu entry
     * with a HOME close control and a title.
     */
    NavigationTarget getActionCodeTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_actioncode)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ActionCodeFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.ACTIONCODE)
                .setTitleId(R.string.Menu_ActionCodes)
                .build();

    }

    /**
     * Same fragment and title as getActionCodeTarget under a separate host, but with no menu entry
     * and a light close control instead of HOME.
     */
    NavigationTarget getActioncodeSubTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_sub_actioncode)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ActionCodeFragment.class)
                .setCloseType(CloseType.CLOSE_LIGHT)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.Menu_ActionCodes)
                .build();

    }

    /**
     * Starts no activity yet marks ACTIONCODE as its menu entry, and pairs it with a light close
     * control rather than HOME.
     */
    NavigationTarget getActionCodeStageTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_action_code_stage)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ActionCodeStageFragment.class)
                .setCloseType(CloseType.CLOSE_LIGHT)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.ACTIONCODE)
                .setTitleId(R.string.ActionCodes_Process_Title)
                .build();
    }

    /**
     * Public shopping-list barcode scanner route, opened in its own activity with a close control.
     */
    public NavigationTarget getShoppingListScanner() {

        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_shoppinglist_scanner);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_shoppinglist_scanner)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ShoppingListScannerFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.Title_BarcodeScanner)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Public tracing QR scanner route, built the same way as getShoppingListScanner under its own
     * host and title.
     */
    public NavigationTarget getTracingScanner() {

        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_tracing_scanner);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_tracing_scanner)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(TracingScannerFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.Tracing_QrcodeScanner_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Three routes reuse CheckoutFragment. This one has a back control and the white theme.
     * getReceiptCancelationTarget and getPaymentTarget have no close control and the paper-white
     * theme. Only the host and title tell the three apart.
     */
    NavigationTarget getCheckoutTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_shop_checkout);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_shop_checkout)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(CheckoutFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec_White)
                .setTitleId(R.string.Title_Checkout)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Receipt cancellation, run through CheckoutFragment with its own host and the cancel-checkout
     * title.
     */
    NavigationTarget getReceiptCancelationTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_receipt_cancellation);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_receipt_cancellation)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(CheckoutFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec_Paper_White)
                .setTitleId(R.string.Title_CancelCheckout)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Payment route, identical to getReceiptCancelationTarget except for host and title.
     */
    NavigationTarget getPaymentTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_shop_payment);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_shop_payment)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(CheckoutFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec_Paper_White)
                .setTitleId(R.string.Title_Checkout)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Coupon stage in its own activity with a WE_LOVE toolbar and a close control.
     */
    NavigationTarget getCouponStageTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_coupons_stage);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_coupons_stage)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(CouponsStageFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * User status stage in its own activity; like getUserTransactionsTarget it offers no close
     * control.
     */
    NavigationTarget getUserStatusStageTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_user_status_stage);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_user_status_stage)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(StatusStageFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Main-menu shop search: no intent, no title, a WE_LOVE toolbar and the SHOP_SEARCH entry.
     */
    public NavigationTarget getShopSearchTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_shops)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(ShopsFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.SHOP_SEARCH)
                .build();
    }

    /**
     * Opens ShopsFragment in its own activity but still marks SHOP_SEARCH as its menu entry, which
     * getSubShopsTarget does not.
     */
    NavigationTarget getShopSearchSubTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_sub_shops);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_sub_shops)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ShopsFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .setTitleId(R.string.ApplicationShortcuts_SelectShop)
                .setMainMenu(MainMenu.SHOP_SEARCH)
                .build();
    }

    /**
     * Main overview route: DummyFragment with the OVERVIEW menu entry and no intent.
     */
    public NavigationTarget getOverviewTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_overview)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(DummyFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.OVERVIEW)
                .build();
    }

    /**
     * Main-menu offer list with a title and a HOME close control.
     */
    NavigationTarget getOffersTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_offers)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(OfferListFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.OFFERS)
                .setTitleId(R.string.Title_Offers)
                .build();
    }

    /**
     * Handout offers in their own activity with a back control and the catalogue title.
     */
    NavigationTarget getOffersHandoutTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_offers_handout);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_offers_handout)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(HandoutOfferFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .setTitleId(R.string.Title_Catalogue)
                .build();
    }

    /**
     * Builds its intent inside the chain rather than in a local variable; it still uses the same
     * scheme id as the host.
     */
    NavigationTarget getOfferDetailTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_offers_detail)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(OfferDetailFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.Title_Offers)
                .startNewActivity(SubActivity.getNavigationIntent(activity, R.string.scheme_offers_detail))
                .build();
    }

    /**
     * Main-menu shopping list with a title and a HOME close control.
     */
    NavigationTarget getShoppingListTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_shopping_list)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ShoppingListFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.SHOPPING_LIST)
                .setTitleId(R.string.Menu_ShoppingList)
                .build();
    }

    /**
     * The fragment is chosen when the target is built. A user who becomes activated afterwards
     * keeps the old fragment until this method is called again.
     */
    NavigationTarget getCouponsTarget() {
        // blockingFirst waits on the calling thread until observeUser emits, then takes the first
        // user. A card id above zero counts as activated, so cardId 0 gives
        // CouponLoginIntroFragment and cardId 12345 gives VouchersOverviewFragment. If the stream
        // completes without emitting, blockingFirst throws NoSuchElementException.
        final boolean isUserActivated = userDataSource.observeUser().blockingFirst().cardId > 0;
        final Class<? extends Fragment> targetFragment = isUserActivated
                ? VouchersOverviewFragment.class : CouponLoginIntroFragment.class;
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_coupons)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(targetFragment)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.COUPONS)
                .setTitleId(R.string.Menu_Coupons)
                .build();
    }

    /**
     * Main-menu pay route with no fragment; what it does depends on the intent ShopUtil returns.
     */
    NavigationTarget getPayTarget() {
        // Blocks until ShopUtil emits its first intent, built from the cached payment status and
        // the user data source.
        final Intent intent = ShopUtil.getCollectAndPayIntent(activity, paymentDataSource.getCachedPaymentStatus(), userDataSource,  true).blockingFirst();

        // TextUtils.isEmpty is true for a null or zero-length action, and then null is passed to
        // startNewActivity. Only an intent with a non-empty action is kept, so the target either
        // starts that intent or carries just its menu entry.
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_pay)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(null)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.PAY)
                .startNewActivity(TextUtils.isEmpty(intent.getAction()) ? null : intent)
                .build();
    }

    /**
     * Public main-menu route to AccountFragment with the PROFILE entry and a title.
     */
    public NavigationTarget getProfileTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_profile)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(AccountFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.PROFILE)
                .setTitleId(R.string.Menu_UserProfile)
                .build();
    }

    /**
     * Sets neither a fragment nor an intent. The target carries only its host, toolbar, HOME close
     * control, theme and the APPCHANGE menu entry.
     */
    public NavigationTarget getAppChangeTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_appchange)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(null)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.APPCHANGE)
                .build();
    }

    /**
     * Main-menu receipts list with a title and a HOME close control.
     */
    NavigationTarget getReceiptsTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_receipts)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ReceiptFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.RECEIPTS)
                .setTitleId(R.string.Menu_Receipts)
                .build();
    }

    /**
     * Opens the imprint page in WebviewActivity rather than SubActivity, so no fragment is set. It
     * still marks the IMPRINT menu entry and uses a back control instead of HOME.
     */
    NavigationTarget getImprintTarget() {
        final Intent startIntent = WebviewActivity.getStartIntent(activity, WebviewActivity.WebviewPage.IMPRINT);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_imprint)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(null)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.IMPRINT)
                .setTitleId(R.string.Menu_Contact)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Public main-menu route to ContactFragment with the CONTACT entry.
     */
    public NavigationTarget getContactTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_contact)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ContactFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.CONTACT)
                .setTitleId(R.string.Menu_Contact)
                .build();
    }

    /**
     * Same host and fragment as getPaymentSmsPendingTarget, but public and titled with the SMS
     * verification string rather than the payment registration info title.
     */
    public NavigationTarget getSmsValidationTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_sms_pending);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_sms_pending)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PaymentSmsPendingFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.Torroro_SMSVerification_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * The only route here with the THEME close type, paired with a white theme variant and the
     * enter-PIN title.
     */
    NavigationTarget getPinFragmentTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_pay_pin);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_pay_pin)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PinFragment.class)
                .setCloseType(CloseType.THEME)
                .setThemeId(R.style.Theme_Raldetec_White_Close)
                .setTitleId(R.string.Title_EnterPIN)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Payment registration success in its own activity with a WE_LOVE toolbar and no close
     * control.
     */
    public NavigationTarget getPaymentSuccessTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_success);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_success)
                .setToolbarType(ToolbarType.WE_LOVE)
                .setFragment(PaymentRegistrationSuccessFragment.class)
                .setCloseType(CloseType.NONE)
                .setThemeId(R.style.Theme_Raldetec)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Payment registration intro in its own activity with a close control.
     */
    public NavigationTarget getPaymentIntroTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_intro);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_intro)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PaymentIntroFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_Info_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Payment pending screen, built like getPaymentIntroTarget and sharing its title.
     */
    public NavigationTarget getPaymentPendingTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_pending);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_pending)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PaymentPendingFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_Info_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Package-private twin of getSmsValidationTarget with the payment registration info title.
     */
    NavigationTarget getPaymentSmsPendingTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_sms_pending);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_sms_pending)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PaymentSmsPendingFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_Info_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Payment debug screen in its own activity; it reuses the payment registration info title.
     */
    NavigationTarget getPaymentDebugTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_payment_debug);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_payment_debug)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(PaymentDebugFragment.class)
                .setCloseType(CloseType.CLOSE)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(R.string.PaymentRegistration_Info_Title)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Login route that clears the task before starting, like getIntroTarget.
     * getLoginWithoutClearTarget opens the same LoginFragment without touching the task stack.
     * Both pass -1 as the title id instead of a string resource.
     */
    NavigationTarget getLoginTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_login);
        // Same flag pair as in getIntroTarget, so after login starts the back stack holds no
        // earlier screen.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_login)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(LoginFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(-1)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Separate host from getLoginTarget and no flags set, so the login activity is pushed on top
     * of the current task.
     */
    NavigationTarget getLoginWithoutClearTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_login_without_clear);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_login_without_clear)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(LoginFragment.class)
                .setCloseType(CloseType.BACK)
                .setThemeId(R.style.Theme_Raldetec)
                .setTitleId(-1)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Coupon detail over a transparent light theme with a dark close control.
     */
    NavigationTarget getCouponDetailTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_coupon_detail);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_coupon_detail)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(CouponDetailFragment.class)
                .setCloseType(CloseType.CLOSE_DARK)
                .setThemeId(R.style.Theme_Raldetec_Transparent_Light)
                .startNewActivity(startIntent)
                .build();
    }

    /**
     * Gift detail is the reverse of getCouponDetailTarget: a transparent dark theme with a light
     * close control.
     */
    NavigationTarget getGiftDetailTarget() {
        final Intent startIntent = SubActivity.getNavigationIntent(activity,
                R.string.scheme_gift_certificate_detail);

        return NavigationBuilder.create()
                .setHost(R.string.scheme_gift_certificate_detail)
                .setToolbarType(ToolbarType.CUSTOM)
                .setFragment(GiftDetailFragment.class)
                .setCloseType(CloseType.CLOSE_LIGHT)
                .setThemeId(R.style.Theme_Raldetec_Transparent_Dark)
                .startNewActivity(startIntent)
                .build();
    }

}
