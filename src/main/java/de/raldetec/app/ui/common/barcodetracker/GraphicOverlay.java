/*
 * Keeps a set of graphics that each draw themselves in onDraw, and maps their preview coordinates
 * to view coordinates using the preview size and camera facing given to setCameraInfo. The lock
 * guards both the set and the camera info, so graphics can be added or removed from another thread
 * while onDraw iterates; each change posts a redraw.
 */
package de.raldetec.app.ui.common.barcodetracker;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Draws graphics over the camera preview, scaled from preview coordinates to view coordinates
 * and mirrored for the front camera.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    private final Object lock = new Object();
    /**
     * Insertion order is drawing order, so later graphics paint over earlier ones; adding a
     * graphic already present changes nothing.
     */
    private final Set<T> graphics = new LinkedHashSet<>();
    private int previewWidth;
    private int previewHeight;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            // Example: view 1080 wide and preview 720 wide give a scale of 1.5, so x 100 maps to
            // 150, or to 1080 - 150 = 930 for the front camera, mirroring it.
            float scaled = x * overlay.widthScale();
            return overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? overlay.getWidth() - scaled : scaled;
        }

        public float translateY(float y) {
            return y * overlay.heightScale();
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    private float widthScale() {
        // Until setCameraInfo supplies a non-zero size the scale is 1, which also avoids a
        // division by zero.
        return previewWidth == 0 ? 1f : getWidth() / (float) previewWidth;
    }

    private float heightScale() {
        return previewHeight == 0 ? 1f : getHeight() / (float) previewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
