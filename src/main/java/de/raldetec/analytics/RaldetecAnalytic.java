package de.raldetec.analytics;

import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;

/**
 * One analytics backend the {@link AnalyticsManager} forwards screens and events to.
 */
public interface RaldetecAnalytic {

    void enableTracking(boolean enabled);

    void trackEvent(Event event, Dimension... dimension);

    boolean canTrackEvent(Event event);

    boolean canTrackScreen(Page page);

    void trackScreen(Page page, Dimension... dimension);
}
