/*
 * View contract for redeeming a code: show an error or the coupon overview.
 */
package de.raldetec.app.ui.actioncode

import de.raldetec.ui.MvPView

interface ActivationCodeRedeemView : MvPView {

    fun showError(activationError: Exception)

    fun showOverview(couponId: Int)
}
