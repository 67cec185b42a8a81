/*
 * Shows nearby shops on a two-page pager, a map at index 0 and a list at index 1, and loads them
 * through a presenter either around a device location or for a typed search text. Once the view
 * exists, location permission is requested; a grant runs loadLocation, whose first fix starts a
 * search, while later fixes only go to the child pages. The presenter answers with showShops,
 * which subscribes to the user's favorites; each favorites emission runs onShopsChanged, which
 * flags favorites, adds distances, notifies the children and shopSubject, then picks an
 * empty-result dialog and sends tracking. A deep link carrying type=actionCode switches to a mode
 * with a redeem button fed the current shops list.
 */
package de.raldetec.app.ui.shops;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationListener;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.DimensionKt;
import de.raldetec.analytics.data.Event;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpEmptyStateView;
import de.raldetec.app.ui.shops.list.ShopListFragment;
import de.raldetec.app.util.AppPermission;
import de.raldetec.app.util.PermissionUtil;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.ActivationCodeVerification;
import de.raldetec.sdk.Shop;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ShopsFragment extends BaseFragment implements ShopSearcher,
        ShopsContract.View,
        LocationListener,
        MapFragment.OnSearchHereListener,
        MapFragment.OnGotoMyLocationListener {

    private static final String TAG = ShopsFragment.class.getSimpleName();

    /**
     * Path segment of the map tab, matched by Adapter.getIndexForPathSegment when a deep link
     * selects the page.
     */
    public static final String TAB_MAP = "map";
    public static final String TAB_LIST = "shopCategoryFilters";

    /**
     * Path segment of the list tab; also the page forced open in action-code mode.
     */
    public static final String PATH_SEGMENT = "shopCategoryFilters";
    /**
     * Query pair written by getStartIntentForActionCode and read by isActionCodeShopSearch to
     * switch the fragment into action-code mode.
     */
    public static final String QUERY_KEY_TYPE = "type";
    public static final String QUERY_VALUE_ACTION_CODE = "actionCode";
    /**
     * A deep link with filter=payment preselects the mobile payment filter in the bottom sheet.
     */
    public static final String QUERY_KEY_FILTER = "filter";
    public static final String QUERY_FILTER_PAYMENT = "payment";
    /**
     * The only preference key that makes preferenceChangeListener reload shops.
     */
    public static final String PREFERENCE_FILTER_GENUSS = "filter-genuss";
    /**
     * Carries a serializable ActivationCodeVerification, read back from the activity intent in
     * onCreateView and handed to the presenter.
     */
    public static final String EXTRA_ACTION_CODE = "actionCode";

    /**
     * Request code whose result, whatever its result code, makes onActivityResult ask for location
     * permission again.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * Holds the location stream and the bottom-sheet filter stream; cleared only in onDestroy, so
     * both outlive a destroyed view.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    ActivationProcessUseCase activationProcessUseCase;
    @Inject
    protected AnalyticsManager analyticsManager;
    @Inject
    GenussPreferencesDataSource genussPreferencesManager;
    @Inject
    ErrorDataSource errorDataSource;
    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;
    @Inject
    SettingsDataSource settingsDataSource;
    @Inject
    CouponingDataSource couponingDataSource;
    @Inject
    LocationSource locationSource;
    @Inject
    UserDataSource userDataSource;
    @Inject
    ShopDataSource shopDataSource;

    /**
     * Created in onCreateView; methods such as onReload and onSearch assume it exists.
     */
    private ShopsContract.Presenter presenter;

    private ViewPager viewPager;
    private Button selectShopButton;
    private BottomSheetFilterViewHolder bottomSheet;

    /**
     * Set only in onCreateView from the activity intent; gates the redeem button, the no-shops
     * coupon dialog and the bottom sheet.
     */
    private boolean isActionCodeSearch;

    /**
     * A grant starts location loading; a denial still passes an empty list through showShops so
     * the pages get a result and loading can stop.
     */
    PermissionUtil.PermissionListener permissionListener = new PermissionUtil.PermissionListener() {

        @Override
        public void onPermissionGranted(String[] permissionsGranted) {
            hasPermission = true;
            loadLocation();
        }

        @Override
        public void onPermissionDenied(String[] permissionsDenied, boolean shouldShowRationales) {
            hasPermission = false;
            showShops(new ArrayList<>(0));
        }
    };

    /**
     * Latest fix, used for shop distances in onShopsChanged and for the go-to-my-location search.
     */
    private Location lastLocation = null;
    /**
     * Makes only the first location fix start a search automatically; later fixes only reach the
     * child fragments.
     */
    private boolean initalSearchDone = false;
    // Holds recent sdk shops
    private final List<Shop> shops = new ArrayList<>(0);
    private List<Shop> recentShopsFromSdk = new ArrayList<>(0);
    /**
     * Counts empty results in a row while the Genuss filter is on; reset to 0 by any call that
     * falls through to the last branch of onShopsChanged.
     */
    private int noShopCounter = 0;
    /**
     * Replays the latest shops list to each new subscriber of observeShops.
     */
    private final BehaviorSubject<List<Shop>> shopSubject = BehaviorSubject.create();
    /**
     * Replaced on every showShops call, so only one favorites subscription is live at a time.
     */
    private Disposable favoriteCheckDisposable;
    private boolean hasPermission = false;
    private final ShopsContract.CachedTrackingValues trackingValues =
            new ShopsContract.CachedTrackingValues();

    public void onReload() {
        presenter.onReload();
    }

    // region factory methods

    public static Intent getStartIntentForActionCode(Context context, ActivationCodeVerification activationCodeVerification) {
        // SINGLE_TOP lets an activity already on top receive the new intent instead of a fresh
        // instance being stacked.
        Uri.Builder builder = UriGenerator.buildUri(context, R.string.scheme_action_code_shopfinder).buildUpon();
        builder.appendQueryParameter(QUERY_KEY_TYPE, QUERY_VALUE_ACTION_CODE);
        Uri shopsUri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, shopsUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_ACTION_CODE, activationCodeVerification);
        return intent;
    }

    /**
     * Null-safe; true only when the type query parameter equals actionCode exactly.
     */
    public static boolean isActionCodeShopSearch(Intent intent) {
        return intent != null
                && intent.getData() != null
                && intent.getData().getQueryParameterNames().contains(QUERY_KEY_TYPE)
                && TextUtils.equals(intent.getData().getQueryParameter(QUERY_KEY_TYPE), QUERY_VALUE_ACTION_CODE);
    }

    // endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and the search view are never set up.
        setHasOptionsMenu(true);

        // Must run before onCreateView, which already reads the injected settingsDataSource and
        // genussPreferencesManager.
        BaseApplication.getDataComponent().inject(this);

        // Turned off while shown; onDestroy restores the activity's own shadow setting.
        getBaseActivity().setAppbarShadow(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings-check request is handled; permission is requested again whether or not
        // the user changed the settings.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                PermissionUtil.requestPermission(this,
                        AppPermission.LOCATION,
                        permissionListener,
                        globalPreferencesDataSource);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops, container, false);

        // Null when there is no activity or intent; the presenter is still created.
        final ActivationCodeVerification activationCode =
                getActivity() != null && getActivity().getIntent() != null
                        ? (ActivationCodeVerification) getActivity().getIntent().getSerializableExtra(EXTRA_ACTION_CODE)
                        : null;

        presenter = new ShopsPresenter(this, activationCode);
        presenter.onCreate();

        Adapter adapter = new Adapter();

        viewPager = view.findViewById(R.id.fragment_shops_viewpager);
        viewPager.setAdapter(adapter);
        trackMap(viewPager);

        // A link with exactly three path segments picks the page from the third, e.g. .../x/y/map
        // gives index 0 and .../x/y/shopCategoryFilters index 1; an unknown segment gives -1,
        // which ViewPager clamps to the first page.
        Uri data = requireActivity().getIntent().getData();
        if (data != null && data.getPathSegments().size() == 3) {
            String pathSegment = data.getPathSegments().get(2);
            int pagePosition = adapter.getIndexForPathSegment(pathSegment);
            viewPager.setCurrentItem(pagePosition);
        }

        // Action-code mode adds a full-width button that stays disabled until
        // showActivateCoupon(true), hides the Genuss checkbox and forces the list page, overriding
        // any page chosen by the deep link.
        if (isActionCodeShopSearch(requireActivity().getIntent())) {
            isActionCodeSearch = true;
            selectShopButton = (Button) inflater.inflate(R.layout.view_full_width_button, (ViewGroup) view, false);
            selectShopButton.setText(R.string.ActionCodes_ShopFinder_FinishButton);
            selectShopButton.setEnabled(false);
            // Passes the live shops list, so the redeem uses whatever shops were last set when the
            // button is pressed.
            selectShopButton.setOnClickListener(v -> presenter.redeemActivationCodeWith(shops));
            view.findViewById(R.id.fragment_shops_checkbox).setVisibility(View.GONE);

            ((ViewGroup) view).addView(selectShopButton);

            int listPagePosition = adapter.getIndexForPathSegment(PATH_SEGMENT);
            viewPager.setCurrentItem(listPagePosition);
        }

        if (settingsDataSource.isFeatureSupported(Feature.GENUSS_FILTER)) {
            setUpGenussFilter(view);
        }

        // The sheet is attached to the activity's root view rather than this fragment's view,
        // which is why onDestroyView removes it by hand.
        if (!isActionCodeSearch && settingsDataSource.isFeatureSupported(Feature.BOTTOMSHEET_FILTER)) {
            setUpBottomSheet((ViewGroup) getBaseActivity().findViewById(R.id.root));

            // Preselects mobile payment both in the sheet's UI and in the presenter's category
            // filter list, keyed by the filter's display string.
            if (data != null && TextUtils.equals(data.getQueryParameter(QUERY_KEY_FILTER), QUERY_FILTER_PAYMENT)) {
                bottomSheet.toggleShopFilterItem(ShopFilter.MOBILE_PAYMENT, true);
                presenter.getShopCategoryFilters().add(getString(ShopFilter.MOBILE_PAYMENT.name));
            }
        }

        genussPreferencesManager.registerChangeListener(preferenceChangeListener);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Permission is asked only once the view exists, because a grant goes on to update the
        // child pages.
        super.onViewCreated(view, savedInstanceState);

        // Explicitly check for the permissions
        PermissionUtil.requestPermission(
                this,
                AppPermission.LOCATION,
                permissionListener,
                globalPreferencesDataSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handles special authentication errors unless the user is logged out, then clears the
        // base fragment's non-sticky subscriptions; the cast expects the error to be an
        // AuthenticationException.
        observeAuthentication(errorDataSource.observeSpecialAuthentication().subscribe(exception -> {
            if (exception.isError() && !((AuthenticationException) exception.getError()).isLoggedOut()){
                errorDataSource.handleAuthenticationError(exception, getBaseActivity());
                nonStickyDisposables.clear();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Without this the sheet would stay in the activity's root view after this view is gone.
        if (bottomSheet != null) {
            View root = getBaseActivity().findViewById(R.id.root);
            if (root != null) {
                ((ViewGroup) root).removeView(bottomSheet.getBottomSheet());
            }
        }
        genussPreferencesManager.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Favorites are watched through favoriteCheckDisposable, not the composite, so it has to
        // be disposed separately.
        compositeDisposable.clear();
        if (favoriteCheckDisposable != null) {
            favoriteCheckDisposable.dispose();
        }

        getBaseActivity().setAppbarShadow(getBaseActivity().hasToolbarShadow());

        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_shops, menu);
        // Ties the search view to the activity's searchable info; a max width of Integer.MAX_VALUE
        // lets it fill the toolbar.
        SearchManager searchManager = (SearchManager) requireContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        EditText textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_contrast));

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getBaseActivity().getComponentName()));

        searchView.setMaxWidth(Integer.MAX_VALUE);
        ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn))
                .setImageResource(R.drawable.ic_menu_close);
        // Only a submitted query searches; returning false on change keeps the default handling
        // and starts no search per keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearch(query);
                if (getActivity() != null) {
                    CoreUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Collapses the bottom sheet when search is chosen, if the category shop filter is
        // enabled.
        hideFilter(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionUtil, which answers through permissionListener.
        PermissionUtil.onPermissionDecided(permissions, grantResults, permissionListener);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates can still arrive after detach; ignoring them avoids touching child fragments and
        // resources.
        if (!isAdded()) {
            return;
        }
        setIsLoading(false);
        lastLocation = location;
        if (!initalSearchDone) {
            initalSearchDone = true;
            onSearch(location);
        }
        // Passes each fix on to every child page that implements LocationListener.
        for (Fragment child : getChildFragments()) {
            if (child instanceof LocationListener) {
                ((LocationListener) child).onLocationChanged(location);
            }
        }
    }

    @Override
    public void onSearch(final String query) {
        onSearch(null, query);
    }

    @Override
    public void onSearch(Location location) {
        onSearch(location, null);
    }

    @Override
    public Observable<List<Shop>> observeShops() {
        return shopSubject;
    }

    /**
     * Called with favorite shop ids on each user emission; rebuilds every current shop with its
     * favorite flag and a distance in meters, NaN while no location is known. Because it works on
     * the shops list itself, later emissions just refresh the flags on the same shops.
     */
    public void onShopsChanged(final List<Integer> favorites) {
        final List<Shop> dbShops = new ArrayList<>(0);

        // 1. map shops from observable to correct flag set
        for (Shop shop : shops) {
            boolean isFavorite = favorites.contains(shop.id);
            float distance = Float.NaN;
            if (lastLocation != null) {
                distance = distance(shop.lat, shop.lng,
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude());
            }
            dbShops.add(new Shop.Builder(shop).setFavorite(isFavorite).setDistance(distance).build());
        }
        // Updated in place; listeners and shopSubject receive this same list instance, so they see
        // later changes to it.
        shops.clear();
        shops.addAll(dbShops);

        trackingValues.setResultCount(shops.size());

        for (ShopsListener cb : getShopListeners()) {
            cb.onShopsChanged(shops);
        }

        shopSubject.onNext(shops);
        setIsLoading(false);

        final boolean isGenussFilterSupported = settingsDataSource.isFeatureSupported(Feature.GENUSS_FILTER);

        // Listeners and loading state are already updated; only the dialogs and tracking below
        // need a context.
        if (getContext() == null) {
            return;
        }

        final boolean isNoShops = shops.isEmpty();
        final boolean isGenussFilterActive = genussPreferencesManager.getFilterPointsAndPayment();

        // Action-code mode with no shops shows the coupon dialog only on page 0. With the Genuss
        // filter on, empty results go 1 to a dialog, 2 to the no-shops screen, 3 to a dialog
        // again, because the counter only resets on the last branch. Empty results with the
        // feature on but the filter off fall through to the last branch.
        if (isActionCodeSearch && isNoShops) {
            if (viewPager.getCurrentItem() == 0) {
                getBaseActivity().showDialog(DialogUtil.getNoShopsForCouponFound(requireContext(), (dialogInterface, i) -> dialogInterface.dismiss(),
                        (dialogInterface, i) -> requireActivity().finish()));
            }
        } else if (isGenussFilterSupported && isGenussFilterActive && isNoShops) {
            noShopCounter++;
            // second time no shop found with active genuss filter... redirect the user !
            if (noShopCounter == 2) {
                Intent intent = SubActivity.getNavigationIntent(getContext(), R.string.scheme_noshopsfound);
                startActivity(intent);
            } else {
                getBaseActivity().showDialog(DialogUtil.getNoGenussShopsFound(getContext()));
            }
        } else if (isNoShops && !isGenussFilterSupported) {
            getBaseActivity().showDialog(DialogUtil.getNoShopsFound(getContext()));
        } else {
            noShopCounter = 0;
            trackingValues.setResultCount(0);
        }
        // This final count is the one sent, whatever was set above.
        trackingValues.setResultCount(shops.size());
        presenter.sendTrackingSearch(trackingValues);
    }

    /**
     * Only the Genuss filter key reloads; other preference keys are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = (sharedPreferences, key) -> {
        switch (key) {
            case PREFERENCE_FILTER_GENUSS:
                onReload();
                break;
            default:
                break;
        }
    };

    /**
     * The checkbox gets its stored state before its listener is attached, so setting it does not
     * count as a user change.
     */
    private void setUpGenussFilter(View view) {
        CheckBox checkBox = view.findViewById(R.id.fragment_shops_checkbox);
        // set initial value of checkbox
        boolean isPointsFilterPayment = genussPreferencesManager.getFilterPointsAndPayment();
        checkBox.setChecked(isPointsFilterPayment);
        trackingValues.setGenussOnlyAndMobilePayment(isPointsFilterPayment);
        // A user change persists the preference in onChangeFilter, which fires
        // preferenceChangeListener and reloads shops.
        checkBox.setOnCheckedChangeListener(this::onChangeFilter);
        genussPreferencesManager.registerChangeListener(preferenceChangeListener);
    }

    /**
     * Location.distanceBetween puts the distance in meters into result[0]; the other entries are
     * not asked for.
     */
    private static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = {0};
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    /**
     * Searches with a location are tracked as explicit, text-only searches are not; the term is
     * stored as given, null for location searches.
     */
    private void onSearch(@Nullable Location location, @Nullable String text) {
        trackingValues.setSearchTerm(text);
        trackingValues.setWasExpicitSearch(location != null);
        presenter.loadShops(location, text);
    }

    private void hideFilter(MenuItem item) {
        if (settingsDataSource.isFeatureSupported(Feature.CATEGORY_SHOP_FILTER)) {
            if (R.id.search == item.getItemId() && bottomSheet != null) {
                bottomSheet.expandBottomSheet(false);
            }
        }
    }

    /**
     * Does nothing while no child page implements MvPLoadingView.
     */
    @Override
    public void setIsLoading(boolean isLoading) {
        for (MvPLoadingView loadingView : getLoadingViews()) {
            loadingView.setIsLoading(isLoading);
        }
    }

    // region private methods

    private List<Fragment> getChildFragments() {
        List<Fragment> result = new ArrayList<>(0);
        if (isAdded() && getChildFragmentManager().getFragments() != null) {
            result.addAll(getChildFragmentManager().getFragments());
        }
        return result;
    }

    /**
     * Children that want every updated shops list from onShopsChanged.
     */
    private List<ShopsListener> getShopListeners() {
        List<ShopsListener> result = new ArrayList<>(0);
        for (Fragment child : getChildFragments()) {
            if (child instanceof ShopsListener) {
                result.add((ShopsListener) child);
            }
        }
        return result;
    }

    private List<MvPLoadingView> getLoadingViews() {
        List<MvPLoadingView> result = new ArrayList<>(0);
        for (Fragment child : getChildFragments()) {
            if (child instanceof MvPLoadingView) {
                result.add((MvPLoadingView) child);
            }
        }
        return result;
    }

    /**
     * Children shown an empty state when location settings cannot be met.
     */
    private List<MvpEmptyStateView> getEmptyStateViews() {
        List<MvpEmptyStateView> result = new ArrayList<>(0);
        for (Fragment child : getChildFragments()) {
            if (child instanceof MvpEmptyStateView) {
                result.add((MvpEmptyStateView) child);
            }
        }
        return result;
    }

    /**
     * Tracking is sent right away with the size of the shops list at the time of the call.
     */
    @Override
    public void onSearchHere(Location position) {
        onSearch(position);
        trackingValues.setResultCount(shops.size());
        presenter.sendTrackingSearch(trackingValues);
    }

    /**
     * Without permission, asks again; with permission, searches around the last fix; does nothing
     * if no fix has arrived yet.
     */
    @Override
    public void onGotoMyLocation() {
        if (!hasPermission) {
            PermissionUtil.requestPermission(this,
                    AppPermission.LOCATION,
                    permissionListener,
                    globalPreferencesDataSource);
        } else if (lastLocation != null) {
            onSearch(lastLocation);
        }
    }

    @SuppressLint("MissingPermission")
    private void loadLocation() {
        // If location settings are not met, the children show an empty state and the stream
        // completes without updates; otherwise each update goes to onLocationChanged.
        Disposable disposable = locationSource.checkAndHandleResolution(LocationSource.LOCATION_REQUEST)
                .doOnSuccess(isSettingsSatisfied -> {
                    if (!isSettingsSatisfied) {
                        for (MvpEmptyStateView emptyStateView : getEmptyStateViews()) {
                            emptyStateView.showEmptyState();
                        }
                    }
                })
                .flatMapObservable(isSettingsSatisfied -> isSettingsSatisfied ?
                        locationSource.updates(LocationSource.LOCATION_REQUEST) :
                        Observable.empty())
                .subscribe(this::onLocationChanged);

        compositeDisposable.add(disposable);

        // Loading is turned off by the first location or by the next shops update.
        setIsLoading(true);
    }

    /**
     * Resets favorite flags and distances, then subscribes to the user's favorites; the pages are
     * only told about these shops in onShopsChanged, once the user stream emits.
     */
    @Override
    public void showShops(@NotNull List<Shop> shops) {
        recentShopsFromSdk = shops;
        this.shops.clear();
        this.shops.addAll(Lists.map(shops,
                shop -> new Shop.Builder(shop).setFavorite(false).setDistance(Float.NaN).build()));

        if (favoriteCheckDisposable != null) {
            favoriteCheckDisposable.dispose();
        }
        // Keeps only FAVORITE entries of the user's shops and turns their ids into ints for the
        // lookup in onShopsChanged.
        favoriteCheckDisposable = userDataSource.observeUser()
                .map(user -> user.shops)
                .flatMap(favorites -> Observable.fromIterable(favorites)
                        .filter(shop -> shop.type == DbShop.Type.FAVORITE)
                        .map(shop -> (int) shop.getId())
                        .toList()
                        .toObservable())
                .subscribe(this::onShopsChanged);
    }

    /**
     * Tells the presenter, updates tracking, persists the choice (which reloads through
     * preferenceChangeListener), then sends an analytics event and a search tracking event.
     */
    private void onChangeFilter(CompoundButton button, boolean isChecked) {
        presenter.onGenussFilterChanged(isChecked);

        trackingValues.setGenussOnlyAndMobilePayment(isChecked);

        genussPreferencesManager.setFilterPointsAndPayment(isChecked);

        trackShopFilter(isChecked);
        trackingValues.setResultCount(shops.size());
        presenter.sendTrackingSearch(trackingValues);
    }

    private void trackShopFilter(final boolean isChecked) {
        analyticsManager.trackEvent(Event.MARKET_SEARCH_RESULT_FILTERED,
                DimensionKt.create(Dimension.Name.FILTER_ENABLED, isChecked));
    }

    /**
     * Each filter list from the sheet is turned into shops by the presenter and shown; flatMap
     * keeps earlier filter requests running, so their results can arrive interleaved.
     */
    private void setUpBottomSheet(ViewGroup root) {
        bottomSheet = new BottomSheetFilterViewHolder(getContext(), root);
        Disposable disposable = bottomSheet.observeShopFilter()
                .flatMap(filterList -> presenter.shopsFilteredBy(filterList))
                .subscribe(this::showShops);
        compositeDisposable.add(disposable);
    }

    // endregion

    @Override
    public void onErrorOccured(@NonNull Throwable throwable) {
        errorDataSource.errorOccurred(throwable);
    }

    @Override
    public void showActivateCoupon(boolean mayActivate) {
        if (isActionCodeSearch) {
            selectShopButton.setEnabled(mayActivate);
        }
    }

    @Override
    public void showOverview(int planId) {
        activationProcessUseCase.showOverview(planId);
    }

    @Override
    public void showError(@NotNull Exception e) {
        // Errors are only shown while a fragment manager is available.
        if (getFragmentManager() != null) {
            activationProcessUseCase.showError(getFragmentManager(), e);
        }
    }

    private void trackMap(@NonNull ViewPager viewPager) {
    }

    /**
     * Pages come from the tabs list in order, map then list, each created by reflection from its
     * fragment class.
     */
    private class Adapter extends FragmentPagerAdapter {
        private final List<ShopTab> tabs =
                Arrays.asList(new ShopTab(R.string.ShopFinder_Map_Title, MapFragment.class, TAB_MAP),
                        new ShopTab(R.string.ShopFinder_List_Title, ShopListFragment.class, PATH_SEGMENT));

        Adapter() {
            // The child fragment manager makes the pages children of this fragment, which is how
            // getChildFragments finds them.
            super(getChildFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getText(tabs.get(position).title);
        }

        @Override
        public @Nullable
        Fragment getItem(int position) {
            try {
                // Needs an accessible no-argument constructor; on failure the error is logged and
                // null is returned for that page.
                return tabs.get(position).fragmentClass.newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                LogUtil.logException(ShopsFragment.class, new RuntimeException("could not build fragment for position " +
                        position, e));
            }

            return null;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        /**
         * Linear search by path segment: "map" gives 0, "shopCategoryFilters" gives 1; an unknown
         * segment is logged and gives -1.
         */
        int getIndexForPathSegment(String pathSegment) {
            for (ShopTab shopTab : tabs) {
                if (shopTab.pathSegment.equals(pathSegment)) {
                    return tabs.indexOf(shopTab);
                }
            }
            LogUtil.logException(ShopsFragment.class, new IllegalArgumentException("unknown uri segment: " + pathSegment));
            return -1;
        }

        /**
         * Ties a tab's title string resource and fragment class to the path segment used to select
         * it.
         */
        class ShopTab {

            final @StringRes
            int title;

            final Class<? extends Fragment> fragmentClass;
            final String pathSegment;

            ShopTab(int title, Class<? extends Fragment> fragmentClass, String pathSegment) {
                this.title = title;
                this.fragmentClass = fragmentClass;
                this.pathSegment = pathSegment;
            }
        }
    }
}
