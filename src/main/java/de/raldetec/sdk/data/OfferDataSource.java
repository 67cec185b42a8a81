/*
 * Declares how offer lists, single offers and handouts are fetched as RxJava observables, and a
 * check-and-record pair that tracks handout changes for each shop.
 */
package de.raldetec.sdk.data;

import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Handout;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.OfferList;

import io.reactivex.Observable;

public interface OfferDataSource {
    Observable<OfferList> getOffers(String gln, int offset);

    Observable<Offer> getOfferById(int request);

    Observable<Handout> getHandout(String markets);

    boolean hasHandoutChanged(DbShop shop, Handout offerResponse);

    void setHandoutChanged(DbShop shop, Handout offerResponse);
}
