/*
 * onCreate injects the data sources and binds the app-start service, and onResume and onPause hook
 * the activity into network change callbacks. onStop and onDestroy dispose the two subscription
 * groups, and onDestroy also unbinds the service. Screens set the toolbar up in two calls after
 * their layout exists: handleToolbarType picks a title, a logo or a hidden app bar and decides the
 * shadow, and setCloseType installs the navigation icon and whether it finishes the activity. Only
 * one snack bar is tracked, so a new one or a regained connection dismisses the previous one.
 */
package de.raldetec.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;

import de.raldetec.InitApplicationContext;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.AppStartedServiceConnection;
import de.raldetec.app.service.NetworkChangeReceiver;
import de.raldetec.app.ui.common.dialog.RaldetecDialogFragment;
import de.raldetec.app.ui.shops.ShopsViewType;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base of the app's activities: injects the data sources, runs the toolbar (title, logo, close
 * button, shadow), shows dialogs and snack bars, and keeps the favourite shops when a shop card
 * of one of its fragments is marked.
 */
public abstract class BaseActivity extends AppCompatActivity implements ShopCardView.OnFavoriteChangeListener, NetworkChangeReceiver.NetworkConnectivityListener {

    /**
     * The shadow height is given in dp and converted to pixels in setAppbarShadow, for example 4
     * dp × density 2.0 = 8 px.
     */
    private static final int APPBAR_ELEVATION_DP = 4;

    /**
     * The injected fields stay null until onCreate has called inject, so subclasses may use them
     * only after super.onCreate.
     */
    @Inject
    protected UserDataSource userRepository;

    @Inject
    protected AnalyticsManager analyticsManager;

    @Inject
    protected ShopDataSource shopDataSource;

    @Inject
    protected PaymentDataSource paymentDataSource;

    @Inject
    protected SettingsDataSource settingsDataSource;

    @Inject
    protected GenussPreferencesDataSource genussPreferencesManager;

    @Inject
    protected ErrorDataSource errorDataSource;

    @Inject
    protected Sdk sdk;

    /** Disposed when the activity stops. */
    protected final CompositeDisposable nonStickyObservables = new CompositeDisposable();
    /**
     * These subscriptions live until onDestroy, so a favourite save started just before the
     * activity stops still completes.
     */
    private final CompositeDisposable stickyObservables = new CompositeDisposable();
    /**
     * The service is bound in onCreate and unbound in onDestroy. The two calls must stay paired,
     * or unbindService throws for a connection that was never bound.
     */
    private final AppStartedServiceConnection appStartedServiceConnection = new AppStartedServiceConnection();

    /**
     * Remembered so that onOptionsItemSelected can tell whether the home item finishes the
     * activity. It defaults to NONE, which never finishes.
     */
    private CloseType closeType = CloseType.NONE;
    /**
     * Set only by handleToolbarType and read by hasToolbarShadow. Calling setAppbarShadow directly
     * changes the elevation but not this flag.
     */
    private boolean toolbarShadow = true;
    /**
     * The snack bar currently shown, if any; showSnackBar keeps at most one of them at a time.
     */
    @Nullable
    private Snackbar snackbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the data sources are ready for subclasses once
        // their super call returns.
        BaseApplication.getDataComponent().inject(this);
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(new Intent(this, AppStartedEventService.class), appStartedServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only while the activity is resumed and removed in onPause, so
        // connectivity changes arriving in the background are not delivered to it.
        NetworkChangeReceiver.registerListener(this, this);
    }

    @Override
    protected void onPause() {
        NetworkChangeReceiver.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() rather than dispose() keeps the composite usable, so subscriptions added after
        // the next onStart still work.
        nonStickyObservables.clear();
    }

    @Override
    protected void onDestroy() {
        stickyObservables.clear();
        unbindService(appStartedServiceConnection);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item is consumed here only for close types that finish the activity. All other
        // types fall through to the default handling.
        if (item.getItemId() == android.R.id.home && isClosing(closeType)) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDialog(DialogFragment dialog) {
        // A finishing or destroyed activity gets no dialog. All dialogs share one fragment tag.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show(getSupportFragmentManager(), RaldetecDialogFragment.DIALOG);
        }
    }

    /**
     * Shows the close button of the type in the toolbar; all but the home types finish the activity.
     */
    public void setCloseType(CloseType closeType) {
        this.closeType = closeType;
        // A layout without a toolbar returns early, but the close type is already stored, so home
        // handling in onOptionsItemSelected still applies.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        // The toolbar becomes the support action bar only on the first call; later calls reuse the
        // action bar that is already set.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        // An indicator of -1 means the type has no icon of its own. NONE then hides the up button,
        // and any other such type leaves the current state as it is.
        if (closeType.getIndicator() != -1) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(closeType.getIndicator());
        } else if (closeType == CloseType.NONE) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (isClosing(closeType)) {
            // Closing types also finish directly on a tap of the navigation icon. Other types keep
            // whatever click listener the toolbar already has.
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    /**
     * Shows the title of the screen, the brand logo, or hides the toolbar for a screen with its own.
     */
    public void handleToolbarType(@StringRes int titleResId, ToolbarType toolbarType) {
        View appbar = findViewById(R.id.appbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        if (appbar != null) {
            // CUSTOM hides the whole app bar, and the shadow flag below is turned off with it.
            appbar.setVisibility(toolbarType == ToolbarType.CUSTOM ? View.GONE : View.VISIBLE);
        }
        toolbarShadow = toolbarType != ToolbarType.CUSTOM;
        if (title != null) {
            // A title shows only for TITLE with a real resource id. Every other combination clears
            // the text, so a title from an earlier target does not stay.
            title.setText(toolbarType == ToolbarType.TITLE && titleResId != NavigationTarget.NO_RES_ID ? getString(titleResId) : null);
        }
        if (toolbar != null) {
            if (toolbarType == ToolbarType.WE_LOVE) {
                // The logo is cleared for every type but WE_LOVE, so it does not remain after the
                // toolbar type changes.
                toolbar.setLogo(R.drawable.img_logo);
            } else {
                toolbar.setLogo(null);
            }
        }
        setAppbarShadow(toolbarShadow);
    }

    public void setTransparentToolbar() {
        View appbar = findViewById(R.id.appbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (appbar != null) {
            appbar.setBackgroundColor(Color.TRANSPARENT);
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setAppbarShadow(boolean show) {
        View appbar = findViewById(R.id.appbar);
        if (appbar != null) {
            // For example, 4 dp × density 3.0 gives 12 px. Passing false sets the elevation to 0
            // without touching toolbarShadow.
            appbar.setElevation(show ? APPBAR_ELEVATION_DP * getResources().getDisplayMetrics().density : 0);
        }
    }

    /**
     * @return whether the toolbar of the current screen has a shadow
     */
    public boolean hasToolbarShadow() {
        return toolbarShadow;
    }

    /**
     * @return the view snack bars are shown in
     */
    @Nullable
    public View getSnackbarAnchor() {
        View root = findViewById(R.id.root);
        // Falls back to the window's content view when the layout has no R.id.root view.
        return root != null ? root : findViewById(android.R.id.content);
    }

    public void showSnackBar(Snackbar snackbar) {
        // The previous snack bar is dismissed first, so only the newest one stays tracked and
        // dismissable.
        dismissSnackbar();
        this.snackbar = snackbar;
        snackbar.show();
    }

    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Shows the no-connection snack bar while the device is offline.
     */
    @Override
    public void onConnectivityChanged(NetworkChangeReceiver.NetworkStatus status) {
        // Any status other than the two connected ones shows an indefinite snack bar. It replaces
        // any snack bar on screen and stays until a connected status dismisses it.
        if (status == NetworkChangeReceiver.NetworkStatus.CONNECTED_WIFI || status == NetworkChangeReceiver.NetworkStatus.CONNECTED_MOBILE) {
            dismissSnackbar();
        } else {
            showSnackBar(Snackbar.make(getSnackbarAnchor(), R.string.Error_CheckConnection, Snackbar.LENGTH_INDEFINITE));
        }
    }

    /**
     * Starts the app anew at its main page.
     */
    public void restartApp() {
        ((InitApplicationContext) getApplicationContext()).startMainPage();
        // The activity finishes after the main page is requested, so it does not remain behind the
        // restarted app.
        finish();
    }

    @Override
    public void onFavoriteChange(Shop shop, boolean favorite, ShopsViewType source) {
        // Used only for deletion. Because it is built as not active, an unfavoured shop is removed
        // regardless of its active state.
        DbShop dbShop = new DbShop.Builder(shop, DbShop.Type.FAVORITE, false).build();
        // When a shop is favoured, its id is compared with the active shop's id: for example,
        // active 7 and shop 9 give false. If the lookup finds no active shop, toSingle(true)
        // counts the new favourite as active.
        Single<Boolean> change = favorite ? userRepository.getActiveShop().map(active -> active.shopId == shop.id).toSingle(true)
                .flatMap(isActive -> userRepository.saveShop(new DbShop.Builder(shop, DbShop.Type.FAVORITE, isActive).build()))
                : userRepository.deleteShop(dbShop);
        // The subscription is kept in the sticky group so that onStop does not cancel the save or
        // delete. Errors go to errorDataSource.
        stickyObservables.add(change.subscribe(changed -> {
            // The analytics screen is tracked only when a shop was favoured and the save reports a
            // change.
            if (favorite && changed) {
                analyticsManager.trackScreen(Page.FAVORITE_SHOP_SELECTED);
            }
        }, errorDataSource::errorOccurred));
    }

    /**
     * BACK and the three CLOSE variants finish the activity; every other type, including NONE,
     * does not.
     */
    private static boolean isClosing(CloseType closeType) {
        return closeType == CloseType.BACK || closeType == CloseType.CLOSE
                || closeType == CloseType.CLOSE_LIGHT || closeType == CloseType.CLOSE_DARK;
    }
}
