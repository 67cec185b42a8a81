/*
 * Builds a new styled TextView on every bind and makes it the only child of the styleTextContainer
 * frame. Text size and color are read from the item's TextAppearance style: the size becomes extra
 * line spacing and the color becomes the link color. Without a linkedTextId, the whole text is
 * clickable and optionally underlined. With one, LinkContainer makes only that string a clickable,
 * underlined span.
 */
package de.raldetec.app.ui.common.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.LinkTextItem
import de.raldetec.app.util.LinkContainer

import kotlinx.android.extensions.LayoutContainer

class LinkTextItemViewHolder(viewParent: ViewGroup) :
		BaseViewHolder<LinkTextItem>(viewParent, R.layout.viewholder_style_text), LayoutContainer {

	override val containerView: View
		get() = itemView

	override fun onBindViewHolder(item: LinkTextItem, diff: Bundle) {
		containerView.let {
			it.findViewById<FrameLayout>(R.id.styleTextContainer).removeAllViews()

			// The four-argument constructor that takes a style resource exists only from Lollipop,
			// so older versions get no style here.
			@Suppress("DEPRECATION")
			val textView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) TextView(context, null, 0,
					item.payload.textStyle) else TextView(context, null, 0)
			var textColor: ColorStateList? = null
			var textSize = 0

			// retrieve the style-attributes from a TextAppearance-style
			val attributes = R.styleable.TextAppearance
			// Appending lineSpacingExtra puts it at the last index, which is why it is read with
			// appearance.size - 1. For example, a TextAppearance array of n entries becomes n + 1
			// entries, and the value is read at index n.
			val appearance = attributes + android.R.attr.lineSpacingExtra

			val textAppearance = context.obtainStyledAttributes(item.payload.textStyle, appearance)
			if (textAppearance.hasValue(R.styleable.TextAppearance_android_textColor)) {
				textColor = textAppearance.getColorStateList(R.styleable.TextAppearance_android_textColor)
			}
			// A style without this attribute gives 0, so no extra line spacing is added.
			textSize = textAppearance.getDimensionPixelSize(appearance.size - 1, 0)
			textAppearance.recycle()

			textView.apply {
				gravity = item.payload.textGravity
				setLineSpacing(textSize.toFloat(), 1.0f)

				if (item.payload.linkedTextId == null) {
					text = context.getText(item.payload.textId)
					if (item.payload.drawUnderLine) {
						paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
					}
					setOnClickListener { item.clickListener.invoke() }
				}
				else {
					val textId = item.payload.textId
					val linkContainer = LinkContainer.Builder(context.getString(item.payload.linkedTextId!!),
							LinkContainer.OnLinkClicked { item.clickListener.invoke() })
							.setUnderLine(true)
							.setLinkColor(textColor?.defaultColor ?: Color.WHITE)
							.build()
					LinkContainer.createSpan(this, context, textId, linkContainer)
				}
			}
			textView.apply {
				val paddingLeft = context.resources.getDimensionPixelSize(item.payload.leftPaddingDimenId)
				val paddingTop = context.resources.getDimensionPixelSize(item.payload.topPaddingDimenId)
				val paddingRight = context.resources.getDimensionPixelSize(item.payload.rightPaddingDimenId)
				val paddingBottom = context.resources.getDimensionPixelSize(item.payload.bottomPaddingDimenId)
				setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
			}
			it.findViewById<FrameLayout>(R.id.styleTextContainer).addView(textView)
		}
	}
}
