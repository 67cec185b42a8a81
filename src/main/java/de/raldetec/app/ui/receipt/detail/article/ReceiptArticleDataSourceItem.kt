/*
 * Wraps a ReceiptArticle as a diffable list item shown by ReceiptArticleViewHolder. The article
 * also serves as the payload, and equality and hash depend only on it.
 */
package de.raldetec.app.ui.receipt.detail.article

import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.sdk.ReceiptArticle

class ReceiptArticleDataSourceItem(
  val item: ReceiptArticle
) : DiffSourceItem<ReceiptArticle>(ReceiptArticleViewHolder::class.java) {

  init {
    payload = item
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReceiptArticleDataSourceItem) return false

    return item == other.item
  }

  override fun hashCode(): Int = item.hashCode()

}
