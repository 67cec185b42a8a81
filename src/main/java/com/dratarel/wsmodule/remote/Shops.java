/*
 * Shop lookups forwarded to two remote services. Direct calls pass straight to the retailer
 * service. The coordinate and zip-or-place overloads without a country list first ask the offer
 * finder service for subscribed retailer countries, then chain into the matching direct call from
 * inside the asynchronous callback. No results are stored; each result reaches the caller only
 * through the Response it passes in.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

public class Shops {
    private OfferFinderService offerFinderService;
    private RetailerService retailerService;

    /**
     * Builds its own service instances from the given Android context, one per service.
     */
    public Shops(Context context) {
        offerFinderService = new OfferFinderService(context);
        retailerService = new RetailerService(context);
    }

    /**
     * Package-private constructor that takes ready-made services, so code in the same package can
     * supply its own instances instead of having them built from a context.
     */
    Shops(OfferFinderService offerFinderService,
          RetailerService retailerService) {
        this.offerFinderService = offerFinderService;
        this.retailerService = retailerService;
    }

    public void getSubscribedRetailerCountries(String regionGroupId, Response<OfferFinderRetailerCountries> callback) {
        offerFinderService.getSubscribedRetailerCountries(regionGroupId, callback);
    }

    public void findRetailerShopsByCoordinate(RetailerCountries retailerCountries, Coordinate coordinate, Metatags metatags, ShopGroups shopGroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByCoordinate(retailerCountries, coordinate, metatags, shopGroups, limit, offset, callback);
    }

    /**
     * Runs two requests in sequence: the country lookup with a null region group id, then the shop
     * search, which starts only after the first callback fires.
     */
    public void findRetailerShopsByCoordinate(final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                // A null result or any HTTP status other than 200 (for example 404 or 500) ends
                // the chain: the caller's callback receives null rather than a ServiceResult, and
                // no shop search is sent.
                if (result == null || result.getHttpStatus() != 200)
                    callback.onFinished(null);
                else {
                    // Copies the subscribed countries into a RetailerCountries object, the type
                    // the direct overload expects.
                    RetailerCountries retailerCountries = new RetailerCountries();
                    retailerCountries.addAll(result.getResult());
                    findRetailerShopsByCoordinate(retailerCountries, coordinate, metatags, shopGroups, limit, offset, callback);
                }
            }
        });
    }

    public void findRetailerShopsByZipOrPlace(RetailerCountries retailerCountries, String zipOrPlace, Metatags metatags, ShopGroups shopGroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByZipOrPlace(retailerCountries, zipOrPlace, metatags, shopGroups, limit, offset, callback);
    }

    /**
     * Same two-step flow as the coordinate overload, with the place text as the search key.
     */
    public void findRetailerShopsByZipOrPlace(final String zipOrPlace, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                // As above, a missing result or a non-200 status hands null to the callback and
                // skips the search.
                if (result == null || result.getHttpStatus() != 200)
                    callback.onFinished(null);
                else {
                    RetailerCountries retailerCountries = new RetailerCountries();
                    retailerCountries.addAll(result.getResult());
                    findRetailerShopsByZipOrPlace(retailerCountries, zipOrPlace, metatags, shopGroups, limit, offset, callback);
                }
            }
        });
    }

    public void findRetailerShopsById(String country, Integer retailerId, RetailerShopIds retailerShopIds, Response<RetailerShops> callback) {
        retailerService.findRetailerShopsById(country, retailerId, retailerShopIds, callback);
    }
}
