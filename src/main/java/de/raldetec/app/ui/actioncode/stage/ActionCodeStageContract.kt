/*
 * Defines the screen contract for an action code: the presenter handles the select-shop click, and
 * the view shows coupon or gift-certificate details, opens a shop search for a verified code, or
 * relabels its button for a support voucher.
 */
package de.raldetec.app.ui.actioncode.stage

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.actioncode.ActivationCodeRedeemView
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.sdk.ActivationCodeVerification

interface ActionCodeStageContract {
    interface Presenter : MvpLoadingPresenter, ScreenTrackingPresenter {
        fun onSelectShopClicked()
    }

    interface View : MvpRecyclerView, ActivationCodeRedeemView {
        fun showCoupon(actionCode: String?)
        fun showGiftCertificate(actionCode: String?)
        fun showShopSearch(codeVerification: ActivationCodeVerification)
        fun showSomeFavoritesSupportVoucher()
    }
}
