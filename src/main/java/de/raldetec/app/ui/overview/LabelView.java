/*
 * Shows a discount amount or a fixed text as a colored label whose background drawable comes from
 * a Mode. The first background is read from the mode XML attribute at inflation. setValue picks
 * the text and color from the discount type and passes them to the four-argument setText, which
 * also sets size, gravity, padding and a new background, so a later call replaces the XML choice.
 * The shorter setText overloads lead into that same method with the normal text size.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.sdk.DiscountType;
import de.raldetec.util.StringUtils;

import java.math.BigDecimal;

/**
 * View to display a discount as a label.
 * If the discount is absolute it is formatted as a Euro value.
 * If the discount is percent it is formatted as a percentage.
 * If the discount is free a localized free text will be set.
 */
public class LabelView extends AppCompatTextView
{

    /**
     * Each constant pairs the integer used by the mode XML attribute with the background drawable
     * for that shape and color.
     */
    public enum Mode
    {
        DENT_LEFT_YELLOW(0, R.drawable.coupon_label_yellow_dent),
        DENT_LEFT_GREEN(1, R.drawable.coupon_label_green_dent),
        DENT_RIGHT_YELLOW(2, R.drawable.ic_label_yellow_right),
        DENT_RIGHT_GREEN(3, R.drawable.ic_label_green_right),
        BOX_YELLOW(4, R.drawable.coupon_label_yellow_box),
        BOX_GREEN(5, R.drawable.coupon_label_green_box),;

        private final int value;
        private final int resId;

        Mode(int value, @DrawableRes int resId)
        {
            this.value = value;
            this.resId = resId;
        }

        /**
         * Searches all six constants in order. Any unmatched value, including the -1 that init
         * passes when the attribute is missing, falls back to BOX_YELLOW.
         */
        static Mode fromValue(int value)
        {
            for(Mode mode : values())
                if(mode.value == value)
                    return mode;

            return BOX_YELLOW;
        }

    }

    public LabelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // Styled attributes must be recycled, so the mode is copied into a local first and only
        // then is the array released.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LabelView, 0, 0);
        final int mode = arr.getInt(R.styleable.LabelView_mode, -1);
        arr.recycle();

        Mode labelMode = Mode.fromValue(mode);
        setBackgroundResource(labelMode.resId);
    }

    /**
     * ABSOLUTE and PERCENTAGE show the formatted amount in the primary text color. FREE ignores
     * the amount and shows a localized word in the light text color. A type outside these three
     * leaves the view unchanged.
     */
    public void setValue(DiscountType type, BigDecimal value, Mode mode, boolean big)
    {
        switch(type)
        {
            case ABSOLUTE:
                setText(StringUtils.getLabelEuroFormat(value, true), mode, R.color.primary_text, big);
                break;

            case PERCENTAGE:
                setText(StringUtils.getPercentLabelFormat(value), mode, R.color.primary_text, big);
                break;

            case FREE:
                setText(getContext().getString(R.string.Overview_Coupons_Free), mode, R.color.primary_text_light, big);
                break;
        }
    }

    public void setText(CharSequence text, Mode mode, @ColorRes int textColor)
    {
        setText(text, mode, textColor, false);
    }

    public void setText(CharSequence text, Mode mode, @ColorRes int textColor, boolean big)
    {
        setText(text);
        // Only a true flag changes the size, in pixels from the big label dimension. False keeps
        // whatever size the view already has, including a big size from an earlier call.
        if (big) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.big_label_size));
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(ContextCompat.getColor(getContext(), textColor));
        // Sets horizontal padding only: start from the label padding dimension, end from one and a
        // half grid units, and zero at top and bottom.
        setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.label_padding_start), 0,
                getContext().getResources().getDimensionPixelSize(R.dimen.one_and_a_half_grid_unit), 0);
        setBackgroundResource(mode.resId);
    }

    public void setText(@StringRes int resId, Mode mode, @ColorRes int textColor)
    {
        setText(getContext().getString(resId), mode, textColor);
    }

}
