/*
 * Wraps a ShoppingListSearchItem suggestion with its presenter as an entry rendered by
 * ShoppingListTypeAheadViewHolder.
 */
package de.raldetec.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListTypeAheadViewHolder

class ShoppingListTypeAheadItem(
    typeAhead: ShoppingListSearchItem,
    val shoppingListTypeAheadViewHolder: ShoppingListTypeAheadViewHolder.Presenter
) : BaseDataSourceItem<ShoppingListSearchItem>(ShoppingListTypeAheadViewHolder::class.java) {

    init {
        setPayload(typeAhead)
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListSearchItem>?): Boolean {
        // Identity uses full payload equality; a null other gives null on the right, which never
        // equals a non-null payload.
        return this.payload == other?.payload
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListSearchItem>?): Boolean {
        // Content compares only the name. With a null other the right side is null, so this is
        // true only if this name is null too.
        return this.payload.name == other?.payload?.name
    }
}
