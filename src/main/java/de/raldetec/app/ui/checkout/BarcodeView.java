/*
 * Draws a barcode as a one-pixel-high strip, scaled up to fill the view. setEan turns the code
 * into pixel values with Ean8Util and writes them into the bitmap, and onDraw stretches that
 * bitmap into the clip bounds.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import de.raldetec.util.Ean8Util;

public class BarcodeView extends View {
    /**
     * Each column of the strip is one bar module. setEan reads exactly getWidth() entries from the
     * generated array, so that array must hold at least 67 entries.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(67, 1, Bitmap.Config.ARGB_8888);
    private final Rect dst = new Rect();
    private final Paint paint = new Paint();

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With anti-aliasing, bitmap filtering and dithering off, the bitmap is scaled by nearest
        // pixel. Each bar keeps hard edges instead of being blurred into its neighbours.
        this.paint.setAntiAlias(false);
        this.paint.setFilterBitmap(false);
        this.paint.setDither(false);

        if (isInEditMode()) {
            this.setEan("12345670"); // valid test checksum
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.getClipBounds(dst);
        canvas.drawBitmap(this.bitmap, null, dst, paint);
    }

    /**
     * An entry of 1 becomes black and any other value becomes transparent, so the view background
     * shows through the gaps.
     */
    public void setEan(final String ean) {
        final int[] pixels = Ean8Util.generatePixels(ean);
        for (int i = 0; i < this.bitmap.getWidth(); i++) {
            final int color = pixels[i] == 1 ? Color.BLACK : Color.TRANSPARENT;
            this.bitmap.setPixel(i, 0, color);
        }
    }
}
