/*
 * Main screen view contract: adds shop list delivery and navigation setup, using login and payment
 * flags, to the payment-aware view.
 */
package com.dratarel.vpmarktkauf.ui

import de.raldetec.app.ui.payment.pay.PaymentAwareShopContract
import de.raldetec.database.entity.ShopList

interface MarktkaufMainContract {

    interface View : PaymentAwareShopContract.View {

        fun onShopsLoaded(shops: ShopList)

        fun initNavigation(loggedIn: Boolean, hasPayment: Boolean)
    }
}
