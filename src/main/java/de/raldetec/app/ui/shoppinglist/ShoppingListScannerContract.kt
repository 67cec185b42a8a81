/*
 * Pairs a scanner view with its presenter. The presenter receives scanned barcodes and reports
 * whether a request is running. The view shows a resolved title, a running state or one of four
 * errors.
 */
package de.raldetec.app.ui.shoppinglist

import com.google.android.gms.vision.barcode.Barcode

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface ShoppingListScannerContract {

    interface View {

        fun showResolveSuccess(title: String)
        fun showProductNotFoundError()
        fun showConnectionError()
        fun showServerError()
        fun showGeneralError()
        fun showRequestRunning(show: Boolean)
    }

    interface Presenter : MvPPresenter {

        fun onBarcodeScanned(barcode: Barcode)
        fun isRequestRunning(): Boolean
    }
}
