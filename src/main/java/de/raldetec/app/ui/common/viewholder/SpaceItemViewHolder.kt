/*
 * Sets the height of a blank FrameLayout from the item's dimension resource, converted to whole
 * pixels, so the row acts as spacing in the list.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.SpaceItem

class SpaceItemViewHolder(viewParent: ViewGroup) : BaseViewHolder<SpaceItem>(viewParent, R.layout.viewholder_space) {

	private val space = itemView.findViewById<FrameLayout>(R.id.space)

	override fun onBindViewHolder(item: SpaceItem, diff: Bundle) {
		space.layoutParams.height = space.resources.getDimensionPixelSize(item.height)
	}
}
