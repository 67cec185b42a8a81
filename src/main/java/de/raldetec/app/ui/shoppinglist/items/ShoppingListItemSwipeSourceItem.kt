/*
 * Wraps a ShoppingListItem, together with its presenter and a view state, as an entry rendered by
 * ShoppingListItemSwipeViewHolder. It also decides when two entries are the same item and when
 * their contents match.
 */
package de.raldetec.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import de.raldetec.app.ui.shoppinglist.viewholder.ViewState

class ShoppingListItemSwipeSourceItem(
        shoppingListItem: ShoppingListItem,
        val presenter: ShoppingListItemSwipeViewHolder.Presenter,
        var viewState: ViewState = ViewState.DEFAULT
) : BaseDataSourceItem<ShoppingListItem>(ShoppingListItemSwipeViewHolder::class.java) {

    init {
        setPayload(shoppingListItem)
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListItem>): Boolean {
        // Identity rests on uniqueId alone, so two entries with the same uniqueId count as the
        // same item even when their other fields differ.
        return payload.uniqueId == other.payload.uniqueId
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListItem>): Boolean {
        // The cast requires other to be a ShoppingListItemSwipeSourceItem; any other subclass
        // throws ClassCastException here.
        val item = other as ShoppingListItemSwipeSourceItem
        return viewState == item.viewState &&
                payload == item.payload
    }
}
