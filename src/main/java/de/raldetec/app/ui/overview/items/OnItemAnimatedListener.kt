package de.raldetec.app.ui.overview.items

/**
 * listener to inform about animations happened to the item
 */
interface OnItemAnimatedListener {

    /**
     * informs the listener that the item was animated
     */
    fun onItemAnimated()
}
