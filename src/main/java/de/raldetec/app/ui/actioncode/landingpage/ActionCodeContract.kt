/*
 * Defines the two roles of the action-code landing screen. The presenter combines loading, button,
 * screen-tracking and code-entry callbacks. The view adds a recycler list and redeem-result
 * display, and it can open the stage screen, two tutorials and the terms.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.actioncode.ActivationCodeRedeemView
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.common.viewholder.ButtonViewHolder
import de.raldetec.app.ui.common.viewholder.EnterActionCodeViewHolder

interface ActionCodeContract {

  interface Presenter : MvpLoadingPresenter, ButtonViewHolder.Presenter, ScreenTrackingPresenter, EnterActionCodeViewHolder.Presenter

  interface View : MvpRecyclerView, ActivationCodeRedeemView {
    fun showActionCodeStage(activationCode: String)

    fun showCouponsTutorial()

    fun showPaymentTutorial()

    fun showTerms()
  }
}
