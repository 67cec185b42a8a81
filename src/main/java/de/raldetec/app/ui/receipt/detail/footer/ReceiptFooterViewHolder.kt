/*
 * Binds a ReceiptFooterDataSourceItem to a full-width button that asks the item's listener to
 * cancel the receipt; the layout root must be a Button for the cast.
 */
package de.raldetec.app.ui.receipt.detail.footer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder

/**
 * The cancel button under a receipt paid with the app.
 */
class ReceiptFooterViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ReceiptFooterDataSourceItem>(viewGroup, R.layout.view_full_width_button) {

	interface Listener {
		fun onCancelReceiptClicked(item: ReceiptFooterDataSourceItem)
	}

	override fun onBindViewHolder(dataSourceItem: ReceiptFooterDataSourceItem, diff: Bundle) {
		val button = itemView as Button
		val receipt = dataSourceItem.payload
		button.setText(R.string.Title_CancelCheckout)
		// Shown only when the receipt was paid with the app and has a non-zero transactionId;
		// otherwise the button is gone.
		button.visibility = if (receipt.isPayedWithApp && receipt.transactionId != 0) View.VISIBLE else View.GONE
		// Set again on each bind, so a recycled row reports its current item.
		button.setOnClickListener { dataSourceItem.listener.onCancelReceiptClicked(dataSourceItem) }
	}
}
