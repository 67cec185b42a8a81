/*
 * Each bind sets the gap height again and swaps the background, building new dotted drawables
 * every time. requestLayout then makes the new height take effect.
 */
package de.raldetec.app.ui.receipt.detail.common

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder

/**
 * A gap between the parts of a receipt, empty or crossed by one or two dotted lines.
 */
class ReceiptSeparatorViewHolder(viewGroup: ViewGroup) : BaseViewHolder<SeparatorDataSourceItem>(viewGroup, R.layout.viewholder_space) {

	private val space = itemView.findViewById<FrameLayout>(R.id.space)

	override fun onBindViewHolder(dataSourceItem: SeparatorDataSourceItem, diff: Bundle) {
		val gap = context.resources.getDimensionPixelSize(R.dimen.one_grid_unit)
		space.layoutParams.height = gap
		space.background = when (dataSourceItem.type) {
			SeparatorDataSourceItem.Type.EMPTY -> null
			SeparatorDataSourceItem.Type.DOTTED -> dottedLine()
			// Layer 0 is inset gap/2 from the bottom and layer 1 gap/2 from the top, so each LINE
			// shape is centred in its own half. With an 8 px gap the lines sit at 2 px and 6 px.
			SeparatorDataSourceItem.Type.DOUBLE_DOTTED -> LayerDrawable(arrayOf(dottedLine(), dottedLine())).apply {
				setLayerInset(0, 0, 0, 0, gap / 2)
				setLayerInset(1, 0, gap / 2, 0, 0)
			}
		}
		space.requestLayout()
	}

	private fun dottedLine(): Drawable {
		val density = context.resources.displayMetrics.density
		return GradientDrawable().apply {
			shape = GradientDrawable.LINE
			// The stroke width is the density cut down to a whole number but at least 1 px, and
			// dashes and gaps are 2 dp each. At density 1.5 that gives a 1 px stroke with 3 px
			// dashes.
			setStroke(density.toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.text_gray), 2 * density, 2 * density)
		}
	}
}
