/*
 * Holds a Coupon together with the listeners and display flags its CouponViewHolder row needs.
 * Items come only from create, which returns a Builder; build hands the collected settings to the
 * private constructor and leaves shouldBeAnimated false and animatedListener null. Items match by
 * coupon id, and the change payload carries only the activation and limit flags that differ.
 */
package de.raldetec.app.ui.overview.items

import android.os.Bundle
import android.view.View

import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.coupons.selectable.CouponView
import de.raldetec.app.ui.coupons.selectable.stage.StackItemView
import de.raldetec.app.ui.overview.TearoffView
import de.raldetec.app.ui.overview.viewholder.CouponViewHolder
import de.raldetec.sdk.Coupon

class CouponSourceItem private constructor(
    coupon: Coupon,
    val imageRepository: ImageSource,
    val onClickListener: View.OnClickListener,
    val statusChangeListener: TearoffView.OnStatusChangeListener?,
    val toShoppingListListener: CouponView.OnAddToShoppingListListener?,
    private val limitedReached: Boolean,
    val shoppingListAmount: Int,
    val elevation: StackItemView.Elevation,
    val validityHidden: Boolean,
    /**
     * whether the animation should be triggered on the next bind
     */
    var shouldBeAnimated: Boolean = false,
    val animatedListener: OnItemAnimatedListener? = null
) : BaseDataSourceItem<Coupon>(CouponViewHolder::class.java) {
  init {
    setPayload(coupon)
  }

  fun isLimitedReached() = limitedReached

  fun shouldBeAnimated() = shouldBeAnimated

  override fun areItemsTheSameInner(other: BaseDataSourceItem<Coupon>) = payload.id == other.payload.id

  /**
   * Elevation, validityHidden, shouldBeAnimated and the listeners are not compared, so a change in
   * those alone counts as unchanged content. The cast throws ClassCastException for any other item
   * type.
   */
  override fun areContentsTheSameInner(other: BaseDataSourceItem<Coupon>): Boolean {
    val item = other as CouponSourceItem
    return payload == item.payload && limitedReached == item.limitedReached && shoppingListAmount == item.shoppingListAmount
  }

  /**
   * Puts in only the flags that differ, each with other's value. If only active flips from false
   * to true, the bundle holds PAYLOAD_ACTIVATION = true and no limit key. If only
   * shoppingListAmount differs, the bundle is empty.
   */
  public override fun getChangePayloadInner(other: BaseDataSourceItem<Coupon>): Bundle {
    val item = other as CouponSourceItem
    val bundle = Bundle()
    if (payload.active != item.payload.active) {
      bundle.putBoolean(CouponViewHolder.PAYLOAD_ACTIVATION, item.payload.active)
    }
    if (limitedReached != item.limitedReached) {
      bundle.putBoolean(CouponViewHolder.PAYLOAD_LIMIT_REACHED, item.limitedReached)
    }
    return bundle
  }

  /**
   * The constructor is internal, so outside the module a Builder is reached only through create.
   */
  class Builder internal constructor(private val coupon: Coupon,
                                     private val imageSource: ImageSource,
                                     private val onClickListener: View.OnClickListener) {
    private var statusChangeListener: TearoffView.OnStatusChangeListener? = null
    private var shoppingListListener: CouponView.OnAddToShoppingListListener? = null
    /**
     * These defaults apply when a setter is not called: no limit reached, amount 0, elevation NONE
     * and the validity shown.
     */
    private var limitedReached = false
    private var shoppingListAmount = 0
    private var elevation = StackItemView.Elevation.NONE
    private var validityHidden = false

    fun isLimitedReached(limitedReached: Boolean) = apply { this.limitedReached = limitedReached }

    fun withStatusChangeListener(listener: TearoffView.OnStatusChangeListener) = apply { statusChangeListener = listener }

    fun withShopplingListClick(listener: CouponView.OnAddToShoppingListListener) = apply { shoppingListListener = listener }

    fun withElevation(elevation: StackItemView.Elevation) = apply { this.elevation = elevation }

    fun withShoppingListAmount(amount: Int) = apply { shoppingListAmount = amount }

    fun hideEycatcherValidity(hide: Boolean) = apply { validityHidden = hide }

    /**
     * Each call builds a new item from the current settings, so one Builder can build several
     * items.
     */
    fun build() = CouponSourceItem(coupon, imageSource, onClickListener, statusChangeListener, shoppingListListener,
        limitedReached, shoppingListAmount, elevation, validityHidden)
  }

  companion object {
    @JvmStatic
    fun create(coupon: Coupon, imageSource: ImageSource, onClickListener: View.OnClickListener) =
        Builder(coupon, imageSource, onClickListener)
  }
}
