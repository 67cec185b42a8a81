/*
 * Picks the text size from a fixed list so the text fits the view. The list comes from a
 * targetSizes array resource, read once in the constructor as pixel sizes, or from a built-in list
 * in the layout editor. Text changes and width changes call resize, which tries the sizes in list
 * order and keeps the last one whose text bounds still fit inside the padded area.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.app.R;
import de.raldetec.util.LogUtil;

public class AutoScaleTextView extends AppCompatTextView {

    /**
     * Expected in ascending order, since resize stops at the first size that no longer fits.
     */
    private final float[] sizesPx;
    /**
     * Scratch paint for measuring, so the view's own paint is not changed during trials.
     */
    private final Paint paint = new Paint();

    public AutoScaleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            sizesPx = new float[]{12, 24, 36, 64, 72, 96, 112, 124};
        } else {
            TypedArray then = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, 0, 0);
            int resourceId = then.getResourceId(R.styleable.AutoScaleTextView_targetSizes, 0);
            then.recycle();

            // A missing attribute is only logged, not thrown.
            if (resourceId == 0) {
                LogUtil.logException(AutoScaleTextView.class, new IllegalArgumentException("need targetSizes attribute"));
            }

            TypedArray array = this.getResources().obtainTypedArray(resourceId);

            if (array.length() < 1) {
                LogUtil.logException(AutoScaleTextView.class, new IllegalArgumentException("targetSizes attribute need to be an array with at least one dimension element"));
            }

            sizesPx = new float[array.length()];
            for (int idx = 0; idx < array.length(); idx++) {
                sizesPx[idx] = array.getDimensionPixelSize(idx, 0);
            }

            array.recycle();
        }
    }

    private void resize() {

        CharSequence charSequence = getText();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Without a laid-out size or any text there is nothing to measure, and the current size is
        // kept.
        if (viewWidth <= 0 || viewHeight <= 0 || charSequence == null || charSequence.length() == 0) {
            return;
        }

        // Take into account the padding of the view
        int width = viewWidth - getPaddingStart() - getPaddingEnd();
        int height = viewHeight - getPaddingTop() - getPaddingBottom();

        paint.set(getPaint());
        String text = charSequence.toString();
        Rect bounds = new Rect();
        int targetIdx;

        // The first entry is never measured; it is the fallback. Example with sizes 12, 24, 36: 24
        // fits, 36 is too wide, so the loop breaks at index 2 and 24 is set. If every size fits,
        // the last one is set, and with a single entry the first pass sets it.
        for (targetIdx = 1; targetIdx <= sizesPx.length; ++targetIdx) {
            if (targetIdx == sizesPx.length) {           // max reached
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesPx[targetIdx - 1]);
                return;
            }

            paint.setTextSize(sizesPx[targetIdx]);
            paint.getTextBounds(text, 0, text.length(), bounds);

            if (bounds.width() > width || bounds.height() > height) {
                break;
            }
        }

        if (targetIdx > sizesPx.length) {
            return;
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesPx[targetIdx - 1]);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        resize();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Only width changes trigger a resize; a change in height alone keeps the current size.
        if (w == oldw) {
            return;
        }
        resize();
    }
}
