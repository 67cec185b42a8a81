/*
 * Defines the tracing screen's MVP pair: a list view that can open the barcode scanner or an info
 * page, and a presenter combining loading, button-click and screen-tracking roles.
 */
package de.raldetec.app.ui.tracing

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.common.viewholder.ButtonViewHolder

interface TracingContract {

  interface View : MvpRecyclerView {
    fun showBarcodeScanner()
    fun showInformation()
  }

  interface Presenter : MvpLoadingPresenter, ButtonViewHolder.Presenter, ScreenTrackingPresenter
}
