/*
 * Chooses the map marker bitmap for a shop from its payment type and favorite flag. init loads the
 * four marker descriptors from drawable resources, and markerIconFor only reads those fields, so
 * init has to run before any lookup or the result is null.
 */
package com.dratarel.vpmarktkauf.data.shop;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.dratarel.vpmarktkauf.R;

import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.sdk.Shop;

public class MarktkaufShopIconResolver implements ShopIconSource {

    private BitmapDescriptor markerNoPoints;
    private BitmapDescriptor markerNoPointsFavorite;
    private BitmapDescriptor markerPoints;
    private BitmapDescriptor markerFavorite;

    @Override
    public void init() {
        markerNoPoints = BitmapDescriptorFactory.fromResource(R.drawable.marker_nopoints);
        markerNoPointsFavorite = BitmapDescriptorFactory.fromResource(R.drawable.marker_nopoints_favorite);
        markerPoints = BitmapDescriptorFactory.fromResource(R.drawable.marker_points);
        markerFavorite = BitmapDescriptorFactory.fromResource(R.drawable.marker_favorite);
    }

    @Override
    public BitmapDescriptor markerIconFor(Shop shop) {

        switch (shop.paymentType) {
            case TOKEN:
            case BARCODE:
                return shop.favorite ? markerFavorite : markerPoints;
            case NONE:
                return shop.favorite ? markerNoPointsFavorite : markerNoPoints;
            // Any payment type other than TOKEN, BARCODE or NONE gets the plain no-points marker,
            // even for a favorite shop.
            default:
                return markerNoPoints;
        }
    }
}
