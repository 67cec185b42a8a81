/*
 * Binds a ChalkButtonDataSourceItem to one Button. When the diff Bundle carries PAYLOAD_ENABLED,
 * only the enabled state is changed; otherwise text, click listener, enabled state and optional
 * left icon are all set. Clicks go back through the item's ButtonListener.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.ChalkButtonDataSourceItem

class ChalkButtonViewHolder(viewParent: ViewGroup) : BaseViewHolder<ChalkButtonDataSourceItem>(viewParent,
		R.layout.viewholder_chalk_button) {
	companion object {
		const val PAYLOAD_ENABLED = "PAYLOAD_ENABLED"
	}

	private val button = itemView.findViewById<Button>(R.id.button)

	override fun onBindViewHolder(item: ChalkButtonDataSourceItem, diff: Bundle) {
		// A partial update keeps the text, icon and listener from the last full bind.
		if (diff.containsKey(PAYLOAD_ENABLED)) {
			button.isEnabled = diff.getBoolean(PAYLOAD_ENABLED)
		}
		else {
			button.text = item.payload.buttonText
			button.setOnClickListener({ item.listener.onButtonClicked(item) })
			button.isEnabled = item.isEnabled
			item.payload.iconDrawableResId?.let { button.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
		}
	}

	interface ButtonListener {
		fun onButtonClicked(item: ChalkButtonDataSourceItem)
	}
}
