/*
 * Called once for each new barcode by the detector's MultiProcessor. Each call builds a fresh
 * graphic with the template's colour and value flag, plus a tracker that shares the activity,
 * overlay and listener. The template only supplies style and is not put on the overlay here, so
 * each tracker draws its own graphic.
 */
package de.raldetec.app.ui.common.barcodetracker;

import android.app.Activity;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives each barcode the detector finds its own tracker and a graphic styled like the given template.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final Activity activity;
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphicTracker.BarcodeUpdateListener listener;
    private final BarcodeGraphic template;

    public BarcodeTrackerFactory(Activity activity, GraphicOverlay<BarcodeGraphic> overlay,
                                 BarcodeGraphicTracker.BarcodeUpdateListener listener, BarcodeGraphic template) {
        this.activity = activity;
        this.overlay = overlay;
        this.listener = listener;
        this.template = template;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphic graphic = new BarcodeGraphic(overlay, template.getColor(), template.getDrawValue());
        return new BarcodeGraphicTracker(activity, overlay, graphic, listener);
    }
}
