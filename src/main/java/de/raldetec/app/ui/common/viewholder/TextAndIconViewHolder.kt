/*
 * Fills a row made of a left icon, a step text and a description from a TextAndIconItem, looking
 * up each view again on every bind.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.TextAndIconItem

import kotlinx.android.extensions.LayoutContainer

class TextAndIconViewHolder(viewParent: ViewGroup) :
		BaseViewHolder<TextAndIconItem>(viewParent, R.layout.viewholder_iconleft_withtext), LayoutContainer {

	override val containerView: View?
		get() = itemView

	override fun onBindViewHolder(item: TextAndIconItem?, diff: Bundle) {

		// A null item or null field leaves that view unchanged, so a reused holder can keep an
		// earlier item's icon or text.
		item?.iconId?.let {
			itemView.findViewById<ImageView>(R.id.iconLeftImageView).setImageResource(it)
		}

		item?.iconText?.let {
			itemView.findViewById<TextView>(R.id.iconLeftStepTextView).text = it
		}

		item?.textResId?.let {
			itemView.findViewById<TextView>(R.id.iconLeftStepDescription).setText(it)
		}
	}

}
