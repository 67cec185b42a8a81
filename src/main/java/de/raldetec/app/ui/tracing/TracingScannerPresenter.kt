package de.raldetec.app.ui.tracing

import android.net.Uri
import android.webkit.URLUtil
import com.google.android.gms.vision.barcode.Barcode

/**
 * A check-in QR code holds the web address of the check-in form: such an address is opened, anything else is refused.
 */
class TracingScannerPresenter(private val view: TracingScannerContract.View) : TracingScannerContract.Presenter {

  override fun onBarcodeScanned(barcode: Barcode) {
    val url = barcode.rawValue.orEmpty().trim()
    if (URLUtil.isNetworkUrl(url) && !Uri.parse(url).host.isNullOrEmpty()) {
      view.showResolveSuccess(url)
    } else {
      view.showErrorDialog(url)
    }
  }
}
