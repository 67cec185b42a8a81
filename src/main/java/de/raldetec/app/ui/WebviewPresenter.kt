package de.raldetec.app.ui

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter for the web view screen that only reports screen views to analytics. onCreate must run
 * before trackScreen, because it injects the lateinit analyticsManager. trackScreen forwards only
 * the page, not the dimension arguments.
 */
class WebviewPresenter(val view: WebviewContract.View) : WebviewContract.Presenter {

    @Inject lateinit var analyticsManager: AnalyticsManager

    override val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onDestroy() {
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page)
    }
}
