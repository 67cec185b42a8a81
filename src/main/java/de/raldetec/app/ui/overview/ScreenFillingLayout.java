package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that measures itself exactly with the largest size
 * it has been offered so far.
 */
public class ScreenFillingLayout extends LinearLayout
{

    /**
     * These hold the largest sizes offered so far, and they never shrink for the life of the view.
     */
    int width = 0;
    int height = 0;

    public ScreenFillingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        /* Keep the largest size measured so far */
        if(width < parentWidth)
            width = parentWidth;

        if(height < parentHeight)
            height = parentHeight;

        // Measuring EXACTLY with the stored maximum keeps the full size. For example, after
        // 1080x1920 an offer of 1080x1200 still measures 1080x1920.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
