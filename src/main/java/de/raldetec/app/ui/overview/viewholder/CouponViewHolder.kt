/*
 * Binds a CouponSourceItem into the CouponView that forms the row's root. Coupon data, listeners,
 * click handler and shopping list amount are set on every bind, while the diff bundle can override
 * the activation and limit-reached state so that partial updates show the new values. Action code
 * coupons animate once, and the item's flag is then cleared.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.TextViewHolder
import de.raldetec.app.ui.coupons.selectable.CouponView
import de.raldetec.app.ui.overview.items.CouponSourceItem
import de.raldetec.sdk.CouponType

class CouponViewHolder(parent: ViewGroup
) : TextViewHolder<CouponSourceItem>(parent, R.layout.viewholder_coupon) {
  private val couponView: CouponView

  init {
    // The layout's root view must be a CouponView or this cast throws.
    couponView = itemView as CouponView
  }

  override fun onBindViewHolder(item: CouponSourceItem,
                                bundle: Bundle) {
    val coupon = item.payload

    val activationChanged = bundle.containsKey(PAYLOAD_ACTIVATION)
    val limitReachedChanged = bundle.containsKey(PAYLOAD_LIMIT_REACHED)

    couponView.setCoupon(coupon,
        item.imageRepository,
        item.statusChangeListener)

    couponView.setShoppingListListener(item.toShoppingListListener)

    // action code coupons are animated only once
    if (item.shouldBeAnimated()) {
      if (item.payload.type == CouponType.ACTION_CODE) {
        couponView.startAnimation(item.animatedListener)
        item.shouldBeAnimated = false
      }
    } else {
      item.shouldBeAnimated = false
    }

    itemView.setOnClickListener(item.onClickListener)
    // A bundle holding PAYLOAD_ACTIVATION=false shows the coupon inactive even if coupon.active is
    // still true.
    val couponActive = if (activationChanged)
      bundle.getBoolean(PAYLOAD_ACTIVATION)
    else
      coupon.active
    // The bundle value, when present, replaces item.isLimitedReached(); either way the coupon's
    // own active flag is passed, not the bundle's.
    if (limitReachedChanged){
      couponView.setLimitReached(bundle.getBoolean(PAYLOAD_LIMIT_REACHED), coupon.active)
    } else {
      couponView.setLimitReached(item.isLimitedReached(), coupon.active)
    }
    couponView.setActive(couponActive)
    couponView.setShoppingListAmount(item.shoppingListAmount)
  }

  companion object {
    /**
     * Payload sent via notifyItemChanged(x, Object) to indicate that the coupons
     * activation has changed
     */
    const val PAYLOAD_ACTIVATION = "PAYLOAD_ACTIVATION"

    const val PAYLOAD_LIMIT_REACHED = "PAYLOAD_LIMIT_REACHED"

    const val PAYLOAD_SHOPPING_LIST_AMOUNT = "PAYLOAD_SHOPPING_LIST_AMOUNT"

    /**
     * Payload sent via notifyItemChanged(int, Object) to indicate that the view
     * should be animated.
     */
    const val PAYLOAD_ANIMATE_VIEW = "PAYLOAD_ANIMATE_VIEW"
  }
}
