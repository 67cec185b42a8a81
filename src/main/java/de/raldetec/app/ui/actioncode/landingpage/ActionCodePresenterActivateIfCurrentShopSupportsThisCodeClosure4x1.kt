/*
 * Pairs each incoming Shop with the DbShop fixed at construction, so later steps get both records
 * together.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Shop
import io.reactivex.functions.Function

internal class ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure4x1(private val activeShop: DbShop) : Function<Shop, Pair<DbShop, Shop>>  {
  override fun apply(shop: Shop) = Pair(activeShop, shop)
}
