/*
 * Adapts an injected AtInternetTracker to the RaldetecAnalytic interface. Tracking is switched on
 * as soon as the wrapper is built. Screens and events are forwarded with their dimensions as a
 * list, and every event and screen is reported as trackable.
 */
package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

class ATInternetWrapper(private val atInternetTracker: AtInternetTracker) : RaldetecAnalytic {
    init {
        atInternetTracker.enableTracking(true)
    }

    override fun enableTracking(enable: Boolean) {
        atInternetTracker.enableTracking(enable)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        atInternetTracker.trackEvent(page.value, AtInternetTracker.Type.SCREEN, dimension.toList())
    }

    override fun trackEvent(eventName: Event, vararg dimensionName: Dimension) {
        atInternetTracker.trackEvent(eventName.getValue(null), AtInternetTracker.Type.EVENT, dimensionName.toList())
    }

    /**
     * Accepts every event, whereas AtInternetAnalytic filters events through isAtInternetEvent.
     */
    override fun canTrackEvent(event: Event): Boolean {
        return true
    }

    override fun canTrackScreen(page: Page?): Boolean {
        return true
    }
}
