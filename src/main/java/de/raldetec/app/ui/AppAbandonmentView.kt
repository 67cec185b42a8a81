/*
 * Declares the single callback a screen implements to show its abandonment view.
 */
package de.raldetec.app.ui

interface AppAbandonmentView {

    fun showAbandonmentView()
}
