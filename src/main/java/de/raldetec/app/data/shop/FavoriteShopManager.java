/*
 * Reactive contract over shops: ongoing streams of a ShopList and of one DbShop, a lookup that may
 * complete empty, and save and delete calls that each report a Boolean.
 */
package de.raldetec.app.data.shop;

import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.ShopList;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface FavoriteShopManager {

    Observable<ShopList> observeAllShops();

    Observable<DbShop> observeActiveShop();

    Maybe<DbShop> getActiveShop();

    Single<Boolean> saveShop(DbShop fullShop);

    Single<Boolean> deleteShop(DbShop fullShop);

}
