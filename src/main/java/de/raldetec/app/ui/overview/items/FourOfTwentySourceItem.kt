/*
 * Wraps a FourOfTwentyContainer, together with an image source and a click listener, for
 * FourOfTwentyViewHolder.
 */
package de.raldetec.app.ui.overview.items

import android.view.View

import de.raldetec.app.data.FourOfTwentyContainer
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.overview.viewholder.FourOfTwentyViewHolder

class FourOfTwentySourceItem(
    container: FourOfTwentyContainer,
    val imageRepository: ImageSource,
    val onClickListener: View.OnClickListener
) : BaseDataSourceItem<FourOfTwentyContainer>(FourOfTwentyViewHolder::class.java) {
  init {
    setPayload(container)
  }

  /**
   * Any two such items count as the same item, so a new container shows up as changed content
   * whenever the payloads differ by equals.
   */
  override fun areItemsTheSameInner(other: BaseDataSourceItem<FourOfTwentyContainer>) = true

  override fun areContentsTheSameInner(other: BaseDataSourceItem<FourOfTwentyContainer>) =
      payload == other.payload
}
