/*
 * Resolve color resource ids through ContextCompat and paint view backgrounds with them.
 */
package de.raldetec.extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.setWindowBackgroundColor(@ColorRes colorRes: Int) {
	// Colors rootView rather than this view, so the whole hierarchy's background changes.
	this.rootView.setBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
	setBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}
