/*
 * Shows only the last four adapter items, preceded by a badge that counts the earlier items left
 * out. updateChildren keeps the first child, a FrameLayout whose first child is a TextView, as
 * that badge and rebuilds all other children from the adapter.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.AdapteredLinearLayout;

import java.util.Locale;

public class AdapteredOverflowLinearLayout extends AdapteredLinearLayout {

    private static final int OVERFLOW_LIMIT = 4;

    public AdapteredOverflowLinearLayout(final Context context) {
        super(context);
    }

    public AdapteredOverflowLinearLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapteredOverflowLinearLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateChildren() {
        // Clears everything after the badge, so the badge must be child 0.
        removeViews(1, getChildCount() - 1);

        FrameLayout overflow = (FrameLayout) getChildAt(0);

        if (getAdapter() == null) {
            return;
        }

        int start = 0;
        if (getAdapter().getCount() > OVERFLOW_LIMIT) {
            // Example: 7 items give start 3, the badge reads "+ 3", and items 3 to 6 are added.
            start = getAdapter().getCount() - OVERFLOW_LIMIT;
            overflow.setVisibility(VISIBLE);
            ((TextView) overflow.getChildAt(0)).setText(String.format(Locale.GERMAN, "+ %d", start));
        } else {
            overflow.setVisibility(GONE);
        }

        for (int i = start; i < getAdapter().getCount(); i++) {
            addView(getAdapter().getView(i, null, this));
        }
    }
}
