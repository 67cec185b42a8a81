/*
 * Scans QR codes with the back camera and hands each newly seen code to a TracingScannerPresenter,
 * which answers through showResolveSuccess or showErrorDialog. The camera source is built once
 * camera permission is granted, started in onResume, stopped in onPause and released in onDestroy.
 * Codes arrive through a MultiProcessor whose trackers report to this fragment.
 */
package de.raldetec.app.ui.tracing

import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.DialogUtil
import de.raldetec.app.ui.WebviewActivity
import de.raldetec.app.ui.common.barcodetracker.BarcodeGraphic
import de.raldetec.app.ui.common.barcodetracker.BarcodeGraphicTracker
import de.raldetec.app.ui.common.barcodetracker.BarcodeTrackerFactory
import de.raldetec.app.ui.common.barcodetracker.CameraSource
import de.raldetec.app.ui.common.barcodetracker.CameraSourcePreview
import de.raldetec.app.ui.common.barcodetracker.GraphicOverlay
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import java.io.IOException
import javax.inject.Inject

class TracingScannerFragment : BaseFragment(), BarcodeGraphicTracker.BarcodeUpdateListener, TracingScannerContract.View {

  companion object {
    private const val TAG = "TracingScannerFragment"
    /**
     * A preview of 1600 x 1024 at 30 frames per second is requested from the CameraSource builder.
     */
    private const val PREVIEW_W = 1600
    private const val PREVIEW_H = 1024
    private const val PREVIEW_FPS = 30.0f
  }

  @Inject
  lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

  private val presenter: TracingScannerContract.Presenter = TracingScannerPresenter(this)

  private var cameraSource: CameraSource? = null
  private lateinit var graphicOverlay: GraphicOverlay<BarcodeGraphic>
  private var permissionListener: PermissionUtil.PermissionListener? = null
  /**
   * The last raw value passed to the presenter; it is kept for the whole life of the fragment and
   * never cleared.
   */
  private var lastScanValue: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before onViewCreated, which reads globalPreferencesDataSource for the
    // permission request.
    BaseApplication.getDataComponent().inject(this)
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_shopping_list_scanner, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    graphicOverlay = view.findViewById(R.id.graphicOverlayView)
    // The listener is created and the permission requested only once per fragment instance; a
    // recreated view keeps the listener and does not ask again.
    if (permissionListener == null) {
      permissionListener = object : PermissionUtil.PermissionListener {
        override fun onPermissionGranted(permissionsGranted: Array<String>) = createCameraSource()

        override fun onPermissionDenied(permissionsDenied: Array<String>, permanentlyDeclined: Boolean) {
          // A permanent refusal shows a dialog and leaves the screen open, while a plain refusal
          // closes the host activity.
          if (permanentlyDeclined) {
            baseActivity.showDialog(DialogUtil.getCameraPermanentlyDeclined(baseActivity))
          } else {
            activity?.finish()
          }
        }
      }
      PermissionUtil.requestPermission(this, AppPermission.CAMERA, permissionListener, globalPreferencesDataSource)
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
      PermissionUtil.onPermissionDecided(permissions, grantResults, permissionListener)

  override fun onResume() {
    super.onResume()
    // With no source yet, because permission is pending or refused or an earlier start failed,
    // resuming does nothing.
    val source = cameraSource ?: return
    try {
      if (PermissionUtil.hasPermission(context, AppPermission.CAMERA)) {
        requireView().findViewById<CameraSourcePreview>(R.id.preview).start(source, graphicOverlay)
      }
    } catch (e: IOException) {
      Log.e(TAG, "Unable to start camera source.", e)
      source.release()
      cameraSource = null
    }
  }

  override fun onPause() {
    view?.findViewById<CameraSourcePreview>(R.id.preview)?.stop()
    super.onPause()
  }

  override fun onDestroy() {
    cameraSource?.release()
    super.onDestroy()
  }

  private fun createCameraSource() {
    val context = requireContext()
    val detector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()
    val template = BarcodeGraphic(graphicOverlay, ContextCompat.getColor(context, R.color.colorAccent), drawValue = false)
    // Each tracked barcode gets a tracker from the factory, drawn from the accent-colour template
    // without its value, and reports back to this fragment.
    detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(requireActivity(), graphicOverlay, this, template)).build())
    cameraSource = CameraSource.Builder(context.applicationContext, detector)
        .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
        .setRequestedPreviewSize(PREVIEW_W, PREVIEW_H)
        .setRequestedFps(PREVIEW_FPS)
        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        .build()
  }

  override fun onBarcodeDetected(barcode: Barcode) {
    // the camera sees a code over many frames: handle each code once
    if (barcode.rawValue != lastScanValue) {
      // Only the previous value is compared, so scanning A, A, B, A sends A, B, A. A null rawValue
      // before any scan equals the initial null and is skipped. After an error, the same code is
      // ignored until a different one is seen.
      lastScanValue = barcode.rawValue
      presenter.onBarcodeScanned(barcode)
    }
  }

  override fun showResolveSuccess(url: String) {
    // Opens the tracing info page for the resolved url, then closes the host activity.
    startActivity(WebviewActivity.getStartIntent(requireContext(), WebviewActivity.WebviewPage.TRACING_SCAN_INFO, url))
    activity?.finish()
  }

  override fun showErrorDialog(url: String) {
    // A cancelable dialog whose message names the url; OK only dismisses it, and nothing else is
    // reset.
    baseActivity.showDialog(CommonRaldetecDialogFragment.Builder()
        .setTitle(getString(R.string.Tracing_QrcodeScanner_Error_Title))
        .setMessage(getString(R.string.Tracing_QrcodeScanner_Error_Message, url))
        .addAccept(getString(R.string.Button_Ok)) { dialog, _ -> dialog.dismiss() }
        .setCancelable(true)
        .build())
  }
}
