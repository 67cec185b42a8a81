/*
 * Shows a price as text whose part after the first comma is drawn at half size and raised toward
 * the top of the line. setPrice formats the value and marks that part with a
 * TopAlignSuperscriptSpan, which draws and measures it with the same shrunken, shifted paint.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.util.StringUtils;

import java.math.BigDecimal;

/**
 * Sets a price and renders the cents part on a superscript.
 */
public class PriceView extends AppCompatTextView {

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPrice(double price) {
        String formattedPrice = String.valueOf(StringUtils.formatEuro(new BigDecimal(price), false, false, false));
        SpannableStringBuilder builder = new SpannableStringBuilder(formattedPrice);
        // Cents start just past the first comma; with no comma indexOf gives -1, so the span
        // covers the whole string.
        int centsFrom = formattedPrice.indexOf(",") + 1;
        int centsTo = formattedPrice.length();
        builder.setSpan(new TopAlignSuperscriptSpan(0.25f), centsFrom, centsTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    /**
     * Span to set superscript and align to top.
     */
    private class TopAlignSuperscriptSpan extends SuperscriptSpan {

        int fontScale;
        float shiftPercentage;

        TopAlignSuperscriptSpan() {
            fontScale = 2;
            shiftPercentage = 0;
        }

        /**
         * Only shares strictly between 0 and 1 are kept; anything else, including 1, leaves the
         * shift at 0.
         */
        TopAlignSuperscriptSpan(float shiftPercentage) {
            fontScale = 2;
            this.shiftPercentage = 0;
            if (shiftPercentage > 0 && shiftPercentage < 1) {
                this.shiftPercentage = shiftPercentage;
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // The full-size ascent is read before shrinking and compared with the half-size
            // ascent. Example with ascent -40, new ascent -20 and share 0.25: -30 - (-15) = -15,
            // so the run moves up 15 px.
            float ascent = tp.ascent();
            tp.setTextSize(tp.getTextSize() / fontScale);
            float heightAfterScaling = tp.getFontMetrics().ascent;
            tp.baselineShift = (int) (tp.baselineShift + ((ascent - ascent * shiftPercentage) - (heightAfterScaling - shiftPercentage * heightAfterScaling)));
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            // Measuring with the same scaled paint keeps the laid-out width equal to the drawn
            // half-size text.
            updateDrawState(tp);
        }

    }

}
