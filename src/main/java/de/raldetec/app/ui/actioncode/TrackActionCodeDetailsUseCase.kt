/*
 * Checks an action code with the couponing data source and, after a successful check, reports a
 * screen view for the given page. The campaign, coupon or voucher, and action code dimensions are
 * built from the constructor values and the returned code type. The emitted item is a None that
 * carries no data.
 */
package de.raldetec.app.ui.actioncode

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.atinternet.createScreenCustomVar
import de.raldetec.analytics.data.create
import de.raldetec.app.data.couponing.CouponingDataSource
import de.raldetec.usecase.UseCase
import de.raldetec.usecase.UseCase.None

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.Pair

class TrackActionCodeDetailsUseCase(
    private val page: Page,
    private val actionCodeName: String,
    private val couponName: String,
    private val couponingDataSource: CouponingDataSource,
    private val analyticsManager: AnalyticsManager) : UseCase<None, Pair<None, None>>() {

    override fun buildUseCaseObservable(params: Pair<None, None>): Observable<None> {
        // If verification fails, doOnSuccess is skipped and the error goes on to the subscriber,
        // so no screen is tracked.
        return couponingDataSource.verifyActivationCode(actionCodeName)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // The spread operator passes the three-element array as the vararg dimensions of
                // trackScreen.
                analyticsManager.trackScreen(page, *createDimensions(it.type))
            }.toObservable().map { None() }
    }

    /**
     * The returned code type picks the dimension name for the coupon name. Custom variable slots 1
     * and 2 hold the coupon name and the action code name.
     */
    private fun createDimensions(activationCodeVerification: ActivationCodeObjectType) = arrayOf(
        create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value)),
        create(activationCodeVerification.getCouponOrVoucherDimensionName(), createScreenCustomVar(1, couponName))
        ,create(Dimension.Name.ACTIONCODE_NAME, createScreenCustomVar(2, actionCodeName)))
}
