/*
 * Declares the scanner screen contract: the presenter receives scanned barcodes, and the view
 * shows an error or a success for a URL.
 */
package de.raldetec.app.ui.tracing

import com.google.android.gms.vision.barcode.Barcode

interface TracingScannerContract {

  interface View {
    fun showErrorDialog(url: String)
    fun showResolveSuccess(url: String)
  }

  interface Presenter {
    fun onBarcodeScanned(barcode: Barcode)
  }
}
