/*
 * Gives callers outside the package three hotspot operations, each forwarded with its arguments
 * and callback unchanged to one RetailerService that the instance keeps for its lifetime. Results
 * come back only through the given Response callbacks.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;

public class Advertisements {

    private RetailerService retailerService;

    public Advertisements(Context ctx) {
        this.retailerService = new RetailerService(ctx);
    }

    /**
     * Package-private, so code in the same package can pass in an existing RetailerService instead
     * of building one from a Context.
     */
    Advertisements(RetailerService retailerService) {
        this.retailerService = retailerService;
    }

    public void getNearGeoHotspots(Coordinate coordinate, Integer radius, Response<GeoHotspots> response) {
        retailerService.getNearGeoHotspots(coordinate, radius, response);
    }

    public void getBeaconHotspots(Response<BeaconHotspots> response) {
        retailerService.getBeaconHotspots(response);
    }

    public void reachHotspot(Integer hotspotId, Response<HotspotActions> callback) {
        retailerService.reachHotspot(hotspotId, callback);
    }
}
