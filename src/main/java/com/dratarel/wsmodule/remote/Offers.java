/*
 * Exposes offer-finder lookups as public methods: offers and a single offer for a shop, flyers
 * with paging, and teasers and banners for a retailer country. Every method forwards its arguments
 * and callback unchanged to one OfferFinderService.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public class Offers {

    private OfferFinderService offerFinderService;


    public Offers(Context context) {
        // The service is built from the context exactly as given, not from its application context
        // as Notification does.
        this.offerFinderService = new OfferFinderService(context);
    }

    /**
     * Package-private constructor that takes an existing OfferFinderService instead of creating
     * one.
     */
    Offers(OfferFinderService offerFinderService) {
        this.offerFinderService = offerFinderService;
    }

    public void getOffers(RetailerShop retailerShop, Response<OffersList> callback) {
        offerFinderService.getOffers(retailerShop, callback);
    }

    public void getOffer(RetailerShop retailerShop, Integer referenceNumber, Response<Offer> callback) {
        offerFinderService.getOffer(retailerShop, referenceNumber, callback);
    }

    public void getFlyers(RetailerShop retailerShop, Integer limit, Integer offset, Response<Flyers> callback) {
        // limit and offset, nulls included, reach OfferFinderService as given; any handling of
        // them happens there.
        offerFinderService.getFlyers(retailerShop, limit, offset, callback);
    }

    public void getTeasers(RetailerCountry retailerCountry, DisplaySize displaySize, RetailerShopIds retailerShopIds, Response<Teasers>
            callback) {
        offerFinderService.getTeasers(retailerCountry, displaySize, retailerShopIds, callback);
    }

    public void getBanners(RetailerCountry retailerCountry, RetailerShopIds retailerShopIds, Response<Banners> callback) {
        offerFinderService.getBanners(retailerCountry, retailerShopIds, callback);
    }
}
