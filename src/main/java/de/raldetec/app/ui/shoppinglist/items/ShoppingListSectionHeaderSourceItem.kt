/*
 * Wraps a ShoppingListSectionHeader with its presenter as an entry rendered by
 * ShoppingListSectionHeaderViewHolder.
 */
package de.raldetec.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListSectionHeader
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListSectionHeaderViewHolder

class ShoppingListSectionHeaderSourceItem(
        shoppingListSectionHeader: ShoppingListSectionHeader,
        val presenter: ShoppingListSectionHeaderViewHolder.Presenter
) : BaseDataSourceItem<ShoppingListSectionHeader>(ShoppingListSectionHeaderViewHolder::class.java) {

    init {
        setPayload(shoppingListSectionHeader)
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListSectionHeader>): Boolean {
        // Identity is keyed on displayCategoryId, so there is one header per display category.
        return payload.displayCategoryId == other.payload.displayCategoryId
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListSectionHeader>): Boolean {
        // Content also compares only displayCategoryId, so two headers with the same id always
        // count as unchanged, whatever their other fields hold.
        return payload.displayCategoryId == other.payload.displayCategoryId
    }
}
