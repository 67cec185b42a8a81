/*
 * Describes a list row pairing an icon, optional icon text and a string resource, shown by
 * TextAndIconViewHolder.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.app.ui.common.viewholder.TextAndIconViewHolder

class TextAndIconItem(@DrawableRes val iconId: Int, val iconText: String = "", @StringRes val textResId: Int) : BaseDataSourceItem<TextAndIconStyle>(TextAndIconViewHolder::class.java) {
    init {
        this.payload = TextAndIconStyle(iconId, iconText, textResId)
    }

    /**
     * Both identity and content compare only textResId, so a changed icon or icon text with the
     * same string id is not reported as a change.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<TextAndIconStyle>): Boolean = this.payload.textResId == other.payload.textResId


    override fun areContentsTheSameInner(other: BaseDataSourceItem<TextAndIconStyle>): Boolean = this.payload.textResId == other.payload.textResId

}
