/*
 * Shows one suggestion row and adds it when tapped. The whole row is clickable and passes the
 * bound search item to onAddClicked on the item's shoppingListTypeAheadViewHolder property.
 */
package de.raldetec.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.shoppinglist.items.ShoppingListTypeAheadItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_shopping_list_type_ahead.*

class ShoppingListTypeAheadViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ShoppingListTypeAheadItem>(viewGroup,
    R.layout.viewholder_shopping_list_type_ahead), LayoutContainer {

    interface Presenter {
        fun onAddClicked(shoppingListSearchItem: ShoppingListSearchItem)
    }

    override val containerView: View?
        get() = this.itemView

    // The diff bundle is unused; only the name is shown, and each bind replaces the row's click
    // listener.
    override fun onBindViewHolder(item: ShoppingListTypeAheadItem, diff: Bundle) {
        typeAheadText.text = item.payload.name

        itemView.setOnClickListener {
            item.shoppingListTypeAheadViewHolder.onAddClicked(item.payload)
        }
    }
}
