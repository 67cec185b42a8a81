/*
 * Turns the zipped verification, shop and favorites into the stage's page items. The code type
 * chooses coupon or gift-certificate loading from the presenter's couponing data source. The
 * loaded item's shop ids decide whether direct activation is enabled, and presenter.createPageWith
 * builds the list.
 */
package de.raldetec.app.ui.actioncode.stage

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Shop

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps the results of the triple zip to a list of page items for the action code stage.
 *
 * @return a Single for a list of items.
 */
internal class ActionCodeStagePresenterOnCreateClosure2(private val presenter: ActionCodeStagePresenter) :
       Function<Triple<ActivationCodeVerification, Shop, List<DbShop>>, Single<List<BaseDataSourceItem<*>>>> {
    override fun apply(t: Triple<ActivationCodeVerification, Shop, List<DbShop>>): Single<List<BaseDataSourceItem<*>>> {
        val type = t.first.type
        val shop = t.second
        val favorites = t.third
        // The favorite ids are used only by the coupon query below.
        val favoriteIds = favorites.map { it.shopId }

        return when (type) {
            // Coupons are queried with the favorite ids plus the scanned shop's id, so favorites 3
            // and 7 with shop 5 give 3, 7, 5.
            ActivationCodeObjectType.LOYALTY_COUPON -> presenter.couponingDataSource
                    .loadActivationCodeCoupon(presenter.activationCode, shop, favoriteIds + shop.id)
                    .map { Pair(it, presenter.enableDirectActivationIfSupported(favorites, it.shopIds)) }
                    .flatMap { Single.just(presenter.createPageWith(it.first, it.second)) }
            // Gift certificates are queried with the scanned shop's id alone, although direct
            // activation is still checked against all favorites.
            ActivationCodeObjectType.LOYALTY_VOUCHER -> presenter.couponingDataSource
                    .loadActivationCodeGiftCertificate(presenter.activationCode, shop, listOf(shop.id))
                    .map { Pair(it, presenter.enableDirectActivationIfSupported(favorites, it.shopIds)) }
                    .flatMap { Single.just(presenter.createPageWith(it.first, it.second)) }
        }
    }
}
