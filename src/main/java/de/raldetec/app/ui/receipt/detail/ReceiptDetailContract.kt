/*
 * Defines the MVP contract for the receipt detail screen. The view joins the recycler, loading and
 * footer-listener roles and adds a cancel callback. The presenter joins the loading and
 * screen-tracking roles.
 */
package de.raldetec.app.ui.receipt.detail

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.receipt.detail.footer.ReceiptFooterViewHolder

interface ReceiptDetailContract {

  interface View : MvpRecyclerView, MvPLoadingView, ReceiptFooterViewHolder.Listener {
    /**
     * Callback that is triggered when a receipt is canceled.
     */
    fun onReceiptCanceled()
  }

  interface Presenter : MvpLoadingPresenter, ScreenTrackingPresenter
}
