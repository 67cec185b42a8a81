/*
 * One tracker follows one barcode, using its own graphic from BarcodeTrackerFactory. The first
 * sighting goes to the listener on the activity's UI thread. Each update puts the graphic on the
 * overlay and moves it to the new position, and the graphic leaves the overlay when the barcode
 * goes missing or tracking ends.
 */
package de.raldetec.app.ui.common.barcodetracker;

import android.app.Activity;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode across frames: shows its graphic while it is in view and reports it to the
 * listener, on the activity's main thread, when it first appears.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private final Activity activity;
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final BarcodeUpdateListener listener;

    BarcodeGraphicTracker(Activity activity, GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic,
                          BarcodeUpdateListener listener) {
        this.activity = activity;
        this.overlay = overlay;
        this.graphic = graphic;
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        // Only the first appearance is reported, and the listener runs on the UI thread, so it can
        // touch views.
        activity.runOnUiThread(() -> listener.onBarcodeDetected(item));
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // Added again on every update because onMissing may have taken it off, so a barcode that
        // reappears shows its frame again.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
