/*
 * Pairs a LinkTextStyle payload with a click callback for LinkTextItemViewHolder.
 */
package de.raldetec.app.ui.common.items

import de.raldetec.app.ui.common.viewholder.LinkTextItemViewHolder

class LinkTextItem(
    val style: LinkTextStyle,
    val clickListener: () -> Unit
) :
        BaseDataSourceItem<LinkTextStyle>(LinkTextItemViewHolder::class.java) {
        
        init {
            this.payload = style
        }
        
        /**
         * Only textId is compared, so changes to other style fields or to clickListener are not
         * seen as differences.
         */
        override fun areItemsTheSameInner(other: BaseDataSourceItem<LinkTextStyle>) =
                payload.textId == other.payload.textId
        
        override fun areContentsTheSameInner(other: BaseDataSourceItem<LinkTextStyle>) =
                payload.textId == other.payload.textId
    }
