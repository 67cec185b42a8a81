package de.raldetec.app.ui.receipt.detail.common

import de.raldetec.app.ui.common.items.DiffSourceItem

/**
 * A [DiffSourceItem] serving as a visual separator between different receipt items.
 */
class SeparatorDataSourceItem(val type: Type) : DiffSourceItem<SeparatorDataSourceItem.Type>(ReceiptSeparatorViewHolder::class.java) {

	/**
	 * The separator type is both the identity and the payload of this item.
	 */
	init {
		payload = type
	}

	/**
	 * Separators are equal only when their types match, so two DOTTED separators count as the same
	 * item.
	 */
	override fun equals(other: Any?): Boolean {
		return when {
			this === other -> true
			other !is SeparatorDataSourceItem -> false
			else -> type == other.type
		}
	}

	/**
	 * Uses the same field as equals, so equal separators share a hash code.
	 */
	override fun hashCode() = type.hashCode()

	/**
	 * Enumeration of possible type.
	 */
	enum class Type {

		/**
		 * An empty gap.
		 */
		EMPTY,

		/**
		 * A single dotted line.
		 */
		DOTTED,

		/**
		 * A double dotted line.
		 */
		DOUBLE_DOTTED
	}
}
