/*
 * Fan-out point for analytics: a Builder collects RaldetecAnalytic instances in the order they are
 * added. build hands that same list to the manager, so analytics added to the builder afterwards
 * also receive calls. setEnabled reaches every analytic, whereas trackScreen and trackEvent go
 * only to those whose canTrackScreen or canTrackEvent accepts the page or event.
 */
package de.raldetec.analytics;

import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards tracked screens and events to every analytic that takes them.
 */
public class AnalyticsManager {

    private final List<RaldetecAnalytic> analytics;

    private AnalyticsManager(List<RaldetecAnalytic> analytics) {
        this.analytics = analytics;
    }

    public void setEnabled(boolean enabled) {
        for (RaldetecAnalytic analytic : analytics) {
            analytic.enableTracking(enabled);
        }
    }

    public void trackScreen(Page page, Dimension... dimensions) {
        // Dimensions pass through unchanged; with none given, each analytic receives an empty
        // array.
        for (RaldetecAnalytic analytic : analytics) {
            if (analytic.canTrackScreen(page)) {
                analytic.trackScreen(page, dimensions);
            }
        }
    }

    public void trackEvent(Event event, Dimension... dimensions) {
        for (RaldetecAnalytic analytic : analytics) {
            if (analytic.canTrackEvent(event)) {
                analytic.trackEvent(event, dimensions);
            }
        }
    }

    public static class Builder {
        private final List<RaldetecAnalytic> analytics = new ArrayList<>();

        public Builder addAnalytic(RaldetecAnalytic analytic) {
            analytics.add(analytic);
            return this;
        }

        public AnalyticsManager build() {
            return new AnalyticsManager(analytics);
        }
    }
}
