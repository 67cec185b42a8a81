/*
 * Wraps a ChalkHeadline with an optional subline for ChalkHeadlineViewHolder. Items match by
 * headlineId and have equal content when both the headline text and the subline match.
 */
package de.raldetec.app.ui.overview.items

import de.raldetec.app.data.ChalkHeadline
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.overview.viewholder.ChalkHeadlineViewHolder

class ChalkHeadlineSourceItem @JvmOverloads constructor(
    headline: ChalkHeadline,
    val subline: String? = null
) : BaseDataSourceItem<ChalkHeadline>(ChalkHeadlineViewHolder::class.java) {
  init {
    setPayload(headline)
  }

  override fun areItemsTheSameInner(other: BaseDataSourceItem<ChalkHeadline>) = payload.headlineId == other.payload.headlineId

  /**
   * The cast throws ClassCastException if other is a different item type.
   */
  override fun areContentsTheSameInner(other: BaseDataSourceItem<ChalkHeadline>) =
      payload.headline == other.payload.headline && subline == (other as ChalkHeadlineSourceItem).subline
}
