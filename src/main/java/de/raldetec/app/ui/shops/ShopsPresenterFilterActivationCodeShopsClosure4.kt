/*
 * Keeps, in their given order, only the shops whose id is among the gift certificate's shop ids;
 * an empty list means none of the shops match.
 */
package de.raldetec.app.ui.shops

import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop

import io.reactivex.functions.Function

internal class ShopsPresenterFilterActivationCodeShopsClosure4(private val shops: List<Shop>) : Function<GiftCertificate, ArrayList<Shop>> {
    override fun apply(giftCertificate: GiftCertificate): ArrayList<Shop> {
        val gcShops = ArrayList<Shop>()

        shops.forEach {
            if (giftCertificate.shopIds.contains(it.id)) gcShops.add(it)
        }
        return gcShops
    }
}
