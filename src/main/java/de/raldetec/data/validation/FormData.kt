/*
 * Pairs mutable form text with its content type and an optional view id.
 */
package de.raldetec.data.validation

import androidx.annotation.IdRes

data class FormData(@IdRes val viewId: Int = INVALID_VIEW_ID, var formData: String, val contentType: ContentType) {

	companion object {
		/**
		 * Leaves viewId at INVALID_VIEW_ID.
		 */
		fun create(formData: String, contentType: ContentType): FormData = FormData(formData = formData, contentType = contentType)
		const val INVALID_VIEW_ID = -1
	}
}
