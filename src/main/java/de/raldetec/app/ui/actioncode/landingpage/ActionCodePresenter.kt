/*
 * Drives the action-code landing page: it builds the page as a flat list of items for the view and
 * turns a button tap into an activation request. Typed text reaches the presenter through
 * onActionCodeChanged and is stored in actionCode. Each call to createPageData puts that text back
 * into the input item, so rebuilding the page keeps what the user typed. A tap on the check button
 * verifies the stored code, shows a loading variant of the page while the request runs, and
 * restores the normal page when the request ends. activateIfCurrentShopSupportsThisCode resolves
 * the user's shop and sends the code either to coupon activation or to gift-certificate
 * activation.
 */
package de.raldetec.app.ui.actioncode.landingpage

import android.content.Context
import android.widget.ImageView

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.ChalkHeadline
import de.raldetec.app.data.couponing.CouponingDataSource
import de.raldetec.app.data.shop.FavoriteShopManager
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.ui.WebviewActivity
import de.raldetec.app.ui.actioncode.handleActivationError
import de.raldetec.app.ui.common.items.ActionCodeSourceItem
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.ButtonItem
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.ui.common.items.ImageDataPayload
import de.raldetec.app.ui.common.items.ImageDataSourceItem
import de.raldetec.app.ui.common.items.LinkTextItem
import de.raldetec.app.ui.common.items.LinkTextStyle
import de.raldetec.app.ui.common.items.SpaceItem
import de.raldetec.app.ui.common.items.StyleTextItem
import de.raldetec.app.ui.common.items.TextAndIconItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.overview.items.ChalkHeadlineSourceItem
import de.raldetec.app.ui.overview.viewholder.LottieLoadingIndicatorViewholder
import de.raldetec.data.rest.NoActiveShopException
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Shop

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject

/**
 * Injected fields are filled in init, so they can be used from the first view callback on.
 * compositeDisposable holds the subscriptions that onDestroy clears.
 */
class ActionCodePresenter(val view: ActionCodeContract.View) : ActionCodeContract.Presenter {

    override val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var favoriteShopManager: FavoriteShopManager

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var couponDataSource: CouponingDataSource

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Starts empty and is replaced with every edit. It is never cleared, so it also carries the
     * last typed code into every rebuilt page.
     */
    private var actionCode: String = ""

    init {
        // Must run before anything reads a lateinit field. Without it, the context lookup in
        // createPageData would throw in onCreate.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onDestroy() {
        // clear() disposes running verifications but leaves the container usable. A later button
        // tap can still add new work.
        compositeDisposable.clear()
    }

    override fun onActionCodeChanged(item: String) {
        actionCode = item
    }

    override fun onReload() {
        // noop
    }

    override fun onButtonClicked(item: ButtonItem<*>) {
        // The button's payload is the input item attached in createPageData, and that item's
        // payload is the typed code. Surrounding blanks are trimmed, so "  AB12 " gives "AB12".
        // With no payload, the tap is ignored and no request is started.
        val zipCode = (item.payload as ActionCodeSourceItem?)?.payload?.trim() ?: return
        // The code sent for verification is the untrimmed actionCode field; zipCode is only handed
        // to the next step.
        this.add(
            couponDataSource
                .verifyActivationCode(actionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Rebuilding with loading = true swaps the space under the input for a loading
                    // indicator while verification runs.
                    view.setData(createPageData(true))
                }.flatMap(
                    ActionCodePresenterOnButtonClickedInlinedLetLambda2(zipCode, this@ActionCodePresenter)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Errors go to the view here; the empty error consumer in subscribe keeps
                    // RxJava from reporting them as unhandled.
                    handleActivationError(it, view)
                }.doFinally {
                    // doFinally runs on success, on error and on dispose. In each case the page
                    // returns to its non-loading layout.
                    view.setData(createPageData())
                }.subscribe({ }, { })
        )
    }

    override fun onCreate() {
        // The first render uses loading = false. Because actionCode starts empty, the input starts
        // blank.
        view.setData(createPageData())
    }

    /**
     * Rebuilds the whole page on every call. The input item is followed by either a four-grid
     * space or a loading indicator, so the button and the sections below keep their order in both
     * states.
     */
    private fun createPageData(loading: Boolean = false): List<BaseDataSourceItem<*>> {
        val items = mutableListOf<BaseDataSourceItem<*>>()

        items += ImageDataSourceItem(ImageDataPayload(R.drawable.ic_present))
        items += ChalkHeadlineSourceItem(
            ChalkHeadline(R.string.ActionCodes_LandingPage_EnterActionCodeSection_Title, 2)
        )

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_EnterActionCodeSection_Description),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.two_and_a_half_grid_unit,
            topPaddingDimenId = R.dimen.two_and_a_half_grid_unit,
            rightPaddingDimenId = R.dimen.two_and_a_half_grid_unit,
            bottomPaddingDimenId = R.dimen.one_grid_unit
        )

        // The current actionCode is written into the new item, so a rebuild during loading or
        // after an error does not wipe the input.
        val actionCodeItem = ActionCodeSourceItem(
            context.resources.getDimension(R.dimen.actioncode_hint_text_size),
            context.resources.getDimension(R.dimen.actioncode_input_text_size),
            this
        ).apply { payload = actionCode }
        items += actionCodeItem

        if (!loading) {
            items += SpaceItem(R.dimen.four_grid_unit)
        }

        if (loading) {
            items += EmptyDataSourceItem(LottieLoadingIndicatorViewholder::class.java)
        }

        // The input item is passed as the button's payload; onButtonClicked casts it back to read
        // the code.
        items += ButtonItem(
            context.getString(R.string.ActionCodes_LandingPage_EnterActionCodeSection_Button_Check),
            this,
            actionCodeItem,
            false
        )

        items += SpaceItem(R.dimen.one_and_a_half_grid_unit)

        items += LinkTextItem(
            LinkTextStyle(
                textStyle = R.style.Module_Text_ActionCode_TermsAndLegal,
                textId = R.string.ActionCodes_LandingPage_EnterActionCodeSection_Terms,
                linkedTextId = R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Terms_LinkText
            )
        ) {
            // Tapping the linked part of the terms text opens the in-app web view on the terms
            // page.
            context.startActivity(WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.TERMS))
        }

        items += SpaceItem(R.dimen.four_grid_unit)

        // ActionCode howto section
        items += ChalkHeadlineSourceItem(
            ChalkHeadline(R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Title, 2)
        )

        items += SpaceItem(R.dimen.two_grid_unit)

        items += ImageDataSourceItem(
            ImageDataPayload(R.drawable.bg_promotion_coupon)
        )

        items += SpaceItem(height = R.dimen.two_grid_unit)

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Description),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.five_grid_unit,
            topPaddingDimenId = R.dimen.one_and_a_half_grid_unit,
            rightPaddingDimenId = R.dimen.five_grid_unit,
            bottomPaddingDimenId = R.dimen.zero_grid_unit
        )

        items += SpaceItem(R.dimen.four_grid_unit)

        // The three steps share one circle icon and are told apart only by the number drawn in it.
        items += TextAndIconItem(
            iconId = R.drawable.ic_circle_step,
            iconText = "1",
            textResId = R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Step1
        )
        items += SpaceItem(R.dimen.one_grid_unit)

        items += TextAndIconItem(
            iconId = R.drawable.ic_circle_step,
            iconText = "2",
            textResId = R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Step2
        )
        items += SpaceItem(R.dimen.one_grid_unit)

        items += TextAndIconItem(
            iconId = R.drawable.ic_circle_step,
            iconText = "3",
            textResId = R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Step3
        )

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Footnote),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.two_grid_unit, rightPaddingDimenId = R.dimen.two_grid_unit
        )

        items += SpaceItem(R.dimen.five_grid_unit)

        items += ImageDataSourceItem(ImageDataPayload(R.drawable.ic_marktsuche))

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_ActionCodesHowtoSection_Hint),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.one_and_a_half_grid_unit, rightPaddingDimenId = R.dimen.one_and_a_half_grid_unit
        )

        items += SpaceItem(R.dimen.two_grid_unit)

        // Coupons howto section
        items += ChalkHeadlineSourceItem(
            ChalkHeadline(R.string.ActionCodes_LandingPage_CouponsHowtoSection_Title, 2)
        )

        items += SpaceItem(R.dimen.two_grid_unit)

        items += ImageDataSourceItem(ImageDataPayload(R.drawable.bg_promotion_coupon_product))

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_CouponsHowtoSection_Description),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.four_grid_unit,
            topPaddingDimenId = R.dimen.three_and_a_half_grid_unit,
            rightPaddingDimenId = R.dimen.four_grid_unit,
            bottomPaddingDimenId = R.dimen.two_and_a_half_grid_unit
        )

        items += LinkTextItem(
            style = LinkTextStyle(
                textStyle = R.style.Module_Text_Secondary_Link,
                textId = R.string.ActionCodes_LandingPage_CouponsHowtoSection_TutorialLink,
                leftPaddingDimenId = R.dimen.zero_grid_unit, rightPaddingDimenId = R.dimen.zero_grid_unit,
                topPaddingDimenId = R.dimen.zero_grid_unit, bottomPaddingDimenId = R.dimen.zero_grid_unit
            ),
            clickListener = {
                view.showCouponsTutorial()
            }
        )

        items += SpaceItem(R.dimen.four_grid_unit)

        // Payment how to
        items += ChalkHeadlineSourceItem(
            ChalkHeadline(R.string.ActionCodes_LandingPage_PaymentHowtoSection_Title, 2)
        )

        items += SpaceItem(R.dimen.one_and_a_half_grid_unit)

        items += ImageDataSourceItem(ImageDataPayload(
            drawableRes = R.drawable.ic_mobilepayment,
            scaleType = ImageView.ScaleType.CENTER_INSIDE))

        items += StyleTextItem(
            text = context.getString(R.string.ActionCodes_LandingPage_PaymentHowtoSection_Description),
            style = R.style.Module_Text_ActionCode_Description,
            17,
            leftPaddingDimenId = R.dimen.four_grid_unit,
            topPaddingDimenId = R.dimen.three_and_a_half_grid_unit,
            rightPaddingDimenId = R.dimen.four_grid_unit,
            bottomPaddingDimenId = R.dimen.two_and_a_half_grid_unit
        )

        items += LinkTextItem(
            style = LinkTextStyle(
                textStyle = R.style.Module_Text_Secondary_Link,
                textId = R.string.ActionCodes_LandingPage_PaymentHowtoSection_TutorialLink,
                leftPaddingDimenId = R.dimen.zero_grid_unit, rightPaddingDimenId = R.dimen.zero_grid_unit,
                topPaddingDimenId = R.dimen.zero_grid_unit, bottomPaddingDimenId = R.dimen.zero_grid_unit
            ),
            clickListener = {
                view.showPaymentTutorial()
            }
        )

        items += SpaceItem(R.dimen.eight_grid_unit)

        return items
    }

    /**
     * Only the page is forwarded to analyticsManager; the dimension arguments are not passed on.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page)
    }

    @Suppress("ThrowableNotThrown")
    internal fun activateIfCurrentShopSupportsThisCode(codeVerification: ActivationCodeVerification): Single<Triple<Boolean, String, Int>> {
        // Takes just the first list of shops the manager emits, then flattens and filters it with
        // the named closures. firstOrError yields the first match. When no element passes, or the
        // manager completes without emitting, it fails with NoSuchElementException.
        return favoriteShopManager
            .observeAllShops()
            .firstElement()
            .flatMapObservable(ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure)
            .filter(ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure2)
            .firstOrError()
            .onErrorResumeNext {
                // When no shop passes the filter, the view is sent to the action-code stage for
                // this code. The stream then fails with NoActiveShopException instead of the raw
                // NoSuchElementException.
                if (it is NoSuchElementException) {
                    view.showActionCodeStage(codeVerification.activationCode)
                    return@onErrorResumeNext Single.error(NoActiveShopException())
                } else {
                    // Any other failure, such as one from the shop manager, is passed on
                    // unchanged.
                    return@onErrorResumeNext Single.error(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMap { activeShop: DbShop ->
                shopDataSource
                    .loadMadagascarShop()
                    .map(ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure4x1(activeShop))
            }
            .flatMap { (shop, madagascarShop) ->
                when (codeVerification.type) {
                    // Coupons and gift certificates use separate load and activate calls but both
                    // yield the same Triple shape.
                    ActivationCodeObjectType.LOYALTY_COUPON -> tryToActivateCoupon(codeVerification, madagascarShop, shop)
                    ActivationCodeObjectType.LOYALTY_VOUCHER -> tryToActivateCertificate(codeVerification, madagascarShop, shop)
                }
            }
    }

    /**
     * Loads the coupon for the code, passing the ids of both the madagascar shop and the active
     * shop. The coupon is activated only if its shopIds contain the active shop's id. For example,
     * active shop "A" and coupon shopIds ["B"] give Triple(false, title, id) without any activate
     * call.
     */
    private fun tryToActivateCoupon(codeVerification: ActivationCodeVerification, madagascarShop: Shop, shop: DbShop) =
        couponDataSource
            .loadActivationCodeCoupon(codeVerification.activationCode, madagascarShop, listOf(madagascarShop.id, shop.shopId))
            .flatMap { coupon ->
                if (coupon.shopIds.contains(shop.shopId)) {
                    // Activation uses the verification's creationToken rather than the code
                    // itself. The active shop is passed both as the shop and as the only list
                    // entry.
                    couponDataSource
                        .activateCodeForCoupon(codeVerification.creationToken, shop.toShop(), listOf(shop.toShop(),))
                        .flatMap(ActionCodePresenterTryToActivateCouponClosure1x1(coupon))
                } else {
                    // No activation request is made on this path. The caller still gets the
                    // coupon's title and id, with the flag set to false.
                    return@flatMap Single.just(Triple(false, coupon.title, coupon.id))
                }
            }

    /**
     * Follows the same steps as tryToActivateCoupon, but through the gift-certificate load and
     * activate calls. A certificate whose shopIds lack the active shop's id yields Triple(false,
     * title, id).
     */
    private fun tryToActivateCertificate(codeVerification: ActivationCodeVerification, madagascarShop: Shop, shop: DbShop) =
        couponDataSource
            .loadActivationCodeGiftCertificate(codeVerification.activationCode, madagascarShop, listOf(madagascarShop.id, shop.shopId))
            .flatMap { certificate ->
                if (certificate.shopIds.contains(shop.shopId)) {
                    // As with coupons, the creationToken is sent, with the active shop as both
                    // target and sole list entry.
                    couponDataSource
                        .activateCodeForGiftCertificate(codeVerification.creationToken, shop.toShop(), listOf(shop.toShop(),))
                        .flatMap(ActionCodePresenterTryToActivateCertificateClosure1x1(certificate))
                } else {
                    // Returns the certificate's title and id with false, without any activation
                    // request.
                    return@flatMap Single.just(Triple(false, certificate.title, certificate.id))
                }
            }
}
