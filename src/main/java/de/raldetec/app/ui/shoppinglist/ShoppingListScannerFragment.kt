/*
 * Runs a camera barcode scanner for the shopping list. Once camera permission is granted, it
 * builds a Play Services barcode detector for EAN-13 and EAN-8 codes, wraps it in a camera source,
 * and shows the preview with tracked codes drawn on an overlay. Each detection arrives in
 * onBarcodeDetected, passes a repeat-scan check, plays a beep and goes to the presenter, which
 * answers through the view methods that show snackbars and switch the activity title while a
 * lookup runs. The camera source is created on permission grant, started on resume, stopped on
 * pause and released on destroy.
 */
package de.raldetec.app.ui.shoppinglist

import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar

import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.DialogUtil
import de.raldetec.app.ui.common.barcodetracker.BarcodeGraphic
import de.raldetec.app.ui.common.barcodetracker.BarcodeGraphicTracker
import de.raldetec.app.ui.common.barcodetracker.BarcodeTrackerFactory
import de.raldetec.app.ui.common.barcodetracker.CameraSource
import de.raldetec.app.ui.common.barcodetracker.CameraSourcePreview
import de.raldetec.app.ui.common.barcodetracker.GraphicOverlay
import de.raldetec.app.ui.error.BaseSnackBar
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.preferences.GlobalPreferencesDataSource

import java.io.IOException

import javax.inject.Inject

class ShoppingListScannerFragment : BaseFragment(),
        BarcodeGraphicTracker.BarcodeUpdateListener, ShoppingListScannerContract.View {

    private val TAG = ShoppingListScannerFragment::class.java.name

    companion object {

        private val PREVIEW_W = 1600
        private val PREVIEW_H = 1024
        private val PREVIEW_FPS = 30.0f
        private val REQ_HANDLE_GMS = 999
        /**
         * Milliseconds during which the same raw value is ignored after an accepted scan.
         */
        private val DELAY_SCAN_SAME_ITEM = 4000
        /**
         * EAN_13 and EAN_8 are separate bit flags in the vision library, so combining them with
         * xor gives the same mask as or, and the detector accepts both formats.
         */
        private val BARCODE_FORMATS = Barcode.EAN_13 xor Barcode.EAN_8
        private val BEEP_ASSET = "scannerbeep.mp3"
    }

    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    /**
     * Built at field initialisation with this fragment as its view, so the presenter exists before
     * onCreate calls into it.
     */
    private val presenter: ShoppingListScannerContract.Presenter = ShoppingListScannerPresenter(this)

    private var cameraSource: CameraSource? = null
    private lateinit var graphicOverlay: GraphicOverlay<BarcodeGraphic>

    /**
     * lastScanTime and lastScanBarcode change only on an accepted scan, so rejected repeats do not
     * push the blocking window further out.
     */
    private var lastScanTime: Long = 0
    private var lastScanBarcode: Barcode? = null

    private var permissionListener: PermissionUtil.PermissionListener? = null

    /**
     * Prepared from the bundled asset in onCreate and released in onDestroy; it must not be
     * started after onDestroy.
     */
    private val beepPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getDataComponent().inject(this)
        setHasOptionsMenu(true)

        // Keep the screen on while scanning
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        presenter.onCreate()

        // Once prepare returns the player holds its own data source, so the asset descriptor can
        // be closed right away.
        activity?.assets?.openFd(BEEP_ASSET)?.also {
            beepPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            beepPlayer.prepare()
            it.close()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_shopping_list_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        graphicOverlay = view.findViewById(R.id.graphicOverlayView)
        // The camera source is created only inside the granted callback, so the request made here
        // is what eventually enables scanning.
        if (permissionListener == null) {
            // onViewCreated can get called multiple times. Ensure the callback is only set once.
            permissionListener = createPermissionListener()
            PermissionUtil.requestPermission(this, AppPermission.CAMERA, permissionListener, globalPreferencesDataSource)
        }
    }

    private fun createPermissionListener(): PermissionUtil.PermissionListener {

        return object : PermissionUtil.PermissionListener {

            override fun onPermissionGranted(permission: Array<String>) {
                createCameraSource(true, false)
            }

            override fun onPermissionDenied(permission: Array<String>?, isPermissionPermanentlyDeclined: Boolean) {

                if (isPermissionPermanentlyDeclined) {
                    baseActivity.showDialog(DialogUtil.getCameraPermanentlyDeclined(baseActivity))
                } else {
                    requireActivity().finish()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Forwards the system result so that PermissionUtil can pick the granted or denied branch of
     * the stored listener.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) = PermissionUtil.onPermissionDecided(permissions, grantResults, permissionListener)

    override fun onResume() {
        super.onResume()
        // startCameraSource does nothing while cameraSource is null, so before permission is
        // granted this call only runs the Play Services check.
        startCameraSource()
    }

    override fun onPause() {
        // Stops only the preview; the camera source itself stays built for the next onResume and
        // is released in onDestroy.
        view!!.findViewById<CameraSourcePreview>(R.id.preview).stop()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        cameraSource?.release()
        cameraSource = null
        beepPlayer.release()
        super.onDestroy()
    }

    /**
     * graphicOverlay must already be set, which holds because the permission request that leads
     * here is made in onViewCreated after the overlay is looked up.
     */
    private fun createCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        context?.let {
            val barcodeDetector = BarcodeDetector.Builder(it).setBarcodeFormats(BARCODE_FORMATS).build()

            val markerColor = ContextCompat.getColor(it, R.color.colorAccent)
            val dummyBarcode = BarcodeGraphic(graphicOverlay, markerColor, drawValue = false)

            val barcodeFactory = BarcodeTrackerFactory(baseActivity, graphicOverlay, this, dummyBarcode)

            // A MultiProcessor asks the factory for a tracker per detected barcode, and those
            // trackers call onBarcodeDetected on this fragment.
            barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())

            // A detector that is not yet operational still gets a camera source below; the user
            // only sees the general error snackbar.
            checkOperational(barcodeDetector)

            cameraSource = CameraSource.Builder(activity?.applicationContext, barcodeDetector)
                    .setFacing(0) // back camera
                    .setRequestedPreviewSize(PREVIEW_W, PREVIEW_H)
                    .setRequestedFps(PREVIEW_FPS)
                    .setFocusMode(if (autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null)
                    .setFlashMode(if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else null)
                    .build()
        }
    }

    private fun startCameraSource() {

        // check that the device has play services available.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity?.applicationContext)
        if (code != ConnectionResult.SUCCESS) {
            // The error dialog is shown, but the code below still tries to start the preview.
            GoogleApiAvailability.getInstance()!!.getErrorDialog(activity, code, REQ_HANDLE_GMS).show()
        }

        try {
            if (PermissionUtil.hasPermission(context, AppPermission.CAMERA)) {
                cameraSource?.let {
                    view!!.findViewById<CameraSourcePreview>(R.id.preview).start(it, graphicOverlay)
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "Unable to start camera source.", e)
            cameraSource?.let {
                it.release()
                cameraSource = null
            }
        }
    }

    /**
     * The beep plays only for scans that pass isNextScanAllowed, so duplicates and scans during a
     * running request stay silent.
     */
    override fun onBarcodeDetected(barcode: Barcode) {
        if (isNextScanAllowed(barcode)) {
            beepPlayer.start();
            presenter.onBarcodeScanned(barcode)
        }
    }

    /**
     * Shared by the success and failure snackbars; it closes the hosting activity.
     */
    private val clickListenerDone: View.OnClickListener = View.OnClickListener { activity?.finish() }

    private fun isNextScanAllowed(barcode: Barcode): Boolean {

        val nextScanTime = System.currentTimeMillis()
        var isNextScanAllowed = true

        // Example: a code accepted at 1000 ms and seen again at 4500 ms is rejected because 3500
        // <= 4000, but at 5001 ms it passes. Any code is rejected while the presenter still has a
        // request running.
        if (barcode.rawValue == lastScanBarcode?.rawValue && nextScanTime - lastScanTime <= DELAY_SCAN_SAME_ITEM) {
            isNextScanAllowed = false
        } else if (presenter.isRequestRunning()) {
            isNextScanAllowed = false
        }

        if (isNextScanAllowed) {
            lastScanTime = nextScanTime
            lastScanBarcode = barcode
        }

        return isNextScanAllowed
    }

    override fun showResolveSuccess(title: String) {
        context?.let {
            val snackbar = BaseSnackBar.createSnackBarDone(it, baseActivity.snackbarAnchor as View, title, it.getString(R.string.Button_Done), clickListenerDone)
            baseActivity.showSnackBar(snackbar)
        }
    }

    override fun showProductNotFoundError() = showSnackbarFailed(R.string.BarcodeScanner_ScannerState_NotFound)

    override fun showServerError() = showSnackbarFailed(R.string.BarcodeScanner_ScannerState_ServerError)

    override fun showGeneralError() = showSnackbarFailed(R.string.BarcodeScanner_ScannerState_GeneralError)

    override fun showConnectionError() = showSnackbarFailed(R.string.Notification_NetworkUnreachable)

    override fun showRequestRunning(requestRunning: Boolean) {

        if (requestRunning) {
            // A search in progress dismisses the previous result snackbar, so an old success or
            // error does not stay visible during the new lookup.
            baseActivity.dismissSnackbar()
            baseActivity.title = getString(R.string.BarcodeScanner_ScannerState_Searching)
        } else {
            baseActivity.title = getString(R.string.Title_BarcodeScanner)
        }
    }

    /**
     * Every caller in this class passes only the message, so the action falls back to
     * clickListenerDone and closes the activity.
     */
    private fun showSnackbarFailed(messageResId: Int, buttonLabelResId: Int = 0, clickListener: View.OnClickListener? = null) {
        context?.let {
            val snackbar = BaseSnackBar.createSnackBarFailed(it, baseActivity.snackbarAnchor as View, getString(messageResId), if (buttonLabelResId != 0) getString(R.string.Button_Done) else "", clickListener
                    ?: clickListenerDone, Snackbar.LENGTH_LONG)
            baseActivity.showSnackBar(snackbar)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.flash, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menuItemFlash) {
            cameraSource?.run {
                // If the current mode is off, it switches to torch; any other value switches it to
                // off. Nothing happens before a camera source exists, but the item is still
                // reported as handled.
                flashMode = if (flashMode == Camera.Parameters.FLASH_MODE_OFF) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun checkOperational(barcodeDetector: BarcodeDetector) {
        // Besides the user-facing error, a Crashlytics log line records that the detector was not
        // operational.
        if (!barcodeDetector.isOperational) {
            showGeneralError()
            Crashlytics.log("Barcode Scanner: isOperational is false")
        }
    }
}
