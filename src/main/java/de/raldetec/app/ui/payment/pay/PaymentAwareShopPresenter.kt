/*
 * Wraps an injected pay-and-collect presenter, passing lifecycle and checkout calls to it, and
 * decides whether the view shows payment. On create it loads either the shop given by id or the
 * user's active shop. Payment is shown only when that shop's payment type is not NONE and the FAB
 * checkout feature is supported. The subscription is kept in the composite disposable, which is
 * released on destroy.
 */
package de.raldetec.app.ui.payment.pay

import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.app.ui.common.mvp.checkout.DaggerPayAndCollectComponent
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectModule
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter
import de.raldetec.app.ui.common.mvp.presenter.dispose
import de.raldetec.data.payment.PaymentType
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The default shopId of -1 makes loadShop follow the user's active shop instead of one fixed shop.
 */
class PaymentAwareShopPresenter @JvmOverloads constructor(
    val view: PaymentAwareShopContract.View,
    val shopId: Int = -1
) : PaymentAwareShopContract.Presenter {

    @Inject
    lateinit var presenter: PayAndCollectPresenter

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var shopDataSource: ShopDataSource

    private val userDataSource: UserDataSource

    init {
        val dataComponent = BaseApplication.getDataComponent()
        userDataSource = dataComponent.getUserDataSource()
        // Injection runs in the constructor, so the lateinit fields are set before onCreate reads
        // them.
        DaggerPayAndCollectComponent.builder()
            .dataComponent(dataComponent)
            .payAndCollectModule(PayAndCollectModule(view))
            .build()
            .inject(this)
    }

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        presenter.onCreate()

        // Any error from loading the shop hides payment, so the view is never left without an
        // answer.
        val disposable = loadShop()
            .map { dbShop -> dbShop?.paymentType != PaymentType.NONE }
            .map { hasPayment ->
                hasPayment && settingsDataSource.isFeatureSupported(Feature.FAB_CHECKOUT)
            }
            .subscribe({ payment -> view.showPayment(payment) }, { view.showPayment(false) })
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        dispose()
    }

    override fun checkout() = presenter.checkout()

    override fun pay() = presenter.pay()

    override fun payDebug() = presenter.payDebug()

    override fun onUserReloadAction() = presenter.onUserReloadAction()

    private fun loadShop(): Observable<DbShop> {
        // Without an explicit shop id the user's active shop is used
        return if (shopId == -1) {
            userDataSource.observeUser()
                .doAfterNext {
                    // With no active shop, payment is hidden here, because the filter below drops
                    // that emission and no success call follows.
                    if (it?.shops?.getActiveShop() == null) {
                        view.showPayment(false)
                    }
                }
                .filter { it.shops.activeShop != null }
                .map { it.shops.activeShop }
        } else {
            // This looks up the shop once and builds it as a FAVORITE shop, so later changes to
            // that shop are not followed.
            shopDataSource.singleShopById(shopId)
                .map { DbShop.Builder(it, DbShop.Type.FAVORITE, false).build() }
                .toObservable()
        }
    }
}
