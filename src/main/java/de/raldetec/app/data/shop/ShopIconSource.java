/*
 * Contract for choosing a map marker for each shop, once init has prepared it.
 */
package de.raldetec.app.data.shop;

import com.google.android.gms.maps.model.BitmapDescriptor;

import de.raldetec.sdk.Shop;

public interface ShopIconSource {
    void init();

    BitmapDescriptor markerIconFor(Shop shop);
}
