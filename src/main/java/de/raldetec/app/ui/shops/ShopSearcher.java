/*
 * Contract for searching shops by text or location and observing the resulting shop lists.
 */
package de.raldetec.app.ui.shops;

import android.location.Location;

import de.raldetec.sdk.Shop;

import io.reactivex.Observable;

import java.util.List;

public interface ShopSearcher {
    void onSearch(String query);
    void onSearch(Location location);
    Observable<List<Shop>> observeShops();
}
