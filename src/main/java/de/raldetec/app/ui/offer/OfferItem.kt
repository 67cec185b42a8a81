/*
 * Wraps an Offer as a diffable list entry bound by OfferViewHolder; identity is offer equality,
 * and content also compares count.
 */
package de.raldetec.app.ui.offer

import android.os.Bundle

import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.DiffSourceItem
import de.raldetec.sdk.Offer

class OfferItem(
    val presenter: OfferViewHolder.Presenter,
    offer: Offer,
    val isAddToShoppingCard: Boolean,
    val count: Int = 0) : DiffSourceItem<Offer>(OfferViewHolder::class.java) {

  init {
    setPayload(offer)
  }

  override fun areItemsTheSameInner(other: BaseDataSourceItem<Offer>): Boolean {
    return payload == other.payload
  }

  override fun areContentsTheSameInner(other: BaseDataSourceItem<Offer>): Boolean {
    // The cast requires other to be an OfferItem; equal offers with counts 1 and 2 are the same
    // item with changed content.
    return payload == other.payload && count == (other as OfferItem).count
  }

  /**
   * Always flags DIFF_COUNT, whatever other holds.
   */
  override fun getChangePayloadInner(other: BaseDataSourceItem<Offer>?): Bundle {
    val bundle = Bundle()
    bundle.putBoolean("DIFF_COUNT", true)
    return bundle
  }
}
