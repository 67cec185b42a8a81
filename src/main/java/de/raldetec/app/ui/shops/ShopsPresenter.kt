/*
 * Runs a shop search screen: it loads shops for a location and query, narrows them by the selected
 * categories and, when an activation code is being redeemed, to shops where that code applies,
 * then passes the list to the view. onCreate has to run first, because it injects the dependencies
 * and sets appFilter, which loadShops reads. Each search result is pushed into
 * supportingShopsSubject and combined with the favorite shops to decide whether the view offers
 * coupon activation. redeemActivationCodeWith activates the code for the chosen shops and opens
 * the overview of the result. loadShops keeps its subscription in compositeDisposable, which
 * onDestroy clears.
 */
package de.raldetec.app.ui.shops

import android.content.Context
import android.location.Location

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.createAtiScreenCustomDimension
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.couponing.CouponingDataSource
import de.raldetec.app.data.shop.FavoriteShopManager
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.actioncode.ActivationCodeRedeemView
import de.raldetec.app.ui.actioncode.handleActivationError
import de.raldetec.app.ui.actioncode.TrackActionCodeSuccess
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.settings.AppBrand
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import de.raldetec.sdk.vp.AppFilter
import de.raldetec.util.Lists

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ShopsPresenter(
    val view: ShopsContract.View,
    private val codeVerification: ActivationCodeVerification? = null
) : ShopsContract.Presenter {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var couponingDataSource: CouponingDataSource

    @Inject
    lateinit var favoriteShopManager: FavoriteShopManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var genussPreferencesManager: GenussPreferencesDataSource

    /**
     * Until the first loadShops, onReload searches with no location and this query.
     */
    private var lastSearch = Pair<Location?, String?>(null, "Raldetec")
    /**
     * BehaviorSubject replays the latest result, but combineLatest emits only after both sources
     * have emitted, so coupon activation is decided only after the first search.
     */
    private val supportingShopsSubject: BehaviorSubject<List<Shop>> = BehaviorSubject.create()
    /**
     * Holds the unfiltered result of the last query, so shopsFilteredBy can filter it again
     * locally without another request.
     */
    private var shops: MutableList<Shop> = mutableListOf()
    /**
     * Set only by setAppFilter and onGenussFilterChanged; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appFilter: AppFilter

    override var shopCategoryFilters: MutableList<String> = ArrayList()

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Must precede any use of the injected fields, including favoriteShopManager on the next
        // line.
        BaseApplication.getDataComponent().inject(this)
        val manageActionCodeSource = favoriteShopManager.observeAllShops()
            .map(ShopsPresenterOnCreateFavoriteShopsClosure)
        add(
            Observable.combineLatest(
                manageActionCodeSource,
                supportingShopsSubject,
                ShopsPresenterOnCreateInlinedCombineLatestClosure()
            )
                .map(ShopsPresenterOnCreateClosure2)
                .subscribeBy { hasCoupon ->
                    if (codeVerification != null) {
                        // Reached only when a code is being redeemed; otherwise the combined value
                        // is ignored.
                        view.showActivateCoupon(hasCoupon)
                    }
                }
        )

        // loadShops passes appFilter to the query, so it must not be called before this point.
        setAppFilter()
    }

    override fun loadShops(location: Location?, query: String?) {
        // Stored so that onReload can repeat exactly this search.
        lastSearch = Pair(location, query)
        view.setIsLoading(true)

        // Pipeline: query, cache the raw list, filter by category, optionally filter by code,
        // publish to the subject. It runs on the io scheduler and delivers on the main thread.
        val supportSearch = shopDataSource.singleShopListQuery(location, query, appFilter)
            .doAfterSuccess { data ->
                shops.clear()
                // The cache is filled before category filtering, so it always holds the full
                // server result.
                shops.addAll(data)
            }.flatMapObservable { shops ->
                filterShopsByCategories(shopCategoryFilters, shops)
            }.concatMap { shops ->
                val codeVerification = codeVerification
                // The local val copy lets the nullable constructor property smart-cast; concatMap
                // keeps results in emission order.
                if (codeVerification != null) {
                    filterActivationCodeShops(codeVerification, shops)
                } else {
                    // Without a code being redeemed, the category-filtered list passes through
                    // unchanged.
                    Observable.just(shops)
                }
            }.doAfterNext { data ->
                supportingShopsSubject.onNext(data)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = supportSearch.subscribeBy(
            onNext = ShopsPresenterLoadShopsDisposableClosure5(view),
            onError = { throwable ->
                view.onErrorOccured(throwable)
            }
        )
        // Kept here so that onDestroy disposes a search that is still running.
        compositeDisposable.add(disposable)
    }

    override fun onReload() {
        loadShops(lastSearch.first, lastSearch.second)
    }

    override fun shopsFilteredBy(filter: List<String>): Observable<out List<Shop>> {
        return filterShopsByCategories(filter, shops)
    }

    /**
     * shops.first() is used as the primary shop, so an empty list throws NoSuchElementException.
     */
    override fun redeemActivationCodeWith(shops: List<Shop>) {
        val codeVerification = codeVerification
        if (codeVerification != null) {
            // As an expression, this when must cover every ActivationCodeObjectType value, so a
            // new type needs its own branch.
            val observable: Single<out Any> = when (codeVerification.type) {
                ActivationCodeObjectType.LOYALTY_COUPON ->
                    couponingDataSource.activateCodeForCoupon(
                        codeVerification.creationToken,
                        shops.first(),
                        shops
                    )
                ActivationCodeObjectType.LOYALTY_VOUCHER ->
                    couponingDataSource.activateCodeForGiftCertificate(
                        codeVerification.creationToken,
                        shops.first(),
                        shops
                    )
            }

            // The cast throws ClassCastException if the view does not also implement
            // ActivationCodeRedeemView.
            observable.doOnError { throwable ->
                handleActivationError(throwable, view as ActivationCodeRedeemView)
            }.doAfterSuccess {
                // A result that is neither a GiftCertificate nor a Coupon is tracked with an empty
                // title and opens the overview with id -1.
                var id = -1
                var title = ""
                when (it) {
                    is GiftCertificate ->
                        with(it) {
                            id = it.id
                            title = it.title
                        }
                    is Coupon -> {
                        id = it.id
                        title = it.title
                    }
                }
                // Tracking runs before navigation, and only on success.
                TrackActionCodeSuccess.trackActionCodeSuccess(analyticsManager, codeVerification, title)
                view.showOverview(id)
            }.subscribe({ }, { }).let { add(it) }
        }
    }


    override fun onDestroy() {
        // clear disposes the current subscriptions but keeps the composite usable, unlike dispose.
        compositeDisposable.clear()
    }

    private fun filterActivationCodeShops(
        codeVerification: ActivationCodeVerification,
        shops: List<Shop>
    ): Observable<out List<Shop>> {
        // This shop is loaded once per call and passed into each code lookup below.
        val madagascar = shopDataSource.loadMadagascarShop()
        // The ids of the searched shops are sent with the lookup; the closures below then select
        // from the same shops list.
        val ids = Lists.map(shops, ShopsPresenterFilterActivationCodeShopsShopIdsClosure)

        return when (codeVerification.type) {
            ActivationCodeObjectType.LOYALTY_COUPON ->
                madagascar.flatMap { absentMailShop ->
                    couponingDataSource.loadActivationCodeCoupon(
                        codeVerification.activationCode,
                        absentMailShop,
                        ids
                    )
                }.map(ShopsPresenterFilterActivationCodeShopsClosure2(shops)).toObservable()
            ActivationCodeObjectType.LOYALTY_VOUCHER ->
                madagascar.flatMap { absentMailShop ->
                    couponingDataSource.loadActivationCodeGiftCertificate(
                        codeVerification.activationCode,
                        absentMailShop,
                        ids
                    )
                }.map(ShopsPresenterFilterActivationCodeShopsClosure4(shops)).toObservable()
        }
    }

    override fun sendTrackingSearch(trackingValues: ShopsContract.CachedTrackingValues) {
        val serviceNames = mutableListOf<String>()
        // The combined mobile-and-payment filter is reported as its own service name, ahead of the
        // category names.
        if (trackingValues.genussOnlyAndMobilePayment) {
            serviceNames.add(Dimension.Name.SEARCH_FILTER_CATEGORY_MOBILE_AND_PAYMENT.value)
        }
        if (shopCategoryFilters.isNotEmpty()) {
            serviceNames.addAll(shopCategoryFilters)
        }

        // For example, "A" and "B" become "A|B".
        val filters = joinStringArray(serviceNames.toTypedArray())

        // The integers 1, 2, 5 and 7 are the custom-dimension slots for the screen hit.
        val searchTerm = createAtiScreenCustomDimension(
            1,
            Dimension.Name.SEARCH_RESULT_TERM,
            trackingValues.searchTerm ?: ""
        )
        val resultCount = createAtiScreenCustomDimension(
            2,
            Dimension.Name.SEARCH_RESULT_COUNT,
            trackingValues.resultCount
        )
        // Despite its name, this carries the joined filter string.
        val searchRadius = createAtiScreenCustomDimension(
            5,
            Dimension.Name.SEARCH_RESULT_FILTERSERVICES,
            filters
        )
        // Carries the explicit-search flag, not a location.
        val searchLocation = createAtiScreenCustomDimension(
            7,
            Dimension.Name.SEARCH_RESULT_LOCATION,
            trackingValues.wasExpicitSearch
        )

        analyticsManager.trackScreen(
            Page.MARKET_SEARCH,
            searchTerm,
            resultCount,
            searchRadius,
            searchLocation
        )
    }

    override fun onGenussFilterChanged(isChecked: Boolean) {
        // A MARKTKAUF filter is fixed by brand and never changes here. The new value is used only
        // by the next loadShops, because nothing is reloaded.
        if (appFilter != AppFilter.MARKTKAUF) {
            appFilter = if (isChecked) {
                AppFilter.GENUSS
            } else {
                AppFilter.NONE
            }
        }
    }

    private fun filterShopsByCategories(
        shopCategoryFilters: List<String>?,
        shops: List<Shop>
    ): Observable<List<Shop>> {
        // A null or empty filter list returns the input shops unchanged.
        return if (shopCategoryFilters != null && !shopCategoryFilters.isEmpty()) {
            val matchingShops = ArrayList<Shop>(0)

            for (shop in shops) {
                // Shops without services never match while any filter is active.
                if (shop.services != null) {

                    // Mobile payment is identified by comparing against its localized label.
                    val mobilePayment = context.getString(ShopFilter.MOBILE_PAYMENT.getName())
                    if (shopCategoryFilters.contains(mobilePayment)) {
                        // mobile payment is checked via the payment type, not the services
                        val list = ArrayList<String>(0)
                        list.addAll(shopCategoryFilters)
                        list.remove(mobilePayment)

                        // Example: with filters [X, mobile payment], a shop needs service X and a
                        // paymentType other than NONE.
                        if (shop.services.containsAll(list) && PaymentType.NONE != shop.paymentType) {
                            matchingShops.add(shop)
                        }

                    } else if (shop.services.containsAll(shopCategoryFilters)) {
                        // All selected categories must be among the shop's services, not just one
                        // of them.
                        matchingShops.add(shop)
                    }
                }
            }

            // Only the shops that match are emitted, as a new list; the input list is not changed.
            Observable.just(matchingShops)

        } else {
            Observable.just(shops)
        }
    }

    private fun joinStringArray(filters: Array<String>): String {
        if (filters.isEmpty()) {
            return ""
        }
        val sb = StringBuilder(128)
        for (i in filters.indices) {
            sb.append(filters[i])
            // A separator goes only between items, never after the last one.
            if (i < filters.size - 1 && filters.size != 1) {
                sb.append("|")
            }
        }
        return sb.toString()
    }

    private fun setAppFilter() {
        val appBrand = settingsDataSource.appBrand
        appFilter = when (appBrand) {
            AppBrand.MARKTKAUF -> {
                AppFilter.MARKTKAUF
            }
            // The GENUSS brand follows the stored points-and-payment preference; every other brand
            // gets NONE.
            AppBrand.GENUSS -> if (genussPreferencesManager.filterPointsAndPayment) {
                AppFilter.GENUSS
            } else {
                AppFilter.NONE
            }
            else -> AppFilter.NONE
        }
    }
}
