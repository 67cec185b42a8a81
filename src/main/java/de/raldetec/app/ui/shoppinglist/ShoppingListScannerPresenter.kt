/*
 * Turns a scanned barcode into a product name with a products lookup. When the first product has a
 * non-empty title, it records an analytics event and adds that name to the shopping list, then
 * reports success to the view. The request runs on the IO scheduler and results arrive on the main
 * thread. A flag is set on subscribe and cleared on finally; it drives the view's progress
 * indicator and is returned by isRequestRunning. Failures are sorted into not-found, server,
 * connection and general errors, and the last two kinds with a cause are logged to Crashlytics.
 */
package de.raldetec.app.ui.shoppinglist

import com.crashlytics.android.Crashlytics
import com.google.android.gms.vision.barcode.Barcode

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.itemAddedToShoppingListDimension
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.common.mvp.presenter.dispose
import de.raldetec.sdk.products.ProductsDataSource
import de.raldetec.sdk.products.ProductsResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException

import javax.inject.Inject

import retrofit2.HttpException

class ShoppingListScannerPresenter(val view: ShoppingListScannerContract.View) : ShoppingListScannerContract.Presenter {

    override val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var productsDataSource: ProductsDataSource

    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var isRequestRunning = false

    init {
        // Fills the three lateinit fields. They must be set before onBarcodeScanned runs, or
        // reading them throws.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onBarcodeScanned(barcode: Barcode) {
        val barcodeValue = barcode.rawValue

        // Builds a lazy chain. No request is made until it is subscribed further down.
        val single = productsDataSource.getProducts(barcodeValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Sets the flag before the view is told, so isRequestRunning already agrees with
                // the indicator the view shows.
                isRequestRunning = true
                view.showRequestRunning(isRequestRunning)
            }
            .doFinally {
                // Runs after success, error or disposal, so the indicator is cleared in every
                // case.
                isRequestRunning = false
                view.showRequestRunning(isRequestRunning)
            }
            .flatMap { productsResponse ->
                val productName = if (productsResponse.products.isEmpty()) ""
                else productsResponse.products[0].title

                // An empty product list gives an empty name and takes the error branch. For
                // example, a response with zero products leads to Single.error with a plain
                // Throwable. That is neither an HttpException nor a ConnectException, so it ends
                // in showGeneralError.
                if (productName.isNotEmpty()) {
                    analyticsManager.trackEvent(
                        Event.BUTTON_TAP,
                        *itemAddedToShoppingListDimension(Page.SHOPPING_LIST, productName)
                    )
                    // Emits the original response only after the add completes, so onSuccess
                    // receives the same response. A failed add goes to onError instead.
                    shoppingListDataSource.addSearchItemToShoppingList(
                        ShoppingListSearchItem(productName, 11)
                    ).toSingle { productsResponse }
                } else {
                    Single.error(Throwable())
                }
            }


        add(single.subscribeBy(
            onError = { error: Throwable ->
                if (error is HttpException) {
                    // For example, a 404 shows product-not-found, while a 500 shows a server error
                    // and logs the code 500.
                    if (error.code() == 404) {
                        view.showProductNotFoundError()
                    } else {
                        view.showServerError()
                        Crashlytics.log("Barcode Scanner: other server error: " + error.code())
                    }
                } else if (error is ConnectException) {
                    view.showConnectionError()
                } else {
                    view.showGeneralError()
                    Crashlytics.log("Barcode Scanner: general error: " + error.message)
                }
            },
            onSuccess = { productsResponse: ProductsResponse ->
                view.showResolveSuccess(productsResponse.products[0].title)
            }
        ))
    }

    /**
     * Reports the flag that the subscribe and finally steps above keep up to date.
     */
    override fun isRequestRunning(): Boolean = isRequestRunning

    override fun onCreate() {
    }

    override fun onDestroy() {
        // Called when the view is destroyed, so that subscriptions handed to add are ended there.
        dispose()
    }

}
