/*
 * Adapts the generic analytics interface to the remote statistics service, forwarding only events
 * and never screens.
 */
package de.raldetec.analytics.data.vp

import com.dratarel.wsmodule.remote.Statistics

import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

class ValuePhoneAnalytic(statistics: Statistics) : RaldetecAnalytic {

    private val valuephoneTracker = ValuephoneTracker(statistics)

    override fun enableTracking(enable: Boolean) {
        valuephoneTracker.enableTracking(enable)
    }
    override fun trackEvent(eventName: Event?, vararg dimensions: Dimension) {
        // A null event is dropped. The enum name is passed on because the tracker turns it back
        // into an Event with valueOf.
        if (eventName != null) {
            valuephoneTracker.trackEvent(eventName.name, ValuephoneTracker.Type.EVENT, dimensions.toList())
        }
    }
    override fun canTrackEvent(event: Event) = event.isValuephoneEvent()
    /**
     * Screen tracking is refused, which matches the empty trackScreen below.
     */
    override fun canTrackScreen(page: Page?): Boolean = false
    override fun trackScreen(page: Page?, vararg dimension: Dimension) {
        // NO-OP
    }

}
