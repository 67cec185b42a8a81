/*
 * Takes a ShopList and returns its favorites, so a stream of shop lists becomes a stream of
 * favorite database shops.
 */
package de.raldetec.app.ui.shops

import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList

import io.reactivex.functions.Function

internal object ShopsPresenterOnCreateFavoriteShopsClosure : Function<ShopList, List<DbShop>> {
    override fun apply(shopList: ShopList): List<DbShop> {
        return shopList.favorites
    }
}
