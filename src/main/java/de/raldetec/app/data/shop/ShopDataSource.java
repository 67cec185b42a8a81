/*
 * Reactive contract for reading shops, either as SDK Shop values or as a stream of stored DbShop
 * records. List queries accept a null location or a null name filter together with an AppFilter,
 * and a refresh reports only completion or failure.
 */
package de.raldetec.app.data.shop;

import android.location.Location;

import androidx.annotation.Nullable;

import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.vp.AppFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ShopDataSource {

    Single<List<Shop>> singleShopListQuery(@Nullable Location location, @Nullable String nameFilter, AppFilter appFilter);

    Completable refreshShops();

    Observable<DbShop> observeNearestShop();

    Single<Shop> singleShopById(int id);

    Single<Shop> loadMadagascarShop();

}
