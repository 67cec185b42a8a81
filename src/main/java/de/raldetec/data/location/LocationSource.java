package de.raldetec.data.location;

import android.Manifest;
import android.location.Location;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * A source for user's location, supplying reactive methods to receive his location.
 */
public interface LocationSource {

    /**
     * Preferred update interval in milliseconds; 100000 ms is 100 seconds.
     */
    public static final int INTERVAL = 100000;
    /**
     * Fastest rate the app accepts, in milliseconds (50 seconds), when updates become available
     * sooner through other requests.
     */
    public static final int FASTEST_INTERVAL = 50000;
    /**
     * Built once when the interface loads and shared, so every caller using it gets high accuracy
     * priority.
     */
    public static final LocationRequest LOCATION_REQUEST = LocationRequest.create()
            .setInterval(INTERVAL) //specifies the rate in milliseconds at which your app prefers to receive location updates
            .setFastestInterval(FASTEST_INTERVAL) //specifies the fastest rate in milliseconds at which your app can handle location updates
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); //specifies the priority of the request.

    /**
     * Creates an {@link Observable} sending continuous {@link Location} updates for the current device.
     *
     * @param locationRequest The request parameters used by the location provider for this update.
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    Observable<Location> updates(LocationRequest locationRequest);

    /**
     * Checks whether the current settings of device are sufficient for the given {@link LocationRequest}
     * and handles the resolution if they are not.
     */
    Single<Boolean> checkAndHandleResolution(LocationRequest locationRequest);

    /**
     * Emits whether the current settings of device are sufficient for the given {@link LocationRequest}.
     */
    Single<Boolean> checkResolution(LocationRequest locationRequest);
}
