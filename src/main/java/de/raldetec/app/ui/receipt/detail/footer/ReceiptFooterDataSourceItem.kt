/*
 * Wraps a ReceiptDetail and a footer listener as a DiffSourceItem shown by
 * ReceiptFooterViewHolder.
 */
package de.raldetec.app.ui.receipt.detail.footer

import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.sdk.ReceiptDetail

class ReceiptFooterDataSourceItem(val listener: ReceiptFooterViewHolder.Listener, receipt: ReceiptDetail) : DiffSourceItem<ReceiptDetail>(ReceiptFooterViewHolder::class.java) {

	init {
		payload = receipt
	}

	/**
	 * Any two footer items compare equal, whatever their listener or receipt.
	 */
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other !is ReceiptFooterDataSourceItem -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		return listener.hashCode()
	}
}
