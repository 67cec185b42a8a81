/*
 * Turns a ShopList into an Observable that emits each favorite shop in list order; an empty
 * favorites list gives one that completes with no items.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ActionCodePresenterActivateIfCurrentShopSupportsThisCodeClosure : Function<ShopList, Observable<DbShop>>  {
  override fun apply(shopList: ShopList): Observable<DbShop> {
    return Observable.fromIterable(shopList.favorites)
  }
}
