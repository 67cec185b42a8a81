/*
 * Spacer item for SpaceItemViewHolder whose payload is a dimension resource id for its height, not
 * a pixel value.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.DimenRes
import de.raldetec.app.ui.common.viewholder.SpaceItemViewHolder

class SpaceItem(@DimenRes val height: Int) : DiffSourceItem<Int>(SpaceItemViewHolder::class.java) {
    
    init {
        this.payload = height
    }
}
