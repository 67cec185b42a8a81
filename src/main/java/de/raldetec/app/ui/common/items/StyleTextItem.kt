/*
 * Describes one list row of styled text for a recycler data source, shown by StyleTextViewHolder.
 * The constructor packs the text, style, gravity and four padding dimension ids into a
 * StyleTextPayload, and both diff hooks read only the text from it.
 */
package de.raldetec.app.ui.common.items

import android.view.Gravity
import androidx.annotation.StyleRes
import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.StyleTextViewHolder

class StyleTextItem(val text: String,
                    @StyleRes val style: Int,
                    val gravity: Int = Gravity.START,
                    leftPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
                    topPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
                    rightPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
                    bottomPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit) : BaseDataSourceItem<StyleTextPayload>(StyleTextViewHolder::class.java) {
    init {
        payload = StyleTextPayload(text, style, gravity, leftPaddingDimenId, topPaddingDimenId, rightPaddingDimenId, bottomPaddingDimenId)
    }

    /**
     * Matches items by reference identity of the text, so equal strings held in different
     * instances count as different items.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<StyleTextPayload>): Boolean =
            this.payload.text === other.payload.text

    override fun areContentsTheSameInner(other: BaseDataSourceItem<StyleTextPayload>): Boolean =
            this.payload.text == other.payload.text

}
