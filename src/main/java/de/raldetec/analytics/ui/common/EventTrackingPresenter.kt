/*
 * Defines the contract for reporting a user event with any number of dimensions.
 */
package de.raldetec.analytics.ui.common

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event

interface EventTrackingPresenter {

    fun trackEvent(event: Event, vararg dimension: Dimension)
}
