/*
 * Keeps, in their given order, only the shops whose id is among the coupon's shop ids; an empty
 * list means none of the shops match.
 */
package de.raldetec.app.ui.shops

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Shop

import io.reactivex.functions.Function

internal class ShopsPresenterFilterActivationCodeShopsClosure2(private val shops: List<Shop>) : Function<Coupon, ArrayList<Shop>> {
    override fun apply(coupon: Coupon): ArrayList<Shop> {
        val couponShops = ArrayList<Shop>()

        shops.forEach { shop ->
            if (coupon.shopIds.contains(shop.id)) couponShops.add(shop)
        }
        return couponShops
    }
}
