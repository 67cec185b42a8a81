/*
 * setDates picks one of three texts from the whole days left and then applies the forceGone flag
 * again, so a view forced gone stays gone across date updates.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.app.R;
import de.raldetec.util.DateUtil;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Shows until when a coupon or gift certificate is valid, as a warning in its last days.
 */
public class ValidityView extends AppCompatTextView {

    private static final int WARNING_DAYS = 3;

    private boolean forcedGone;

    public ValidityView(Context context) {
        super(context);
    }

    public ValidityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDates(Date activationDate, Date validUntil) {
        // Counts from the later of the activation date and now, cut down to whole days. With 2.5
        // days left this gives 2, and a future activation counts from that date. A past validUntil
        // gives zero or less and falls into the one-day text.
        long daysLeft = TimeUnit.MILLISECONDS.toDays(validUntil.getTime() - Math.max(activationDate.getTime(), System.currentTimeMillis()));
        if (daysLeft < 1) {
            setText(R.string.Overview_Coupons_ValidityWarning_OneDay);
        } else if (daysLeft <= WARNING_DAYS) {
            // The shown number is one more than the cut-down count, so 2 days and some hours left
            // reads as 3. At 4 whole days the plain date is shown instead.
            setText(getResources().getString(R.string.Overview_Coupons_ValidityWarning_Days, daysLeft + 1));
        } else {
            setText(getResources().getString(R.string.Overview_Coupons_ValidUntil, DateUtil.formatDate(validUntil)));
        }
        setVisibility(forcedGone ? GONE : VISIBLE);
    }

    /**
     * Keeps the view hidden whatever dates it shows.
     */
    public void forceGone(boolean gone) {
        forcedGone = gone;
        // Sets visibility at once, so forceGone(false) shows the view even before any setDates
        // call.
        setVisibility(gone ? GONE : VISIBLE);
    }
}
