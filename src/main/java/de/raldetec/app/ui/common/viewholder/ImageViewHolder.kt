/*
 * Shows a drawable resource from an ImageDataSourceItem in one ImageView and copies the payload's
 * scale type and adjustViewBounds flag. The diff Bundle is ignored, so every bind is a full one.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.ImageDataSourceItem

class ImageViewHolder(viewParent: ViewGroup) : BaseViewHolder<ImageDataSourceItem>(viewParent,
		R.layout.viewholder_imageview) {

	private val imageView = itemView.findViewById<ImageView>(R.id.imageView)

	override fun onBindViewHolder(item: ImageDataSourceItem, diff: Bundle) {

		imageView.setImageResource(item.payload.drawableRes)

		imageView.scaleType = item.payload.scaleType
		imageView.adjustViewBounds = item.payload.adjustViewBounds
	}
}
