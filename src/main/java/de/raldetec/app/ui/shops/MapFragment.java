/*
 * Shows shops as markers on a Google map, with a card of details for a tapped marker. The map
 * arrives asynchronously: onMapReady stores it and registers onMapLoaded, which wires the location
 * source and marker clicks and sets the first camera; until then onShopsChanged, searchHere and
 * gotoMyLocation do nothing because googleMap is null. onShopsChanged reconciles shopMarkers with
 * each new shop list and refits the camera whenever a marker was added or removed. The embedded
 * MapView gets each lifecycle call forwarded by hand.
 */
package de.raldetec.app.ui.shops;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.app.util.AppPermission;
import de.raldetec.app.util.PermissionUtil;
import de.raldetec.sdk.Shop;
import de.raldetec.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, LocationListener, ShopsListener, GoogleMap.OnMarkerClickListener, DragDetectorFrameLayout.OnDragDetectedListener, ShopCardView.OnRouteViewClickedListener {

    /**
     * Zoom used when exactly one marker is on the map.
     */
    public static final int ZOOM_LEVEL_SINGLE_SHOP = 12;

    /**
     * Fallback view when there are no markers, spanning latitudes 47.2 to 55 and longitudes 6 to
     * 15.
     */
    private static final LatLngBounds LAT_LNG_BOUNDS_GERMANY = LatLngBounds.builder()
            .include(new LatLng(55.0, 6))
            .include(new LatLng(47.2, 15))
            .build();
    /**
     * Holds the error subscription made in onViewCreated; cleared in onDestroy.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    protected ErrorDataSource errorDataSource;
    @Inject
    ImageSource imageSource;
    @Inject
    ShopIconSource shopIconSource;

    @Inject
    AnalyticsManager analyticsManager;
    private final List<ShopMarker> shopMarkers = new ArrayList<>();
    private OnGotoMyLocationListener onGotoMyLocationListener;
    private OnSearchHereListener onSearchHereListener;
    private ShopCardView.OnFavoriteChangeListener onFavoriteChangeListener;
    private ShopCardView.OnRouteViewClickedListener onRouteViewClickedListener;
    /**
     * Set by the map through locationSource.activate after onMapLoaded installs locationSource;
     * null while deactivated, and then onLocationChanged only records the location.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    private final LocationSource locationSource = new LocationSource() {

        @Override
        public void activate(OnLocationChangedListener listener) {
            onLocationChangedListener = listener;
        }

        @Override
        public void deactivate() {
            onLocationChangedListener = null;
        }
    };
    private MapView mapView;
    private GoogleMap googleMap;
    private ShopCardView card;
    private View loadingIndicator;
    private View cardContainer;
    private Button searchHereButton;
    /**
     * Latest location received; gotoMyLocation refits the camera only once this is non-null.
     */
    private Location lastLocation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFavoriteChangeListener, else the cast throws
        // ClassCastException; a null parent fragment leaves the two parent listeners null, and
        // searchHere and gotoMyLocation then do nothing.
        this.onFavoriteChangeListener = (ShopCardView.OnFavoriteChangeListener) context;
        this.onRouteViewClickedListener = this;
        this.onSearchHereListener = (OnSearchHereListener) getParentFragment();
        this.onGotoMyLocationListener = (OnGotoMyLocationListener) getParentFragment();
        // Injection happens here, before onViewCreated subscribes to errorDataSource.
        BaseApplication.getShopFragmentComponent().inject(this);
    }

    @Override
    public void onDetach() {
        onGotoMyLocationListener = null;
        onSearchHereListener = null;
        onFavoriteChangeListener = null;
        onRouteViewClickedListener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a DragDetectorFrameLayout; its drag callback is what shows the
        // search-here button.
        DragDetectorFrameLayout rootView = (DragDetectorFrameLayout) inflater.inflate(R.layout.fragment_shops_map, container, false);
        rootView.setOnDragDetectedListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = (MapView) view.findViewById(R.id.fragment_shops_map_googlemap);
        mapView.onCreate(null);
        mapView.getMapAsync(this);

        loadingIndicator = view.findViewById(R.id.loading_indicator);

        card = (ShopCardView) view.findViewById(R.id.fragment_map_card);
        card.setOnFavoriteChangeListener(this.onFavoriteChangeListener);
        card.setOnRouteViewClickedListener(this.onRouteViewClickedListener);
        card.setSourceView(ShopsViewType.MAP);
        cardContainer = view.findViewById(R.id.fragment_map_card_container);
        searchHereButton = (Button) view.findViewById(R.id.fragment_map_button_searchhere);
        searchHereButton.setOnClickListener(v -> searchHere());

        View myLocationButton = view.findViewById(R.id.fragment_map_button_mylocation);
        // Measuring with unspecified size gives the button's natural height, which is then used as
        // both width and height of the my-location button, making it a square as tall as the
        // search button.
        searchHereButton.measure(0, 0);
        int myLocationLayoutSize = searchHereButton.getMeasuredHeight();
        myLocationButton.setLayoutParams(new LinearLayout.LayoutParams(myLocationLayoutSize, myLocationLayoutSize));
        myLocationButton.setOnClickListener(v -> gotoMyLocation());

        // An error event hides the loading indicator; isAdded skips views once the fragment is no
        // longer attached.
        disposables.add(errorDataSource.observeErrorOccurred()
                .subscribe(loadingViewError -> {
                    if (isAdded() && loadingViewError.isError())
                        setIsLoading(false);
                }));
    }

    /**
     * Searches around the camera centre rather than the user's location, then hides the button
     * until the next drag shows it again.
     */
    private void searchHere() {
        if (googleMap != null && onSearchHereListener != null) {
            trackMapSearch();
            LatLng position = googleMap.getCameraPosition().target;
            Location location = new Location("mapcenter");
            location.setLatitude(position.latitude);
            location.setLongitude(position.longitude);
            onSearchHereListener.onSearchHere(location);
            searchHereButton.setVisibility(View.INVISIBLE);
        }
    }

    private void trackMapSearch() {
        analyticsManager.trackEvent(Event.BUTTON_TAP, ATIDimensionHelper.getMapSearchDimension(Page.MARKET_SEARCH));
    }

    /**
     * The camera refit fits the shop markers (or the fallback bounds), not the location itself.
     */
    private void gotoMyLocation() {
        if (googleMap != null && onGotoMyLocationListener != null) {
            onGotoMyLocationListener.onGotoMyLocation();
            if (lastLocation != null) {
                animateCameraToBounds();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused and stopped before super, the reverse of the start and resume order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing googleMap makes later shop updates and map callbacks return early; the markers
        // belonged to the destroyed map, so the list is emptied too.
        googleMap = null;
        shopMarkers.clear();
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        if (onLocationChangedListener == null) {
            return;
        }
        onLocationChangedListener.onLocationChanged(location);
    }

    @Override
    public void onShopsChanged(List<Shop> shops) {
        if (googleMap == null) {
            return;
        }

        // Any open card is closed on every shop update.
        unrevealCard();

        boolean animateToBounds = false;
        // Reconciliation: the copy starts as the new list, each marker whose shop is still present
        // by equals is kept with its shop swapped for the new instance and its icon refreshed, and
        // that shop leaves the copy; markers whose shop vanished are removed. What is left is new.
        // Example: markers for A and B, new list B and C gives A removed, B updated, C added,
        // camera refit.
        List<Shop> nonExistingShops = new LinkedList<>(shops);
        for (Iterator<ShopMarker> it = shopMarkers.iterator(); it.hasNext(); ) {
            ShopMarker shopMarker = it.next();
            if (!nonExistingShops.contains(shopMarker.shop)) {
                shopMarker.marker.remove();

                it.remove();
                animateToBounds = true;
            }
            else {
                // Both lines address the same index, so existingShop is the very object removed on
                // the next line.
                Shop existingShop = nonExistingShops.get(nonExistingShops.indexOf(shopMarker.shop));
                shopMarker.shop = nonExistingShops.remove(nonExistingShops.indexOf(shopMarker.shop));
                shopMarker.marker.setIcon(shopIconSource.markerIconFor(existingShop));
            }
        }

        for (Shop shop : nonExistingShops) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(shopIconSource.markerIconFor(shop))
                    .position(new LatLng(shop.lat, shop.lng));
            shopMarkers.add(new ShopMarker(shop, googleMap.addMarker(markerOptions)));
            animateToBounds = true;
        }

        // The card is still VISIBLE here because unrevealCard sets INVISIBLE only when its
        // animation ends, so the closing card gets the new data.
        updateCard(shops);

        if (animateToBounds) {
            animateCameraToBounds();
        }
    }

    /**
     * No markers moves the camera without animation to the fallback bounds with no padding;
     * several markers animate to their joint bounds padded by activity_horizontal_margin pixels;
     * one marker animates to its position at ZOOM_LEVEL_SINGLE_SHOP.
     */
    private void animateCameraToBounds() {
        if (googleMap == null) {
            return;
        }
        CameraUpdate update;
        if (shopMarkers.isEmpty()) {
            update = CameraUpdateFactory.newLatLngBounds(LAT_LNG_BOUNDS_GERMANY, 0);
            googleMap.moveCamera(update);
        }
        else {
            if (shopMarkers.size() > 1) {

                LatLngBounds.Builder builder = LatLngBounds.builder();

                for (ShopMarker marker : shopMarkers) {
                    builder.include(marker.marker.getPosition());
                }

                update = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            }
            else {
                update = CameraUpdateFactory.newLatLngZoom(shopMarkers.get(0).marker.getPosition(), ZOOM_LEVEL_SINGLE_SHOP);
            }
            googleMap.animateCamera(update);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Shop selectedShop = forMarker(marker);
        showCard(selectedShop);
        // Returning true consumes the click, so the map skips its default marker handling.
        return true;
    }

    private void showCard(final Shop selectedShop) {
        // Logo requested at 256 by 256 into the card's logo view.
        imageSource.loadImage(selectedShop.logoImageId, 256, 256, card.getLogoView());
        card.setShop(selectedShop);
        // The cast truncates the distance toward zero.
        card.showDistance((int) selectedShop.distance);
        card.showFavorite(selectedShop.favorite);
        // Tapping the area around the card closes it.
        cardContainer.setOnClickListener(v -> unrevealCard());
        revealCard();
    }

    private void revealCard() {
        Animator revealing;
        // Above API 21 a circular reveal grows from the container centre to half its diagonal,
        // e.g. 400 by 200 gives x 200, y 100, radius about 223.6; otherwise the container fades in
        // by alpha.
        if (Build.VERSION.SDK_INT > 21) {
            int x = cardContainer.getWidth() / 2;
            int y = cardContainer.getHeight() / 2;
            float radius = (float) Math.hypot(x, y);
            revealing = ViewAnimationUtils.createCircularReveal(card, x, y, 0, radius);
        }
        else {
            revealing = ObjectAnimator.ofFloat(cardContainer, "alpha", 0, 1);
        }
        // Made visible before starting so the animation is seen.
        cardContainer.setVisibility(View.VISIBLE);
        revealing.start();
    }

    private void unrevealCard() {
        Animator revealing;
        if (Build.VERSION.SDK_INT > 21) {
            int x = cardContainer.getWidth() / 2;
            int y = cardContainer.getHeight() / 2;
            float radius = (float) Math.hypot(x, y);
            revealing = ViewAnimationUtils.createCircularReveal(cardContainer, x, y, radius, 0);
        }
        else {
            revealing = ObjectAnimator.ofFloat(cardContainer, "alpha", 1, 0);
        }
        // INVISIBLE rather than GONE keeps the container laid out, so its width and height stay
        // valid for the next reveal.
        revealing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardContainer.setVisibility(View.INVISIBLE);
            }
        });
        revealing.start();
    }

    private void updateCard(List<Shop> shops) {
        // Only an open card is refreshed; updateIfSame is offered every shop in the list.
        if (cardContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        for (Shop shop : shops) {
            card.updateIfSame(shop);
        }
    }

    /**
     * Linear search by marker equality; logs and returns null when no marker matches.
     */
    private Shop forMarker(Marker marker) {
        for (ShopMarker shopMarker : shopMarkers) {
            if (shopMarker.marker.equals(marker)) {
                return shopMarker.shop;
            }
        }
        LogUtil.logException(MapFragment.class, new IllegalArgumentException("no shop found for marker"));
        return null;
    }

    @Override
    public void onDragDetected() {
        searchHereButton.setVisibility(View.VISIBLE);
    }

    /**
     * Lint is silenced because setMyLocationEnabled runs only after isLocationPermissionGranted
     * passes.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapLoaded() {
        if (googleMap == null) {
            return;
        }

        // Installing the source makes the map call activate, so later onLocationChanged calls feed
        // the my-location layer.
        googleMap.setLocationSource(locationSource);
        if (isLocationPermissionGranted()) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.setOnMarkerClickListener(this);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // The map's own my-location button is disabled; the layout's button calls gotoMyLocation
        // instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        animateCameraToBounds();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Icons are initialised before googleMap is set, and markers are only created once
        // googleMap is non-null, so icons are ready first.
        shopIconSource.init();
        this.googleMap = map;
        googleMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // Guarded because a call may come before onViewCreated finds the indicator.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isLocationPermissionGranted() {
        // Granted if either the app permission check or a coarse location grant succeeds; false
        // without an activity.
        return getActivity() != null && (PermissionUtil.hasPermission(getActivity(), AppPermission.LOCATION) ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRouteViewClicked(Shop shop) {
        analyticsManager.trackEvent(Event.BUTTON_TAP, ATIDimensionHelper.getRouteClickedOnMapOverlayDimension(shop, Page.MARKET_SEARCH));
    }

    interface OnGotoMyLocationListener {
        void onGotoMyLocation();
    }

    interface OnSearchHereListener {
        void onSearchHere(Location location);
    }

    /**
     * Pairs a shop with its map marker; the shop reference is replaced on every update while the
     * marker is reused.
     */
    private class ShopMarker {

        private Shop shop;
        private Marker marker;

        ShopMarker(Shop shop, Marker marker) {
            this.shop = shop;
            this.marker = marker;
        }
    }
}
