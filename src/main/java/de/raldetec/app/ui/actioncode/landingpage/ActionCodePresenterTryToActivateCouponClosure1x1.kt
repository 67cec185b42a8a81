/*
 * Emits a success Triple of true, title and id from the coupon held by the instance; the coupon
 * passed to apply is not read.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.sdk.Coupon
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ActionCodePresenterTryToActivateCouponClosure1x1(private val coupon: Coupon) : Function<Coupon, Single<Triple<Boolean, String, Int>>> {

  override fun apply(coupon: Coupon): Single<Triple<Boolean, String, Int>> {
    return Single.just(Triple(true, this.coupon.title, this.coupon.id))
  }
}
