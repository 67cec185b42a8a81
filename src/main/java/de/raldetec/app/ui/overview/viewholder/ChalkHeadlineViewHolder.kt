/*
 * Binds a headline row: a headline string resource, an optional subline and horizontal padding
 * taken from dimension resources.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.overview.items.ChalkHeadlineSourceItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_chalk_headline.*

class ChalkHeadlineViewHolder(
    parent: ViewGroup
) : BaseViewHolder<ChalkHeadlineSourceItem>(parent, R.layout.view_chalk_headline), LayoutContainer {
  // Returning itemView lets the synthetic headline and subline accessors look up and cache views
  // inside this row.
  override val containerView: View?
    get() = itemView

  fun setText(@StringRes text: Int) {
    text.also {
      headline.setText(it)
    }
  }

  override fun onBindViewHolder(item: ChalkHeadlineSourceItem, diff: Bundle) {
    setText(item.payload.headline)
    if (!TextUtils.isEmpty(item.subline)) {
      subline.visibility = View.VISIBLE
      subline.text = item.subline
    } else {
      // Hiding explicitly matters because rows are recycled; a subline from an earlier item would
      // otherwise stay visible. TextUtils.isEmpty treats null and empty text alike.
      subline.visibility = View.GONE
    }
    // Top and bottom padding are forced to zero on every bind.
    itemView.setPadding(
        itemView.context.resources.getDimensionPixelSize(item.payload.leftPaddingDimenId),
        0,
        itemView.context.resources.getDimensionPixelSize(item.payload.rightPaddingDimenId),
        0
    )
  }
}
