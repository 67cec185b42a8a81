/*
 * Binds the empty-state row of the shopping list, wiring its button to the click listener found in
 * the item's payload.
 */
package de.raldetec.app.ui.shoppinglist.viewholder

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem
import de.raldetec.app.ui.common.viewholder.BaseViewHolder

class ShoppingListEmptyViewViewHolder(viewParent: ViewGroup) : BaseViewHolder<EmptyStateDataSourceItem>(viewParent,
    R.layout.viewholder_empty_state_shoppinglist) {

  override fun onBindViewHolder(item: EmptyStateDataSourceItem, diff: Bundle) {
    val payload = item.payload
    val listener = payload.buttonClickListener
    // Without a listener, this bind sets no click handler on the button.
    if (listener != null) {
      itemView.findViewById<Button>(R.id.shoppingListEmptyButton).setOnClickListener {
        item.payload.buttonClickListener.onButtonClicked()
      }
    }
  }
}
