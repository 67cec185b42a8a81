package de.raldetec.app.ui.actioncode.stage

import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList

import io.reactivex.functions.Function

/**
 * Maps a [ShopList] to its favorite shops.
 *
 * @return a list of [DbShop]s.
 */
internal object ActionCodeStagePresenterOnCreateFavoriteShopsClosure: Function<ShopList, List<DbShop>>{
    /**
     * Used as a map step so later stages receive only the favorites.
     */
    override fun apply(it: ShopList): List<DbShop> {
        return it.favorites
    }
}
