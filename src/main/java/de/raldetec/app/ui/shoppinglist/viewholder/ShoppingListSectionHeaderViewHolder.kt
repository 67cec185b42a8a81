/*
 * Shows a category header in the shopping list and lets the user delete the whole section. The
 * delete button passes the section's display category id and name to the presenter carried by the
 * bound item.
 */
package de.raldetec.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.shoppinglist.items.ShoppingListSectionHeaderSourceItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_shoppinglist_section_header.*

class ShoppingListSectionHeaderViewHolder(viewParent: ViewGroup) : BaseViewHolder<
    ShoppingListSectionHeaderSourceItem>
    (viewParent, R.layout.viewholder_shoppinglist_section_header), LayoutContainer {

    interface Presenter {
        fun onClickSectionDelete(displayCategoryId: Int, categoryName: String)
    }

    override val containerView: View?
        get() = this.itemView

    // The bundle is ignored; each bind rewrites the title and replaces the delete listener.
    override fun onBindViewHolder(item: ShoppingListSectionHeaderSourceItem, bundle: Bundle) {
        headerTitle.text = item.payload.categoryName
        btnShoppinglistSectionDelete.setOnClickListener {
            item.presenter.onClickSectionDelete(item.payload.displayCategoryId, item.payload.categoryName)
        }
    }
}
