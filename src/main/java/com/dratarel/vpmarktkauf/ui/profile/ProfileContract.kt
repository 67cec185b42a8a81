/*
 * Defines how the profile screen and its presenter talk: the presenter observes and checks the
 * user and payment status, and the view gets logout, payment and loading callbacks plus reload.
 */
package com.dratarel.vpmarktkauf.ui.profile

import de.raldetec.app.ui.common.EmptyStateView
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.payment.PaymentStatus
import de.raldetec.ui.MvPView

interface ProfileContract {

    interface Presenter : MvpLoadingPresenter {
        fun observeUser()

        fun checkUser()

        fun checkPaymentStatus()
    }

    interface View : MvPLoadingView, MvPView, EmptyStateView.OnReloadListener {
        fun onLoggedOut()

        fun onPaymentLoaded(paymentStatus: PaymentStatus)
    }
}
