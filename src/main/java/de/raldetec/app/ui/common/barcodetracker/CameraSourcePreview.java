/*
 * Hosts a SurfaceView for a CameraSource preview. The camera starts only when start() has been
 * called, the surface exists and a source is set. Both start() and the surface callback lead into
 * startIfReady. That method starts the camera, hands the preview size (swapped in portrait) and
 * the facing to the overlay, then asks for a new layout, so onLayout can stretch every child to
 * the preview's aspect ratio.
 */
package de.raldetec.app.ui.common.barcodetracker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the preview of a {@link CameraSource} and lays the {@link GraphicOverlay} over it; the camera
 * starts once both the source is given and the preview surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * Set by start() and cleared once the camera has started, so a later recreated surface does
     * not restart the camera unless start() is called again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // A failed start releases the camera and drops the source, so startIfReady
                    // does nothing until start() supplies a new one.
                    release();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // the camera keeps its preview size
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        // Index 0 puts the surface first among the children, beneath any other child view.
        addView(surfaceView, 0);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        this.cameraSource = cameraSource;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            Size size = cameraSource.getPreviewSize();
            boolean portrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // In portrait the preview's width and height are swapped so the overlay receives them
            // in the view's orientation.
            overlay.setCameraInfo(portrait ? size.getHeight() : size.getWidth(),
                    portrait ? size.getWidth() : size.getHeight(), cameraSource.getCameraFacing());
            startRequested = false;
            // The preview size is known only now, so a new layout pass lets onLayout size the
            // children to it.
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
        if (size != null) {
            boolean portrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            float aspect = portrait ? size.getHeight() / (float) size.getWidth() : size.getWidth() / (float) size.getHeight();
            // fill the view, cutting off what overhangs
            if (width / (float) height < aspect) {
                // The view is narrower than the preview's ratio, so the width is widened to keep
                // the ratio and overhangs on the right.
                width = Math.round(height * aspect);
            } else {
                // Example: portrait, preview 1920x1080, view 1080x1800: aspect is 0.5625 and
                // 1080/1800 is 0.6, not below it, so height becomes round(1080 / 0.5625) = 1920
                // and 120 pixels hang off the bottom.
                height = Math.round(width / aspect);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, width, height);
        }
    }
}
