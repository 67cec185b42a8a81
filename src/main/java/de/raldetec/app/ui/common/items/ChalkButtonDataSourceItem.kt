/*
 * Wraps ButtonContent for ChalkButtonViewHolder with a mutable enabled flag. Items match by button
 * text and differ in content only by that flag. When the flag differs, the change Bundle holds
 * just the new flag.
 */
package de.raldetec.app.ui.common.items

import android.os.Bundle
import de.raldetec.app.ui.common.viewholder.ChalkButtonViewHolder

class ChalkButtonDataSourceItem(payload: ButtonContent, val listener: ChalkButtonViewHolder.ButtonListener) :
        BaseDataSourceItem<ButtonContent>(ChalkButtonViewHolder::class.java) {
        
        var isEnabled: Boolean = true
        
        init {
            this.payload = payload
            this.isEnabled = true
        }
        
        override fun areItemsTheSameInner(other: BaseDataSourceItem<ButtonContent>): Boolean =
            payload != null && other.payload != null && payload?.buttonText == other.payload?.buttonText

        /**
         * Casts other, so it must be a ChalkButtonDataSourceItem.
         */
        override fun areContentsTheSameInner(other: BaseDataSourceItem<ButtonContent>): Boolean =
            isEnabled == (other as ChalkButtonDataSourceItem).isEnabled

        override fun getChangePayloadInner(other: BaseDataSourceItem<ButtonContent>) = Bundle().apply {
            val enabledOther = (other as ChalkButtonDataSourceItem).isEnabled
        
            // Example: if this item is enabled and other is disabled, the Bundle gets
            // PAYLOAD_ENABLED=false; equal flags return an empty Bundle.
            if (isEnabled != enabledOther) {
                this.putBoolean("PAYLOAD_ENABLED", enabledOther)
            }
        }
    }
