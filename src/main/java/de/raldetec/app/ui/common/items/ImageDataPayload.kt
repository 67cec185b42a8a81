/*
 * Drawable resource, scale type and bounds flag for an image item, defaulting to CENTER_INSIDE and
 * false.
 */
package de.raldetec.app.ui.common.items

import android.widget.ImageView
import androidx.annotation.DrawableRes

data class ImageDataPayload(
        @DrawableRes val drawableRes: Int,
        val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE,
        val adjustViewBounds: Boolean = false)
