/*
 * Creates a new TextView for each bind, themed with the item's style through a
 * ContextThemeWrapper, and makes it the only child of styleTextContainer. Gravity and four
 * paddings come from the payload, and the paddings are resolved from dimension resources to
 * pixels.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.StyleTextItem

import kotlinx.android.extensions.LayoutContainer

open class StyleTextViewHolder(viewParent: ViewGroup) :
		BaseViewHolder<StyleTextItem>(viewParent, R.layout.viewholder_style_text), LayoutContainer {

	override val containerView: View?
		get() = itemView

	override fun onBindViewHolder(item: StyleTextItem, diff: Bundle) {
		val themeWrapper = ContextThemeWrapper(context, item.style)

		// From Lollipop on, the style is also passed as the default style resource. Older versions
		// get it only through the wrapped theme.
		@Suppress("DEPRECATION")
		val textView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) TextView(themeWrapper, null, 0,
				item.style) else TextView(themeWrapper, null, 0)

		textView.apply {
			text = item.text
			gravity = item.payload.gravity

			val paddingLeft = context.resources.getDimensionPixelSize(item.payload.leftPaddingDimenId)
			val paddingTop = context.resources.getDimensionPixelSize(item.payload.topPaddingDimenId)
			val paddingRight = context.resources.getDimensionPixelSize(item.payload.rightPaddingDimenId)
			val paddingBottom = context.resources.getDimensionPixelSize(item.payload.bottomPaddingDimenId)
			setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
		}

		// Clearing first keeps a reused holder from stacking text views from earlier binds.
		containerView!!.findViewById<FrameLayout>(R.id.styleTextContainer).removeAllViews()
		containerView!!.findViewById<FrameLayout>(R.id.styleTextContainer).addView(textView)
	}
}
