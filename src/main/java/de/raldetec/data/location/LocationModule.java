/*
 * Supplies the app's LocationSource through Dagger. By default it wraps RxLocation to stream
 * location fixes and to check the device's location settings; when built with the test
 * constructor, it hands back the given source unchanged. The provider method is singleton-scoped.
 */
package de.raldetec.data.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.patloew.rxlocation.RxLocation;
import com.patloew.rxlocation.StatusException;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Singleton;

/**
 * Provides different implementations of the {@link LocationSource}.
 */
@dagger.Module
public class LocationModule {

    /**
     * Set only through the test constructor; when it is non-null, it replaces the
     * RxLocation-backed source.
     */
    @Nullable
    private LocationSource locationSource;

    public LocationModule() {
    }

    @VisibleForTesting
    public LocationModule(@Nullable LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    @Provides
    @Singleton
    LocationSource provideLocationSource(Context context) {
        // A preset source wins, so a test can inject a fake without any RxLocation being built
        // from the Context.
        if (locationSource != null) {
            return locationSource;
        }
        return new LocationRx(context);
    }

    private static class LocationRx implements LocationSource {

        private final RxLocation rxLocation;
        private final Context context;

        LocationRx(Context context) {
            this.context = context;
            this.rxLocation = new RxLocation(context);
        }

        @Override
        public Observable<Location> updates(LocationRequest request) {
            // Without the fine location grant, an empty Observable is returned: it completes at
            // once with no fixes instead of failing inside RxLocation.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return Observable.empty();
            }
            return rxLocation.location().updates(request);
        }

        @Override
        public Single<Boolean> checkAndHandleResolution(LocationRequest request) {
            return rxLocation.settings().checkAndHandleResolution(request);
        }

        @Override
        public Single<Boolean> checkResolution(LocationRequest request) {
            // True unless the settings answer RESOLUTION_REQUIRED. If the check errors, the error
            // is cast to StatusException and its status success flag becomes the emitted value.
            return rxLocation.settings().check(request)
                    .map(locationSettingsResult -> locationSettingsResult.getStatus().getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
                    .onErrorReturn(throwable -> ((StatusException) throwable).getStatus().isSuccess());
        }
    }
}
