package de.raldetec.analytics.data

/**
 * Abstract interface for all Tracker implementations.
 */
interface AbstractTracker<T: Enum<T>> {

    /**
     * Tracks an event.
     *
     * @param parameter the type of the event.
     * @param type a typed event.
     * @param dimensions the additional dimensions of the event.
     * @see [Dimension]
     */
    fun trackEvent(parameter: String, type: T, dimensions: List<Dimension>?)


    /**
     * Define the execution mode.
     *
     * @param enable true if enabled, otherwise false.
     */
    fun enableTracking(enable: Boolean)

}
