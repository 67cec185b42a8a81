/*
 * Reports the action-code success screen using four dimensions taken from the verification result
 * and the coupon name.
 */
package de.raldetec.app.ui.actioncode

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.atinternet.createScreenCustomVar
import de.raldetec.analytics.data.create
import de.raldetec.sdk.ActivationCodeVerification

object TrackActionCodeSuccess {
    /**
     * Unlike the details use case, the action code here comes from the verification object rather
     * than from a separate argument.
     */
    fun trackActionCodeSuccess(analyticsManager: AnalyticsManager, activationCodeVerification: ActivationCodeVerification, couponName: String) {
        val actionCodeSuccessPage = Page.ACTION_CODE_SUCCESS
        analyticsManager.trackScreen(actionCodeSuccessPage,
            create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(Page.ACTION_CODE_SUCCESS.value)),
            create(activationCodeVerification.type.getCouponOrVoucherDimensionName(), createScreenCustomVar(1, couponName)),
            create(Dimension.Name.ACTIONCODE_NAME, createScreenCustomVar(2, activationCodeVerification.activationCode)),
            create(Dimension.Name.ACTIONCODE_TYPE, createScreenCustomVar(3, activationCodeVerification.type.getActionCodeType())))
    }
}
