/*
 * Drives the screen shown after an action code is entered. It first shows a headline with a
 * loading indicator. It then verifies the code, loads the shop from loadMadagascarShop and reads
 * the current favorite shops, all in parallel, and hands the three results to a closure whose page
 * list replaces the loading page. The verification result is also stored in verificationSingle, so
 * the shop-selection button can act on it whenever it is clicked. Every subscription goes into
 * compositeDisposable, which onDestroy clears.
 */
package de.raldetec.app.ui.actioncode.stage

import android.content.Context
import android.view.View

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.ChalkHeadline
import de.raldetec.app.data.couponing.CouponingDataSource
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.shop.FavoriteShopManager
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.actioncode.ActivationCodeRedeemView
import de.raldetec.app.ui.actioncode.TrackActionCodeSuccess
import de.raldetec.app.ui.actioncode.handleActivationError
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.ui.common.items.ImageDataPayload
import de.raldetec.app.ui.common.items.ImageDataSourceItem
import de.raldetec.app.ui.common.items.SpaceItem
import de.raldetec.app.ui.common.items.StyleTextItem
import de.raldetec.app.ui.common.items.TextAndIconItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.overview.items.ChalkHeadlineSourceItem
import de.raldetec.app.ui.overview.items.CouponSourceItem
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem
import de.raldetec.app.ui.overview.viewholder.LottieLoadingIndicatorViewholder
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.SingleSubject

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class ActionCodeStagePresenter(val view: ActionCodeStageContract.View, val activationCode: String = "") : ActionCodeStageContract.Presenter {

    override val compositeDisposable = CompositeDisposable()

    /**
     * A SingleSubject keeps its single success value, so subscribers added after verification get
     * it at once and earlier ones wait for it. It is only fed in onCreate when the code is not
     * empty, so with an empty code its subscribers never receive a value.
     */
    internal val verificationSingle = SingleSubject.create<ActivationCodeVerification>()
    /**
     * Default click action, which opens the shop search with the verification. Each click adds
     * another subscription, and each one fires once the verification is available.
     * enableDirectActivationIfSupported can replace this action.
     */
    private var buttonClickClosure: () -> Unit = {
        add(verificationSingle.subscribeBy(
                onSuccess = {
                    view.showShopSearch(it)
                }
        ))
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var couponingDataSource: CouponingDataSource

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var favoriteShopManager: FavoriteShopManager

    @Inject
    lateinit var imageSource: ImageSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        // Fills the lateinit fields, which the verification chain and createPageDescriptionArea
        // (through context) read. Dereferencing them before this runs would throw.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onCreate() {
        view.setData(createPageData())
        // activationCode defaults to an empty string, and in that case no verification or loading
        // is started.
        if (activationCode.isEmpty()) {
            view.showEmptyState()
        } else {
            // zip emits only after all three sources succeed, and a failure in any one of them
            // fails the whole chain. first(ShopList()) takes the first favorites emission, or an
            // empty ShopList if the stream completes without emitting.
            Single.zip(
                    // the verification result is also published to verificationSingle
                    couponingDataSource.verifyActivationCode(activationCode).doAfterSuccess {
                        // doAfterSuccess publishes the result only after it has been passed
                        // downstream into the zip, so the button chains see the same verification
                        // the page is built from.
                        verificationSingle.onSuccess(it)
                    },

                    shopDataSource.loadMadagascarShop(),

                    // get favorites
                    favoriteShopManager.observeAllShops().first(ShopList()).map(ActionCodeStagePresenterOnCreateFavoriteShopsClosure),

                    ActionCodeStagePresenterOnCreateInlinedZipClosure<ActivationCodeVerification, Shop, List<DbShop>, Triple<ActivationCodeVerification, Shop, List<DbShop>>>()

            ).flatMap(ActionCodeStagePresenterOnCreateClosure2(this))
                    .doOnError {
                        // The view gets a new Exception, not the original error. The empty error
                        // handler in subscribe consumes the error, so RxJava does not report it as
                        // unhandled.
                        view.showError(Exception())
                    }.doAfterSuccess {
                        view.setData(it)
                    }.subscribe({}, {}).let { add(it) }

        }
    }

    internal fun enableDirectActivationIfSupported(favorites: List<DbShop>, supportedShops: List<Int>): Boolean {
        // Example: favorite shopIds [3, 7] and supported [7, 9] intersect to {7}, which is not
        // empty, so the result is true. The button then switches to direct activation and the view
        // is told that some favorites support the voucher. With no overlap, nothing changes and
        // the result is false.
        val enableDirectCoupon = favorites.map { it.shopId }.intersect(supportedShops).isNotEmpty()
        if (enableDirectCoupon) {
            buttonClickClosure = { enableDirect(favorites, supportedShops) }
            view.showSomeFavoritesSupportVoucher()
        }
        return enableDirectCoupon
    }

    override fun onReload() {
    }

    override fun onDestroy() {
        // clear() disposes every subscription but leaves the container usable.
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        TODO("not implemented")
    }

    override fun onSelectShopClicked() {
        buttonClickClosure.invoke()
    }

    private fun enableDirect(favorites: List<DbShop>, supportedShops: List<Int>) {
        // A shared holder that the flatMap closure receives. showOverview reads whatever the
        // holder contains after success, and it stays -1 if the closure never sets it.
        val activeCouponId = AtomicReference<Int?>(-1)
        verificationSingle
                .flatMap(ActionCodeStagePresenterEnableDirectClosure(this, favorites, supportedShops, activeCouponId))
                .doOnError {
                    // Errors go to the shared handleActivationError, which requires the view to
                    // also implement ActivationCodeRedeemView.
                    handleActivationError(it, view as ActivationCodeRedeemView)
                }
                .doAfterSuccess {
                    view.showOverview(activeCouponId.get()!!)
                }
                .subscribe({}, {}).let { add(it) }

    }

    /**
     * Both tracking methods report the same success event and differ only in which item's title
     * they pass.
     */
    internal fun trackVoucherSuccess(giftCertificate: GiftCertificate, codeVerification: ActivationCodeVerification) {
        TrackActionCodeSuccess.trackActionCodeSuccess(analyticsManager, codeVerification, giftCertificate.title)
    }

    internal fun trackCouponSuccess(coupon: Coupon, codeVerification: ActivationCodeVerification) {
        TrackActionCodeSuccess.trackActionCodeSuccess(analyticsManager, codeVerification, coupon.title)
    }

    /**
     * The initial page is the headline followed by a loading indicator, shown until the zip chain
     * sets the real page.
     */
    private fun createPageData(): List<BaseDataSourceItem<*>> {
        val itemList = mutableListOf<BaseDataSourceItem<*>>()
        itemList.createPageHeadline()
        itemList.add(EmptyDataSourceItem(LottieLoadingIndicatorViewholder::class.java))
        return itemList
    }

    internal fun createPageWith(coupon: Coupon, favoriteSupport: Boolean): List<BaseDataSourceItem<*>> {
        val itemList = mutableListOf<BaseDataSourceItem<*>>()
        itemList.createPageHeadline()

        // Clicking the coupon opens it using the entered activation code, not the coupon object.
        itemList.add(CouponSourceItem.create(coupon,
                imageSource,
                View.OnClickListener { view.showCoupon(activationCode) }
        ).build())

        itemList.createPageDescriptionArea(favoriteSupport)
        return itemList
    }

    internal fun createPageWith(certificate: GiftCertificate, favoriteSupport: Boolean): List<BaseDataSourceItem<*>> {
        val itemList = mutableListOf<BaseDataSourceItem<*>>()
        itemList.createPageHeadline()

        // Clicking the certificate opens it using the activation code. The third argument is a
        // closure that is not shown here.
        itemList.add(
                GiftCertificateSourceItem(
                        certificate,
                        View.OnClickListener {
                            view.showGiftCertificate(activationCode)
                        },
                        ActionCodeStagePresenterCreatePageWithCertificateSourceItemClosure2x2
                )
        )

        itemList.createPageDescriptionArea(favoriteSupport)
        return itemList
    }

    /**
     * The shared top of every page, in a fixed order: space, progress image, space, present icon,
     * then the headline with value 2.
     */
    private fun MutableList<BaseDataSourceItem<*>>.createPageHeadline() {
        add(SpaceItem(R.dimen.two_grid_unit))
        add(ImageDataSourceItem(ImageDataPayload(R.drawable.prozess_bar_end)))
        add(SpaceItem(R.dimen.two_and_a_half_grid_unit))
        add(ImageDataSourceItem(ImageDataPayload(R.drawable.ic_present)))
        add(ChalkHeadlineSourceItem(ChalkHeadline(R.string.ActionCodes_LandingPage_EnterActionCodeSection_Title, 2)))
    }

    private fun MutableList<BaseDataSourceItem<*>>.createPageDescriptionArea(favoriteSupport: Boolean) {
        add(SpaceItem(R.dimen.two_grid_unit))
        add(StyleTextItem(context.getString(R.string.ActionCodes_Process_Steps_Title), R.style.Module_Text_Primary, 17))
        add(SpaceItem(R.dimen.two_grid_unit))
        add(TextAndIconItem(R.drawable.ic_circle_check, textResId = R.string.ActionCodes_Process_Steps_AlreadyRegistered))
        add(SpaceItem(R.dimen.one_grid_unit))
        add(TextAndIconItem(R.drawable.ic_circle_check, textResId = R.string.ActionCodes_Process_Steps_EnteredValidCode))
        add(SpaceItem(R.dimen.one_grid_unit))
        // The first two steps always show a check icon. Step 3's text depends on the flag: true
        // gives AvaibleInOtherFavoriteShop and false gives ChooseShop.
        add(TextAndIconItem(R.drawable.ic_circle_step, "3", if (!favoriteSupport) R.string.ActionCodes_Process_Steps_ChooseShop else R.string.ActionCodes_Process_Steps_AvaibleInOtherFavoriteShop))
        add(SpaceItem(R.dimen.ten_grid_unit))
    }
}
