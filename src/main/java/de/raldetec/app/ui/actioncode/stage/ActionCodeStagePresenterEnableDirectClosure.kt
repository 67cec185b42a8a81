/*
 * Activates a verified code directly at a favorite shop that the code supports, then marks that
 * shop active. As an RxJava Function, it runs activation through the presenter's couponing data
 * source and tracks success. It saves the shop only after that.
 */
package de.raldetec.app.ui.actioncode.stage

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationCodeVerification

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicReference

/**
 * Enables direct activation of the coupon or gift card if possible.
 */
internal class ActionCodeStagePresenterEnableDirectClosure(
        private val presenter: ActionCodeStagePresenter,
        private val favorites: List<DbShop>,
        private val supportedShops: List<Int>,
        private val activeCouponId: AtomicReference<Int?>
) : Function<ActivationCodeVerification, Single<Boolean>?> {
    override fun apply(codeVerification: ActivationCodeVerification): Single<Boolean>? {
        // Takes the first favorite shop id, in favorites order, that also appears in
        // supportedShops; favorites 4, 9, 2 with supported 2, 9 gives 9.
        val favoriteSupported = favorites.map { it.shopId }.intersect(supportedShops).first()
        val shop = favorites.find { it.shopId == favoriteSupported }

        return when (shop != null) {
            false -> null
            true -> {
                val completable = when (codeVerification.type) {
                    // The coupon branch stores the activated coupon's id in the shared
                    // activeCouponId reference, so the caller can read it once the Single
                    // succeeds.
                    ActivationCodeObjectType.LOYALTY_COUPON -> presenter.couponingDataSource
                            .activateCodeForCoupon(codeVerification.creationToken, shop.toShop(), favorites.map { it.toShop() })
                            .map {
                                presenter.trackCouponSuccess(it, codeVerification)
                                activeCouponId.set(it.id)
                            }
                    ActivationCodeObjectType.LOYALTY_VOUCHER -> presenter.couponingDataSource
                            .activateCodeForGiftCertificate(codeVerification.creationToken, shop.toShop(), favorites.map { it.toShop() })
                            .map { presenter.trackVoucherSuccess(it, codeVerification) }
                }

                // flatMap runs the save only after activation succeeds, so a failed activation
                // leaves the shop's active flag untouched; the emitted Boolean comes from
                // saveShop.
                completable.flatMap { presenter.favoriteShopManager.saveShop(DbShop.Builder(shop).setActive(true).build()) }
            }
        }
    }
}
