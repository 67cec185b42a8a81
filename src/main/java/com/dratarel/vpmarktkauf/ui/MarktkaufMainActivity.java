/*
 * Main screen that hosts one content fragment at a time in R.id.content and turns navigation
 * targets, resolved by a NavigationRouter from intent URIs, into fragments, separate activities or
 * the checked drawer item. The presenter reports shops, payment state and login state back through
 * the view methods. These switch between the normal overview and a shop-less overview with its own
 * theme, and hide or show the floating pay button. onCreate wires everything in a fixed order:
 * injection, layout, SMS receivers, pay button, navigation, presenter, coupon menu item,
 * authentication watching, then the one-time app-change dialog and the stored abandonment flag.
 */
package com.dratarel.vpmarktkauf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.dratarel.vpmarktkauf.MarktkaufApplication;
import com.dratarel.vpmarktkauf.R;
import com.dratarel.vpmarktkauf.ui.appchange.AppAbadonmentActivity;
import com.dratarel.vpmarktkauf.ui.appchange.AppChangeOverlayDialog;
import com.dratarel.vpmarktkauf.ui.appchange.AppChangeOverviewActivity;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.navigation.MainMenu;
import de.raldetec.app.navigation.NavigationBuilder;
import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.navigation.NavigationTargetView;
import de.raldetec.app.navigation.ui.NavigationDelegate;
import de.raldetec.app.service.NetworkChangeReceiver;
import de.raldetec.app.service.SmsReceiver;
import de.raldetec.app.ui.AppAbandonmentView;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.ToolbarType;
import de.raldetec.app.ui.error.BaseSnackBar;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopContract;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.app.util.UiCoreUtils;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.Feature;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.util.CoreUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.EnumSet;
import java.util.Objects;

import javax.inject.Inject;

public class MarktkaufMainActivity extends BaseActivity implements MarktkaufMainContract.View, NavigationTargetView, AppAbandonmentView {
    /**
     * Started in onResume and disposed in onPause, so the transaction check only runs while the
     * screen is in the foreground; set by MarktkaufMainActivity_MembersInjector.
     */
    @Inject protected CheckTransactionUseCase checkTransactionUseCase;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private NavigationRouter navigationRouter;
    private NavigationDelegate navigationDelegate;
    private PaymentAwareShopContract.Presenter presenter;
    /**
     * Target whose fragment is currently installed; stays null until showFragment first replaces
     * the content, and is not updated for targets that open another activity.
     */
    private NavigationTarget currentTarget;

    private FloatingActionButton paymentButton;

    /**
     * True while the installed fragment belongs to OVERVIEW or OVERVIEW_NO_SHOP; onBackPressed
     * uses it to choose between the default back handling and starting this activity again.
     */
    private boolean isHome;

    /**
     * Starts empty, so an OVERVIEW target shows the shop-less fragment until onShopsLoaded
     * delivers the list.
     */
    private ShopList shops = new ShopList();
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final SmsReceiver smsReceiver = new SmsReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before handleAuthentication and initMenuForPayment, which read the
        // injected data sources of the base class.
        MarktkaufApplication.getMarktkaufDataComponent().inject(this);

        setContentView(R.layout.activity_marktkauf_main);

        MarktkaufApplication app = (MarktkaufApplication) getApplicationContext();
        UiCoreUtils.setupExtendedDebug(this, app.globalPreferencesManager);

        SmsRetriever.getClient(this).startSmsRetriever();
        final IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // The same receiver gets a second registration with its own filter, and this one needs no
        // sender permission.
        if (((BaseApplication) getApplicationContext()).isTesting()) {
            // add test action ("pseudo-receive sms")
            registerReceiver(smsReceiver, new IntentFilter(SmsReceiver.Companion.getTEST_ACTION()));
        }

        // Only a broadcaster holding the Play services SEND permission can deliver
        // SMS_RETRIEVED_ACTION to the receiver.
        registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

        // The pay button must exist before initNavigation, because showing the first target can
        // reach showShopLessTheme and then showPayment, which sets the button's visibility.
        initPaymentButton();
        initNavigation();


        // Created after the button and router exist; the view callbacks showPayment and
        // onShopsLoaded read paymentButton, currentTarget and navigationRouter.
        presenter = new MarktkaufMainPresenter(this);
        presenter.onCreate();

        initMenuForPayment();

        handleAuthentication();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean sawAppChange = preferences.getBoolean("SAW_APP_CHANGE_DIALOG", false);

        // The flag is written right after the dialog is shown, not when it is dismissed, so the
        // dialog appears only on the first launch for the stored preferences.
        if (!sawAppChange) {
            AppChangeOverlayDialog dialog = new AppChangeOverlayDialog();
            showDialog(dialog);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("SAW_APP_CHANGE_DIALOG", true);
            edit.apply();
        }

        boolean isAbandoned = preferences.getBoolean("IS_APP_ABANDONED", false);

        // Once showAbandonmentView has stored the flag, every later launch opens the abandonment
        // screen on top of this one.
        if (isAbandoned) {
            showAbandonmentView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkTransactionUseCase.invoke();
    }

    @Override
    protected void onPause() {
        checkTransactionUseCase.dispose();

        super.onPause();
    }

    @Override
    public void showAbandonmentView() {
        // The flag is stored before the screen starts so that onCreate reopens it on every
        // following launch.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("IS_APP_ABANDONED", true);
        edit.apply();

        Intent intent = AppAbadonmentActivity.getStartIntent(this);
        startActivity(intent);
    }

    private boolean onPaymentDebugClicked(final View view) {
        presenter.payDebug();

        // Returning false leaves the long press unconsumed, so the framework still delivers the
        // normal click when the finger lifts.
        return false;
    }

    private void onPaymentClicked(final View view) {
        presenter.pay();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_toolbar, menu);

        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press.
        if (navigationDelegate.closeDrawer()) {
            return;
        }
        // Away from the overview, back starts this activity again rather than finishing it; only
        // on an overview does the default handling run.
        if (!isHome) {
            final Intent intent = new Intent(this, MarktkaufMainActivity.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final Uri uri = intent.getData();
        // The new intent is not stored with setIntent, so showFragment still falls back to the
        // extras of the intent that created the activity.
        final NavigationTarget target = navigationRouter.fromUri(uri);
        showTarget(target);
    }

    public NavigationRouter getNavigationRouter() {
        return navigationRouter;
    }

    /**
     * Removes all registered disposables.
     */
    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        presenter.onDestroy();
        super.onDestroy();
        // The receiver is unregistered after the base class teardown; one unregister call removes
        // both registrations made in onCreate.
        unregisterReceiver(smsReceiver);
    }


    /* * * * * * * * * *
     * View
     * * * * * * * * * */

    @Override
    public void showTarget(final NavigationTarget target) {
        // A target that opens its own activity skips the fragment logic and leaves the checked
        // drawer item unchanged.
        if (target.newActivity() != null) {
            startActivity(target.newActivity());
        } else {

            final MainMenu mainMenu = target.getMainMenu();
            // Passing an empty Bundle keeps showFragment from forwarding the intent's extras to
            // the shop-less fragment.
            if (MainMenu.OVERVIEW == mainMenu && shops.isEmpty()) {
                // don't show the overview if the user holds no shop
                showFragment(getShopLessTarget(), new Bundle());
            } else if (MainMenu.APPCHANGE == mainMenu) {
                Intent intent = AppChangeOverviewActivity.Companion.getStartIntent(this);
                startActivity(intent);
            } else {
                // show the target
                showFragment(target, null);
            }
            // The checked item follows the requested target, so a redirected OVERVIEW still checks
            // OVERVIEW, and APPCHANGE is checked although it opened another activity.
            navigationDelegate.setCheckedMenu(target.getMainMenu());
        }
    }

    @Override
    public void showNoShopSelected() {
        paymentButton.setVisibility(View.GONE);
        showDialog(DialogUtil.getNoShopSelected(getBaseContext()));
    }

    @Override
    public void collectAndPay(final PaymentStatus paymentStatus) {
        ShopUtil.collectAndPay(this, paymentStatus);
    }

    @Override
    public void collectAndPayDebug(PaymentStatus paymentStatus) {
        ShopUtil.collectAndPayDebug(this);
    }

    @Override
    public void setPaymentLoading(final boolean loading) {
        paymentButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserAccountError() {
        // requireNonNull throws if the base class returns no snackbar anchor; the retry action
        // hands control back to presenter.onUserReloadAction.
        BaseSnackBar.createSnackBarError(this, Objects.requireNonNull(getSnackbarAnchor()),
                getString(R.string.Error_CheckConnection),
                getString(R.string.Network_Unreachable_Retry),
                view -> presenter.onUserReloadAction())
                .show();
    }

    @Override
    public void showPayment(final boolean show) {
        // All three conditions must hold: with currentTarget null, or with ShopLessStartFragment
        // installed, the button stays hidden even when show is true; getShopLessTarget is rebuilt
        // just to read its fragment class.
        final boolean showPaymentButton = currentTarget != null && currentTarget.getFragmentClass() != getShopLessTarget().getFragmentClass() && show;
        paymentButton.setVisibility(showPaymentButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShopsLoaded(@NonNull ShopList shops) {
        this.shops = shops;

        // The screen is rerouted only while an overview is shown, through a fresh OVERVIEW target
        // so showTarget re-checks the list. On OVERVIEW_NO_SHOP with two shops the real overview
        // replaces the shop-less one; with an empty list the shop-less fragment stays, since
        // showFragment skips a fragment of the same class.
        if (currentTarget != null && EnumSet.of(MainMenu.OVERVIEW, MainMenu.OVERVIEW_NO_SHOP).contains(currentTarget.getMainMenu())) {
            final NavigationTarget target = navigationRouter.fromMenuId(MainMenu.OVERVIEW.menuId);
            showTarget(target);
        }
    }

    @Override
    public void initNavigation(final boolean loggedIn, final boolean hasPayment) {
        final NavigationView v = findViewById(R.id.nav_view);
        // Clearing first keeps inflated menus from piling up; the two flags pick one of three
        // drawer menus, and hasPayment is ignored when logged out.
        v.getMenu().clear();

        if (loggedIn) {
            if (hasPayment) {
                v.inflateMenu(R.menu.activity_main_drawer_logged_in);
            } else {
                v.inflateMenu(R.menu.activity_main_drawer_logged_in_no_payment);
            }
        } else {
            v.inflateMenu(R.menu.activity_main_drawer_logged_out);
        }
    }


    /* * * * * * * * * *
     * Helpers
     * * * * * * * * * */

    private void handleAuthentication() {
        // errorDataSource, settingsDataSource, userRepository and nonStickyObservables come from
        // BaseActivity.
        final Disposable additionalAuthenticationDisposable = errorDataSource
                .observeAdditionalAuthentication()
                .flatMap(errorLiveEvent -> {
                    final AuthenticationException authenticationError = (AuthenticationException) errorLiveEvent.getError();
                    // The user is logged out only when the event is an error, its cause is known,
                    // FORCE_LOGIN is not supported and the credentials are invalid; any other
                    // event maps to false and changes nothing.
                    if (errorLiveEvent.isError()
                            && !authenticationError.isUnknown()
                            && !settingsDataSource.isFeatureSupported(Feature.FORCE_LOGIN)
                            && authenticationError.isCredentialsInvalid()
                    ) {
                        // logout has to complete before true is emitted, so restartApp only runs
                        // after the logout has finished.
                        return userRepository
                                .logout()
                                .andThen(Observable.just(true));
                    } else {
                        return Observable.just(false);
                    }
                })
                .subscribe(isLoggedOut -> {
                    if (isLoggedOut) {
                        restartApp();
                    }
                });
        // Kept with the base class's nonStickyObservables, not with compositeDisposable.
        nonStickyObservables.add(additionalAuthenticationDisposable);
    }

    private void initMenuForPayment() {
        final Disposable userDisposable = userRepository.observeUser()
                .subscribe(dbUser -> {
                    final boolean mustShowCoupons = mustShowCoupons(dbUser);
                    // The item is looked up on each user emission, so it refers to whichever
                    // drawer menu is inflated at that moment.
                    final MenuItem couponsItem = ((NavigationView) findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_coupons);
                    couponsItem.setVisible(mustShowCoupons);
                });
        nonStickyObservables.add(userDisposable);
    }

    private boolean mustShowCoupons(final DbUser dbUser) {
        // Coupons show when cardId is 0 or the active shop takes payments: cardId 7 with an active
        // shop of type NONE hides them, and so does cardId 7 with no active shop.
        return dbUser.cardId == 0
                || (dbUser.shops.getActiveShop() != null && dbUser.shops.getActiveShop().paymentType != PaymentType.NONE);
    }

    /**
     * Built anew on every call; its Theme_MarktkaufNoShop theme is what showFragment checks to
     * switch on the shop-less styling, and its OVERVIEW_NO_SHOP menu keeps isHome true.
     */
    private static NavigationTarget getShopLessTarget() {
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_overview)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ShopLessStartFragment.class)
                .setCloseType(CloseType.HOME_INVERTED)
                .setThemeId(R.style.Theme_MarktkaufNoShop)
                .setMainMenu(MainMenu.OVERVIEW_NO_SHOP)
                .build();
    }

    private void showShopLessTheme(final boolean show) {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        final View label = findViewById(R.id.toolbar_title);
        // Default colour, kept for the status bar only when no branch below replaces it, for
        // example when leaving the shop-less look below API 23.
        @ColorInt int statusBarColor = ContextCompat.getColor(getBaseContext(), R.color.marktkaufGrey);

        // adjust text color, background color and toolbar icon
        final View navigationView = toolbar.getRootView();

        if (show) {
            setTransparentToolbar();
            setAppbarShadow(false);
            navigationView.setBackgroundResource(R.drawable.bg_overview_shop_less);
            // For the shop-less look, API 21 and 22 get marktkaufGreen and API 23 and up a
            // transparent bar; clearing every system UI flag there also drops the light-status-bar
            // flag set by the normal look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarColor = ContextCompat.getColor(getBaseContext(), R.color.marktkaufGreen);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    navigationView.setSystemUiVisibility(0);
                    statusBarColor = Color.TRANSPARENT;
                }
            }
            // The shop-less look always hides the pay button.
            showPayment(false);
        } else {
            toolbar.setBackgroundResource(R.color.marktkaufWhite);
            setAppbarShadow(true);
            toolbar.setNavigationIcon(R.drawable.ic_menu_home);
            label.setVisibility(View.VISIBLE);
            toolbar.setBackgroundResource(R.color.marktkaufWhite);
            setAppbarShadow(true);
            // On API 23 and up the normal look gets a white bar with dark icons; statusBarColor is
            // applied again at the end.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.marktkaufWhite));
                navigationView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            navigationView.setBackgroundResource(R.color.marktkaufGrey1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarColor = ContextCompat.getColor(getBaseContext(), R.color.marktkaufWhite);
            }
        }

        // Below API 21 the status bar colour is never changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor);
        }
    }

    private void initNavigation() {
        // init the navigation
        navigationRouter = BaseApplication.getNavigationComponent(this).getNavigationRouter();

        navigationDelegate = new NavigationDelegate.Builder(this)
                .addNavigationButton(findViewById(R.id.nav_imprint))
                .addNavigationButton(findViewById(R.id.nav_contact))
                .setHomeAsUpIcon(R.drawable.ic_menu_home)
                .build();

        // The launching intent's data URI picks the first screen.
        final Uri startUri = getIntent().getData();
        final NavigationTarget startTarget = navigationRouter.fromUri(startUri);

        showTarget(startTarget);
    }

    private void initPaymentButton() {
        // init the payment button
        paymentButton = findViewById(R.id.fab_pay);

        paymentButton.setOnClickListener(this::onPaymentClicked);

        if (CoreUtils.isDebugOrTestVersion(this)) {
            paymentButton.setOnLongClickListener(this::onPaymentDebugClicked);
        }
    }

    /**
     * Shows a fragment.
     *
     * @param target       NavigationTarget with data of the fragment
     * @param shownBundle the argument bundle to pass to the fragment.
     */
    private void showFragment(NavigationTarget target, @Nullable Bundle shownBundle) {
        final Class<?> newFragment = target.getFragmentClass();

        if (newFragment != null) {
            // The theme, toolbar, close type and shop-less styling are applied on every call, even
            // when the same fragment class stays in place.
            getActivity().setTheme(target.getThemeResId());

            handleToolbarType(target.getTitleResId(), target.getToolbarType());
            setCloseType(target.getCloseType());

            final String clazzName = newFragment.getName();
            final String intentTag = "CONTENT_FRAGMENT";

            final Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(intentTag);

            // Show the shop-less theme if the target uses it.
            showShopLessTheme(target.getThemeResId() == R.style.Theme_MarktkaufNoShop);

            // Show the new fragment if it's a new one
            if (currentFragment == null || !currentFragment.getClass().equals(newFragment)) {
                // Create the bundle
                final Bundle bundle = shownBundle == null ? getIntent().getExtras() : shownBundle;

                // Show the fragment
                final Fragment fragment = Fragment.instantiate(this, clazzName, bundle);

                // commitNowAllowingStateLoss runs the replace at once, so the next
                // findFragmentByTag already sees the new fragment, and it does not throw after the
                // state has been saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, fragment, intentTag)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commitNowAllowingStateLoss();

                // isHome and currentTarget change only when a fragment is actually replaced; a
                // target with the same fragment class leaves both as they were.
                isHome = EnumSet.of(MainMenu.OVERVIEW, MainMenu.OVERVIEW_NO_SHOP)
                                 .contains(target.getMainMenu());
                currentTarget = target;

                // The network check runs only when an earlier fragment is replaced, not for the
                // first one.
                if (currentFragment != null) {
                    NetworkChangeReceiver.checkNetworkState(getApplicationContext());
                }
            }
        }
    }

    @Override
    public void showCheckout(int listSize) {
        // nothing to do here
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
