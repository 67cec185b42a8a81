/*
 * Defines the contract for reporting a viewed page with any number of dimensions.
 */
package de.raldetec.analytics.ui.common

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page

interface ScreenTrackingPresenter {

    fun trackScreen(page: Page, vararg dimension: Dimension)
}
