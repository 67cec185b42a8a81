/*
 * Picks a map marker bitmap for a shop: favorites first, then shops with the genuss flag, and the
 * plain marker otherwise. init builds the three descriptors from drawables and has to run before
 * markerIconFor, because until then every field is null and every result would be null.
 */
package de.raldetec.app.data.shop;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import de.raldetec.app.R;
import de.raldetec.sdk.Shop;

public class ShopIconResolver implements ShopIconSource {

    @SuppressWarnings("FieldCanBeLocal") private BitmapDescriptor markerNoPoints;
    @SuppressWarnings("FieldCanBeLocal") private BitmapDescriptor markerPoints;
    private BitmapDescriptor markerFavorite;

    @Override
    public void init() {
        markerNoPoints = BitmapDescriptorFactory.fromResource(R.drawable.marker_nopoints);
        markerPoints = BitmapDescriptorFactory.fromResource(R.drawable.marker_points);
        markerFavorite = BitmapDescriptorFactory.fromResource(R.drawable.marker_favorite);
    }

    @Override
    public BitmapDescriptor markerIconFor(Shop shop) {
        // A shop that is both favorite and genuss gets the favorite marker, because this check
        // comes first.
        if (shop.favorite) {
            return markerFavorite;
        } else if (shop.genuss) {
            return markerPoints;
        } else {
            return markerNoPoints;
        }
    }

}
