/*
 * Wraps an ImageDataPayload for ImageViewHolder.
 */
package de.raldetec.app.ui.common.items

import de.raldetec.app.ui.common.viewholder.ImageViewHolder

class ImageDataSourceItem(style: ImageDataPayload) :
        BaseDataSourceItem<ImageDataPayload>(
                ImageViewHolder::class.java
        ) {
        
        init {
            this.payload = style
        }
        
        /**
         * Both checks compare only drawableRes, so items differing only in scaleType or
         * adjustViewBounds count as equal in content.
         */
        override fun areItemsTheSameInner(other: BaseDataSourceItem<ImageDataPayload>) =
                payload.drawableRes == other.payload.drawableRes
        
        override fun areContentsTheSameInner(other: BaseDataSourceItem<ImageDataPayload>) =
                payload.drawableRes == other.payload.drawableRes
    }
