/*
 * Wraps a ReceiptDetail as a DiffSourceItem shown by ReceiptDetailsHeaderViewHolder. Equality
 * ignores the receipt, so any two header items compare equal.
 */
package de.raldetec.app.ui.receipt.detail.common

import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.sdk.ReceiptDetail

class ReceiptDetailsHeaderDataSourceItem(receiptDetail: ReceiptDetail) : DiffSourceItem<ReceiptDetail>(ReceiptDetailsHeaderViewHolder::class.java) {

	init {
		setPayload(receiptDetail)
	}

	/**
	 * Every instance of this class equals every other, and hashCode uses only the class so equal
	 * items share a hash.
	 */
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other !is ReceiptDetailsHeaderDataSourceItem -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		return javaClass.hashCode()
	}
}
