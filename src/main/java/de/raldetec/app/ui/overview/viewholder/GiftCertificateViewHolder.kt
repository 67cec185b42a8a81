/*
 * Binds a GiftCertificateSourceItem into the GiftCertificateView at the row root. It ignores the
 * diff bundle, so every bind, full or partial, reapplies the click handler, elevation, certificate
 * data and tear-off listener.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.overview.GiftCertificateView
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem
import de.raldetec.sdk.GiftCertificateType

class GiftCertificateViewHolder(parent: ViewGroup) : BaseViewHolder<GiftCertificateSourceItem>(parent, R.layout.viewholder_giftcertificate) {
  private val giftCertificateView: GiftCertificateView = itemView as GiftCertificateView

  override fun onBindViewHolder(item: GiftCertificateSourceItem, diff: Bundle) {
    itemView.setOnClickListener(item.onClickListener)
    giftCertificateView.setElevation(item.elevation)
    giftCertificateView.setGiftCertificate(item.payload, item.onStatusChangeListener)
    // The tear-off's listener is set directly here as well, rather than left to
    // setGiftCertificate.
    giftCertificateView.tearoff.setOnStatusChangeListener(item.onStatusChangeListener)

    // action code gift certificates are animated only once
    if (item.shouldBeAnimated()) {
      if (item.payload.type == GiftCertificateType.ACTION_CODE) {
        giftCertificateView.startAnimation(item.animatedListener)
        // Clearing the flag stops later rebinds of the same item from replaying the animation.
        item.shouldBeAnimated = false
      }
    } else {
      item.shouldBeAnimated = false
    }
  }
}
