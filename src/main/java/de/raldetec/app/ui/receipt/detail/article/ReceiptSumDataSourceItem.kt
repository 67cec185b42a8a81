/*
 * Wraps a ReceiptSum with a Type as a diffable item for ReceiptSumViewHolder, with the amount as
 * payload. Equality needs both fields to match, so the same amount under SUM and TO_PAY counts as
 * two different items.
 */
package de.raldetec.app.ui.receipt.detail.article

import androidx.annotation.StringRes

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.sdk.ReceiptSum

class ReceiptSumDataSourceItem(
  val type: Type,
  val amount: ReceiptSum
) : DiffSourceItem<ReceiptSum>(ReceiptSumViewHolder::class.java) {

  init {
    payload = amount
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReceiptSumDataSourceItem) return false

    return type == other.type && amount == other.amount
  }

  /**
   * Combines both fields with the usual 31 multiplier, matching equals.
   */
  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  enum class Type(@StringRes val textResId: Int) {
    SUM(R.string.ReceiptDetails_Sum),
    DISCOUNT(-1),
    TO_PAY(R.string.ReceiptDetails_DueSum),
    SAVED(R.string.ReceiptDetails_Saved)
  }

}
