/*
 * Binds one shopping list entry row. It fills in the quantity, unit, name and a done or redo icon
 * from the item's payload, then decides whether the edit panel starts expanded. That choice
 * depends on both the item's view state and whether the entry is a generic item. Tapping the row
 * toggles the panel locally and reports the open or close to the presenter carried by the bound
 * item. The two panel buttons forward edit-name and change-amount requests. The click handlers
 * read the stored entry field, so they report the most recently bound entry.
 */
package de.raldetec.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import de.raldetec.app.R
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListItemType
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import de.raldetec.extensions.formatWithNoOrTwoDigits

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_shoppinglist_item_swipe.*

class ShoppingListItemSwipeViewHolder(val viewParent: ViewGroup) : BaseViewHolder<
    ShoppingListItemSwipeSourceItem>
(viewParent,
    R.layout.viewholder_shoppinglist_item_swipe), LayoutContainer {
    // Set at the start of every bind; reading it before the first bind throws.
    lateinit var shoppingListItem: ShoppingListItem

    interface Presenter {
        fun onClickListItemEditName(shoppingListItem: ShoppingListItem)
        fun onClickListItemChangeAmount(shoppingListItem: ShoppingListItem)
        fun onListItemEditOpen(shoppingListItemSwipeSourceItem: ShoppingListItemSwipeSourceItem)
        fun onListItemEditClose(shoppingListItem: ShoppingListItem)

        fun onListItemCouponClick(shoppingListItem: ShoppingListItem)
        fun onListItemOfferClick(shoppingListItem: ShoppingListItem)
    }

    override fun onBindViewHolder(item: ShoppingListItemSwipeSourceItem, diff: Bundle) {
        this.shoppingListItem = item.payload

        itemQuantity.text = shoppingListItem.quantity.formatWithNoOrTwoDigits()
        itemUnit.text = shoppingListItem.unit
        itemName.text = shoppingListItem.name
        itemTypeIcon.setImageDrawable(null)
        // Display category id 999 shows the redo icon, and every other id shows the done icon.
        iconDone.setImageResource(
            if (item.payload.displayCategoryId == 999)
                R.drawable.ic_redo
            else
                R.drawable.ic_done
        )
        isGenericShoppingListItem = shoppingListItem.type == ShoppingListItemType.GENERIC_ITEM

        val transition = ChangeBounds()
            .setDuration(125)

        // Example: EDIT with a generic entry gives VISIBLE, while EDIT with a non-generic entry,
        // or DEFAULT, gives GONE.
        val visibility = if (item.viewState == ViewState.EDIT && isGenericShoppingListItem) View
            .VISIBLE else View.GONE
        // Only a real change is applied and animated, so rebinding an unchanged row does not
        // replay the transition.
        if (expandView.visibility != visibility) {
            expandView.visibility = visibility
            TransitionManager.beginDelayedTransition(expandView, transition)
        }

        buttonChangeAmount.setOnClickListener { item.presenter.onClickListItemChangeAmount(
            shoppingListItem) }

        buttonEditName.setOnClickListener {
            item.presenter.onClickListItemEditName(shoppingListItem)
        }

        if (isGenericShoppingListItem) {
            foregroundView.setOnClickListener {
                if (expandView.visibility == View.VISIBLE) {
                    expandView.visibility = View.GONE
                    item.presenter.onListItemEditClose(shoppingListItem)
                } else {
                    expandView.visibility = View.VISIBLE
                    item.presenter.onListItemEditOpen(item)
                }
                TransitionManager.beginDelayedTransition(expandView, transition)
            }
        } else {
            // Non-generic entries also flip the row's activated state along with the panel, and
            // they animate the whole parent rather than just the panel.
            foregroundView.setOnClickListener {
                if (expandView.visibility == View.VISIBLE) {
                    expandView.visibility = View.GONE
                    itemView.isActivated = false
                    item.presenter.onListItemEditClose(shoppingListItem)
                } else {
                    expandView.visibility = View.VISIBLE
                    itemView.isActivated = true
                    item.presenter.onListItemEditOpen(item)
                }
                TransitionManager.beginDelayedTransition(viewParent, transition)
            }
        }
    }

    override val containerView: View?
        get() = this.itemView

    private var isGenericShoppingListItem: Boolean = false
}
