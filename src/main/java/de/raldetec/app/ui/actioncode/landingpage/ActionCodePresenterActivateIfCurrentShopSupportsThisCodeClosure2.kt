/*
 * Passes only shops whose isActive flag is true when filtering a DbShop stream.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.database.entity.DbShop
import io.reactivex.functions.Predicate

internal object ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure2 : Predicate<DbShop> {
  override fun test(shop: DbShop): Boolean = shop.isActive
}
