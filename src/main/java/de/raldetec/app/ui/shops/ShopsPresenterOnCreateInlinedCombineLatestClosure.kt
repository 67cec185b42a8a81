/*
 * Pairs the favorite shops' ids with the loaded shops' ids, keeping each list's order and
 * duplicates, in the shape ShopsPresenterOnCreateClosure2 takes to test whether the two lists
 * share any id.
 */
package de.raldetec.app.ui.shops

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Shop

import io.reactivex.functions.BiFunction

class ShopsPresenterOnCreateInlinedCombineLatestClosure : BiFunction<List<DbShop>, List<Shop>, Pair<List<Int>, List<Int>>> {
    override fun apply(favoriteShops: List<DbShop>, shops: List<Shop>): Pair<List<Int>, List<Int>> {
        return favoriteShops.map { it.shopId } to shops.map { it.id }
    }
}
