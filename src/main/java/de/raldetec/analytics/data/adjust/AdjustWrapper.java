/*
 * Maps the RaldetecAnalytic interface onto an Adjust tracker. Events are resolved to a token
 * string through resources and passed on only when the token differs from the resource's "no
 * token" placeholder. Screens are never tracked.
 */
package de.raldetec.analytics.data.adjust;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import de.raldetec.analytics.RaldetecAnalytic;
import de.raldetec.analytics.R;
import de.raldetec.analytics.data.AbstractTracker;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;

/**
 * Adjust implementation of {@link RaldetecAnalytic}
 */
public class AdjustWrapper implements RaldetecAnalytic {
    private final AbstractTracker<AdjustTracker.Type> adjustTracker;
    private final Resources resources;

    public AdjustWrapper(Resources resources,
                         AbstractTracker<AdjustTracker.Type> adjustTracker) {
        this.adjustTracker = adjustTracker;
        this.resources = resources;
    }

    @Override
    public void enableTracking(boolean enabled) {
        this.adjustTracker.enableTracking(enabled);
    }

    @Override
    public void trackEvent(Event event, Dimension... dimension) {
        // The event's resource value is the Adjust token; any dimensions passed here are dropped,
        // and null is forwarded instead.
        String name = event.getValue(resources);
        if (isTokenSet(name)) {
            adjustTracker.trackEvent(name, AdjustTracker.Type.EVENT, null);
        }
    }

    @Override
    public boolean canTrackEvent(@NonNull Event event) {
        return event.isAdjustEvent();
    }

    @Override
    public boolean canTrackScreen(Page page) {
        // Screens are not supported; this pairs with the empty trackScreen below.
        return false;
    }

    @Override
    public void trackScreen(Page page, Dimension... dimension) {
        // nothing to do so far
    }

    /**
     * An event counts as configured unless its resolved value equals the adjust_no_token string. A
     * null name compares unequal, so it is treated as set.
     */
    private boolean isTokenSet(String name) {
        return !resources.getString(R.string.adjust_no_token).equals(name);
    }
}
