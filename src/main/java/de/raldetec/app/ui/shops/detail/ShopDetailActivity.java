/*
 * Shows one shop's details: a map with a marker, the name, the distance or address, the opening
 * status, a favorite toggle, contact actions, services and an optional payment button. The shop id
 * comes from the launching intent's data URI. A presenter loads the shop and reports back through
 * the view methods such as showShop, showEmptyState and setIsLoading. All rendering is gathered in
 * updateViews, which runs both when the map becomes ready and when the shop arrives, so it must
 * cope with either order and with repeat calls. Each activity lifecycle call is forwarded to the
 * MapView.
 */
package de.raldetec.app.ui.shops.detail;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.couponing.CouponDiff;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.data.user.local.Holidays;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.error.BaseSnackBar;
import de.raldetec.app.ui.shops.HoursView;
import de.raldetec.app.ui.shops.ShopsViewType;
import de.raldetec.app.util.HoursUtils;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.sdk.Shop;
import de.raldetec.util.IntentUtils;
import de.raldetec.util.LogUtil;
import de.raldetec.util.MiscUtils;

import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract and the map-ready callback; shop stays null until
 * showShop accepts a loaded shop, and googleMap stays null until onMapReady.
 */
public class ShopDetailActivity extends BaseActivity implements OnMapReadyCallback, ShopDetailContract.View {

    public static final String EXTRA_SHOPS_VIEW_TYPE = "EXTRA_SHOPS_VIEW_TYPE";
    /**
     * Multiplier from meters to kilometers, so 2350 m becomes 2.35 in the kilometer format.
     */
    public static final double DISTANCE_PER_METERS = 0.001;
    /**
     * Distances at or above this many meters are shown in kilometers instead of meters.
     */
    public static final int METERS_IN_KM = 1000;


    private static final String LOADER_ARG_SHOP_ID = "shop-id";
    /**
     * Each value selects a child of the favorite ViewAnimator by its position in that animator.
     */
    private static final int BUTTON_CHILD_NONFAVORITE = 0;
    private static final int BUTTON_CHILD_FAVORITE = 1;
    private static final int BUTTON_CHILD_NOGENUSS = 2;

    private MapView mapView;
    private Marker marker;
    private GoogleMap googleMap;
    private Shop shop;


    private ShopDetailContract.Presenter presenter;
    private NestedScrollView scrollView;
    private EmptyStateView emptyState;
    private View loadingIndicator;
    private TextView distanceStreetView;
    private FloatingActionButton paymentFab;
    /**
     * Set by onPause so that onResume tracks the screen only on returns, never on the first
     * resume.
     */
    private boolean wasPaused = false;

    @Inject
    ShopIconSource shopIconSource;

    @Inject
    ImageSource imageSource;

    @Inject
    SettingsDataSource settingsDataSource;

    /**
     * Read once in onCreate; paymentFab is only looked up when this is true, so it stays null
     * otherwise.
     */
    private boolean isFabCheckout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before settingsDataSource is read below and before the icon and
        // image sources are used in the map and view updates.
        BaseApplication.getShopFragmentComponent().inject(this);

        setContentView(R.layout.activity_shop_detail);

        // The presenter is built before the empty state because the retry handler binds
        // presenter::loadShop, which needs a non-null presenter at that moment.
        presenter = new ShopDetailPresenter(this, getShopId());

        scrollView = (NestedScrollView) findViewById(R.id.scroll);

        emptyState = (EmptyStateView) findViewById(R.id.empty_state);
        // The empty state is configured once here with its retry button; setEmptyState later only
        // toggles its visibility.
        emptyState.showEmptyState(new EmptyStateContainer()
                .setIconId(R.drawable.ic_no_market)
                .setBtnLabel(getString(R.string.Network_Unreachable_Retry))
                .setContentText(getString(R.string.Shop_Detail_LoadingError)), presenter::loadShop);

        loadingIndicator = findViewById(R.id.loading_indicator);

        distanceStreetView = (TextView) findViewById(R.id.distance_street);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // activate the ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The up arrow's click arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        actionBar.setDisplayHomeAsUpEnabled(true);

        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scroll);
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs the saved state and every lifecycle call forwarded; getMapAsync later
        // calls onMapReady on this activity.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        findViewById(R.id.favorite_button).setOnClickListener(this::onMakeFavorite);
        findViewById(R.id.unfavorite_button).setOnClickListener(this::onRemoveFavorite);
        isFabCheckout = settingsDataSource.isFeatureSupported(Feature.FAB_CHECKOUT);
        if (isFabCheckout) {
            paymentFab = (FloatingActionButton) findViewById(R.id.fab_pay);
            paymentFab.setVisibility(View.VISIBLE);
            paymentFab.setOnClickListener(view -> presenter.pay());
            // Returning false leaves the long press unconsumed.
            paymentFab.setOnLongClickListener(view -> {
                presenter.payDebug();
                return false;
            });
            // When the payment button is shown, all margins of the scroll view are cleared to
            // zero.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            scrollView.setLayoutParams(layoutParams);
        }

        int shopId = getShopId();

        Bundle args = new Bundle();
        args.putInt(LOADER_ARG_SHOP_ID, shopId);
        // Starts the presenter, which reports back through the view methods below.
        presenter.onCreate();
    }


    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (wasPaused) {
            presenter.trackScreen(Page.MARKET_DETAILS);
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the activity itself, and in onDestroy it is destroyed before
        // the presenter and the super call.
        mapView.onPause();
        super.onPause();
        wasPaused = true;
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The icon source is initialized before updateViews, which reaches markerIconFor through
        // updateMap.
        shopIconSource.init();
        this.googleMap = googleMap;
        // If the shop has not arrived yet, updateViews returns at once and showShop renders
        // everything later.
        updateViews();
    }

    @Override
    public void setIsLoading(final boolean isLoading) {
        // The presenter may report after the activity is destroyed; the views are then left alone.
        if (!isDestroyed()) {
            loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showShop(final Shop shop) {
        // The empty state is hidden and the logo is set before the destroyed check, so on a
        // destroyed activity only storing and rendering the shop are skipped.
        setEmptyState(false);
        if (shop.brand == Shop.Brand.MARKTKAUF) {
            ((TextView) findViewById(R.id.name))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_logo_marktkauf, 0, 0, 0);
        }
        if (isDestroyed()) {
            return;
        }
        this.shop = shop;

        MiscUtils.ensureNotNull("data null although state success", this.shop);

        // The map part is skipped here if the map is not ready yet; onMapReady fills it in later.
        // Both content areas are revealed after the views are filled.
        updateViews();
        revealContent(R.id.content_papier);
        revealContent(R.id.map);
    }

    @Override
    public void showDistance(final boolean show) {
        distanceStreetView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        setEmptyState(true);
    }

    /**
     * Only one of the two is visible at a time: the empty state shows exactly when the scroll view
     * is gone.
     */
    private void setEmptyState(final boolean showEmptyState) {
        emptyState.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
    }

    private void revealContent(@IdRes final int id) {
        ViewUtils.revealViewCompat(findViewById(id));
    }

    /**
     * Guards against the map arriving before the shop, since every update method below
     * dereferences shop.
     */
    private void updateViews() {
        if (shop == null) {
            return;
        }
        updateMap();
        updateBaseInfo();
        updateFavoriteButton();
        updateActions();
        updateHours();
        updateServices();
    }

    private void updateHours() {
        HoursView hours = (HoursView) findViewById(R.id.hours);
        hours.setHours(shop);
    }

    private void updateBaseInfo() {
        TextView name = (TextView) findViewById(R.id.name);
        name.setText(shop.name);
        setTitle(shop.name);
        // The float distance is truncated to whole meters: 2350.7 becomes 2350, which is at least
        // METERS_IN_KM and shows as 2.35 in the kilometer format. 640 shows in meters, and zero or
        // negative falls back to the street address.
        int distance = (int) shop.distance;
        if (!Float.isNaN(distance)
            && distance > 0) {
            if (distance >= METERS_IN_KM) {
                distanceStreetView.setText(
                    getString(
                        R.string.ShopDetails_Format_Distance_Kilometers,
                        DISTANCE_PER_METERS * distance
                    )
                );
            } else {
                distanceStreetView.setText(getString(R.string.Format_DistanceStandAlone_Meters, distance));
            }
        } else {
            distanceStreetView.setText(shop.address);
        }

        TextView openedUntil = (TextView) findViewById(R.id.opened_until);

        // With opening hours, the next opening event text is shown. An empty result hides the line
        // on a holiday and shows the closed label otherwise. Without hours the line becomes
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (shop.hours != null && !shop.hours.isEmpty()) {
            String str = HoursUtils.getNextOpeningEvent(this, shop, GregorianCalendar.getInstance(), true);
            openedUntil.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(str)) {
                openedUntil.setText(str);
            } else {
                if (Holidays.isHoliday(GregorianCalendar.getInstance())) {
                    openedUntil.setVisibility(View.GONE);
                } else {
                    openedUntil.setText(R.string.ShopDetails_OpeningTimes_Closed);
                }
            }
        } else {
            openedUntil.setVisibility(View.INVISIBLE);
        }
    }

    private void updateMap() {
        // Skipped until onMapReady has stored the map; onMapReady then runs updateViews again.
        if (googleMap == null) {
            return;
        }

        // A tap anywhere on the map tracks the click and starts a route to the shop, the same as
        // the address action.
        googleMap.setOnMapClickListener(latLng -> {
            presenter.trackRouteClicked();
            IntentUtils.startRouteIntent(this, shop.lat, shop.lng, shop.name);
        });

        // Hides the map's own toolbar, which leaves the click listener above as the route action.
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // offset so that marker is at the center of the visible area (below the action bar)
        int offset = getResources().getDimensionPixelSize(R.dimen.map_marker_height) / 2;
        // shift the map to the bottom
        googleMap.setPadding(0, offset * 3, 0, 0);

        // The camera centers on the shop inside the padded area. With a 48 px marker height the
        // offset is 24 and the top padding is 72, so the marker sits 36 px below the view's
        // center.
        LatLng latLngShop = new LatLng(shop.lat, shop.lng);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLngShop));

        // The icon is fetched on every update, so an updated shop also updates the marker icon.
        BitmapDescriptor markerIcon = shopIconSource.markerIconFor(shop);
        // The marker is added once and then reused, so repeated updateViews calls do not stack
        // markers.
        if (marker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                .icon(markerIcon)
                .position(latLngShop);
            marker = googleMap.addMarker(markerOptions);
        } else {
            marker.setPosition(latLngShop);
            marker.setIcon(markerIcon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up navigation only finishes the activity; the item is still passed on to the super
        // implementation.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateFavoriteButton() {
        ViewAnimator animator = (ViewAnimator) findViewById(R.id.animator);

        // Favorite takes precedence. Otherwise, when GENUSS_FILTER is supported and the shop is
        // not genuss, the third child is shown; in every other case the non-favorite child is
        // shown.
        int child = BUTTON_CHILD_NONFAVORITE;
        if (shop.favorite) {
            child = BUTTON_CHILD_FAVORITE;
        } else if (!shop.genuss && settingsDataSource.isFeatureSupported(Feature.GENUSS_FILTER)) {
            child = BUTTON_CHILD_NOGENUSS;
        }

        // Switching only on a change avoids re-running the animator's transition when updateViews
        // repeats.
        if (animator.getDisplayedChild() != child) {
            animator.setDisplayedChild(child);
        }
    }

    private void onRemoveFavorite(final View v) {
        // Both buttons pass the current shop and the list type the activity was opened from.
        onFavoriteChange(shop, false, getShopsViewType());
    }

    private void onMakeFavorite(final View v) {
        onFavoriteChange(shop, true, getShopsViewType());
    }

    private ShopsViewType getShopsViewType() {
        // Falls back to UNKNOWN when the intent has no extras or lacks the key.
        ShopsViewType shopsViewType = ShopsViewType.UNKNOWN;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_SHOPS_VIEW_TYPE)) {
            shopsViewType = (ShopsViewType) extras.getSerializable(EXTRA_SHOPS_VIEW_TYPE);
        }
        return shopsViewType;
    }

    private void updateActions() {
        TextView address = (TextView) findViewById(R.id.action_address);
        // Each action row is shown only when its field is non-null; otherwise it is hidden with
        // GONE.
        if (shop.address != null) {
            address.setVisibility(View.VISIBLE);
            address.setOnClickListener(view -> {
                presenter.trackRouteClicked();
                IntentUtils.startRouteIntent(this, shop.lat, shop.lng, shop.name);
            });
            // The street goes on the first line, then zip and location; Locale.ENGLISH keeps the
            // formatting independent of the device locale.
            address.setText(String.format(Locale.ENGLISH, "%1$s\n%2$s %3$s",
                shop.address,
                shop.zip,
                shop.location));
        } else {
            address.setVisibility(View.GONE);
        }

        TextView phone = (TextView) findViewById(R.id.action_call);
        if (shop.phone != null) {
            phone.setVisibility(View.VISIBLE);
            phone.setText(shop.phone);
            phone.setOnClickListener(view -> {
                presenter.trackCallClicked();
                startActivity(IntentUtils.makeCallIntent(shop.phone));
            });
        } else {
            phone.setVisibility(View.GONE);
        }

        TextView www = (TextView) findViewById(R.id.action_www);
        if (shop.www != null) {
            www.setVisibility(View.VISIBLE);
            final String url;
            // A value without an http prefix gets one, so that Uri.parse can find a host; values
            // starting with http or https are kept as they are. Only the host is displayed, while
            // the full url is opened.
            if (!shop.www.startsWith("http")) {
                url = "http://" + shop.www;
            } else {
                url = shop.www;
            }
            www.setText(Uri.parse(url).getHost());
            www.setOnClickListener(view -> startActivity(IntentUtils.makeWwwIntent(url)));
        } else {
            www.setVisibility(View.GONE);
        }
    }

    private void updateServices() {
        final ViewGroup group = (ViewGroup) findViewById(R.id.services);
        // With no services the whole group is hidden.
        if (shop.services == null || shop.services.isEmpty()) {
            group.setVisibility(View.GONE);
            return;
        }
        // updateViews can run more than once, and without this check the service views would be
        // appended a second time.
        if (group.getChildCount() > 1) { // already rendered
            return;
        }
        group.setVisibility(View.VISIBLE);
        for (String service : shop.services) {
            // One view per service, each with its capability icon from the image source.
            ServiceView serviceView = new ServiceView(group.getContext());
            serviceView.setService(
                service,
                imageSource.getShopCapabilityIcon(service)
            );
            group.addView(serviceView);
        }
    }

    private int getShopId() {
        // The shop id is the last path segment of the intent's data URI, parsed as a number by
        // ContentUris.parseId and narrowed to int.
        Uri data = getIntent().getData();
        if (data == null) {
            LogUtil.logException(ShopDetailActivity.class,
                new IllegalArgumentException("this activity need a data argument"));
        }
        return (int) ContentUris.parseId(data);
    }

    @Override
    public void onPayClickedDebug() {
        ShopUtil.collectAndPayDebug(this);
    }

    @Override
    public void showCouponDifference(final CouponDiff couponDifference) {
        // Confirming in the coupon-change dialog calls pay on the presenter again; cancelling does
        // nothing.
        ViewUtils.showDialog(this, DialogUtil.getShopCouponsChanged(this, couponDifference,
            new DialogUtil.ShopChangeListener() {
                @Override
                public void onConfirmActiveShopChange(final Shop shop) {
                    presenter.pay();
                }

                @Override
                public void onCancelActiveShopChange(final Shop shop) {

                }
            }, shop));
    }

    @Override
    public void showPayment(final boolean showPayment) {
        // paymentFab is null when FAB checkout is off, so these calls have no effect then.
        if (paymentFab != null) {
            paymentFab.setVisibility(showPayment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNoShopSelected() {
        if (paymentFab != null) {
            paymentFab.setVisibility(View.GONE);
        }
        // The payment button is hidden before the dialog is shown.
        showDialog(DialogUtil.getNoShopSelected(getBaseContext()));
    }

    @Override
    public void showCheckout(final int shopId) {
        // start checkout activity via intent
        startActivity(SubActivity.getNavigationIntent(
            getBaseContext(),
            R.string.scheme_shop_checkout,
            String.valueOf(ShopUtil.getShopId(getIntent()))
        ));
    }

    @Override
    public void collectAndPay(final PaymentStatus paymentStatus) {
        ShopUtil.collectAndPay(this, paymentStatus);
    }

    @Override
    public void collectAndPayDebug(final PaymentStatus paymentStatus) {
        ShopUtil.collectAndPayDebug(this);
    }

    @Override
    public void setPaymentLoading(final boolean isLoading) {
        // The button is hidden while payment is loading and shown again once loading ends.
        if (isFabCheckout && paymentFab != null) {
            paymentFab.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showUserAccountError() {
        // The error snackbar is anchored to the scroll view, and its retry action asks the
        // presenter to reload the user.
        BaseSnackBar.createSnackBarError(this,
            scrollView,
            getString(R.string.Error_CheckConnection),
            getString(R.string.Network_Unreachable_Retry),
            view -> presenter.onUserReloadAction()).show();
    }
}
