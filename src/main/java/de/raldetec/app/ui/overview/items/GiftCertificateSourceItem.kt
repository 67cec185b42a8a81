/*
 * Wraps a GiftCertificate as a list entry for GiftCertificateViewHolder, carrying the click and
 * tear-off status listeners, a stack elevation and a one-shot animation flag. Identity is the
 * certificate id, so an edited certificate keeps its row, while full payload equality decides
 * whether it is rebound.
 */
package de.raldetec.app.ui.overview.items

import android.os.Bundle
import android.view.View

import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.coupons.selectable.stage.StackItemView
import de.raldetec.app.ui.overview.TearoffView
import de.raldetec.app.ui.overview.viewholder.GiftCertificateViewHolder
import de.raldetec.sdk.GiftCertificate

import kotlin.jvm.JvmOverloads

class GiftCertificateSourceItem @JvmOverloads constructor(
    giftCertificate: GiftCertificate,
    val onClickListener: View.OnClickListener,
    val onStatusChangeListener: TearoffView.OnStatusChangeListener,
    val elevation: StackItemView.Elevation = StackItemView.Elevation.NONE,
    /**
     * whether the animation should be triggered on the next bind
     */
    var shouldBeAnimated: Boolean = false,
    val animatedListener: OnItemAnimatedListener? = null
) : BaseDataSourceItem<GiftCertificate>(GiftCertificateViewHolder::class.java) {
  init {
    setPayload(giftCertificate)
  }

  override fun areItemsTheSameInner(other: BaseDataSourceItem<GiftCertificate>) = payload.id == other.payload.id

  override fun areContentsTheSameInner(other: BaseDataSourceItem<GiftCertificate>) = payload == other.payload

  public override fun getChangePayloadInner(other: BaseDataSourceItem<GiftCertificate>): Bundle? {
    val bundle = Bundle()

    if (payload.active == other.payload.active) {
      bundle.putBoolean(PAYLOAD_ACTIVATION, other.payload.active)
    }

    return bundle
  }

  /**
   * The view holder reads this and clears the property once the animation has started, so a later
   * bind does not replay it.
   */
  fun shouldBeAnimated() = shouldBeAnimated

  companion object {
    private val PAYLOAD_ACTIVATION = "PAYLOAD_ACTIVATION"
  }
}
