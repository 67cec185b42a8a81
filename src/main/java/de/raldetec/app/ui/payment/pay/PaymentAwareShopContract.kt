/*
 * Adds a show-or-hide payment call to the pay-and-collect view; the presenter contract adds
 * nothing.
 */
package de.raldetec.app.ui.payment.pay

import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract

interface PaymentAwareShopContract {

    interface View : PayAndCollectContract.View {

        fun showPayment(show: Boolean)
    }

    interface Presenter : PayAndCollectContract.Presenter
}
