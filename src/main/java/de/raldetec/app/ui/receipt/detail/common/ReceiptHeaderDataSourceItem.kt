/*
 * Wraps a Receipt for ReceiptHeaderViewHolder. Items match by receipt id, and content counts as
 * changed only when receiptDetail differs by equals.
 */
package de.raldetec.app.ui.receipt.detail.common

import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.sdk.Receipt

class ReceiptHeaderDataSourceItem(receipt: Receipt) : BaseDataSourceItem<Receipt>(ReceiptHeaderViewHolder::class.java) {

	init {
		setPayload(receipt)
	}

	override fun areItemsTheSameInner(item: BaseDataSourceItem<Receipt>) = payload.id == item.payload.id

	override fun areContentsTheSameInner(item: BaseDataSourceItem<Receipt>) = payload.receiptDetail == item.payload.receiptDetail
}
