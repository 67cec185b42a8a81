/*
 * Public entry point for stamp card calls that forwards each method unchanged to a single
 * StampCardService, which does the SOAP work and reports through the given callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

public class StampCards {
    private StampCardService stampCardService;

    public StampCards(Context context) {
        stampCardService = new StampCardService(context);
    }

    /**
     * Package-private constructor for supplying an existing StampCardService instead of creating
     * one from a context.
     */
    StampCards(StampCardService stampCardService) {
        this.stampCardService = stampCardService;
    }

    public void getStampCards(RetailerShops currentShops, Integer offset, Integer limit, RetailerShops favouriteShops, Response<StampCardList> callback) {
        stampCardService.getAllStampCards(currentShops, offset, limit, favouriteShops, callback);
    }

    /**
     * The single-shop overload goes through the service's shop check before any request is sent.
     */
    public void getStampCards(RetailerShop currentShop, Integer offset, Integer limit, RetailerShops favouriteShops, Response<StampCardList> callback) {
        stampCardService.getAllStampCards(currentShop, offset, limit, favouriteShops, callback);
    }

    public void makeStampCardActive(Boolean active, StampCardList stampCards, Response<Void> callback) {
        stampCardService.makeStampCardActive(active, stampCards, callback);
    }
}
