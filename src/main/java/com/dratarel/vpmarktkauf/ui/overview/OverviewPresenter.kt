/*
 * Presents the overview screen. It watches the user and the active shop and forwards results to
 * the view. onCreate must run first, because it injects the data sources that onReload uses. The
 * shops of each emitted user go to view.onUserLoaded. Each change of the active shop triggers
 * offerPresenter.onLoadMore. A nested ShoppingListCountPresenter feeds the count to the same view
 * and follows this presenter's onCreate and onDestroy.
 */
package com.dratarel.vpmarktkauf.ui.overview

import android.content.Context

import com.dratarel.vpmarktkauf.MarktkaufApplication

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.ErrorDataSource
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContract
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class OverviewPresenter(
    val context: Context?,
    val view: OverviewContract.View,
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : OverviewContract.Presenter {

    /**
     * These fields are filled only in onCreate, so reading them earlier throws for an
     * uninitialized lateinit property.
     */
    @Inject lateinit var raldetecAnalytic: AnalyticsManager
    @Inject lateinit var errorDataSource: ErrorDataSource
    @Inject lateinit var userDataSource: UserDataSource

    /**
     * Shares the fragment view with this presenter, so its results reach the same screen.
     */
    private val offerPresenter = OverviewOfferPresenter(context, view)
    private val shoppingListCountPresenter: ShoppingListCountContract.Presenter = ShoppingListCountPresenter(view)

    override fun onCreate() {
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
        shoppingListCountPresenter.onCreate()

        onReload()
    }

    override fun onDestroy() {
        shoppingListCountPresenter.onDestroy()
        // Clears the subscriptions gathered in compositeDisposable.
        compositeDisposable.clear()
    }

    override fun onReload() {
        // Results are delivered on the main thread. The view receives the shops after each
        // emission. Errors go to errorDataSource, and the empty error handler in subscribe keeps
        // RxJava from raising an unhandled error.
        val shopDisposable = userDataSource.observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.shops }
            .doAfterNext{ shopList -> view.onUserLoaded(shopList) }
            .doOnError { errorDataSource.errorOccurred(it) }
            .subscribe({ }, { })

        add(shopDisposable)

        val activeShopDisposable = userDataSource.observeActiveShop().subscribe {
            offerPresenter.onLoadMore()
        }

        add(activeShopDisposable)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        raldetecAnalytic.trackScreen(page)
    }

}
