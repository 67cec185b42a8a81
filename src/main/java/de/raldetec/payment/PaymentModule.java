/*
 * Dagger module that keeps the Sdk and DeviceCheckApi it was constructed with. It provides the
 * payment data source as a singleton PaymentRepository, built from those two plus the injected
 * context, preferences and location source. It provides the device-check API as the same instance
 * it received.
 */
package de.raldetec.payment;

import android.content.Context;

import com.torroro.devicecheck.sdk.DeviceCheckApi;

import dagger.Module;
import dagger.Provides;

import de.raldetec.data.location.LocationSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Singleton;

@Module
public class PaymentModule {

    private final Sdk sdk;
    private final DeviceCheckApi torroroSdk;

    public PaymentModule(Sdk sdk, DeviceCheckApi torroroSdk) {
        this.sdk = sdk;
        this.torroroSdk = torroroSdk;
    }

    @Provides
    @Singleton
    PaymentDataSource providePaymentDataSource(Context context, PaymentPreferenceDataSource preferences, LocationSource locationSource) {
        return new PaymentRepository(context, sdk, torroroSdk, preferences, locationSource);
    }

    @Provides
    @Singleton
    DeviceCheckApi provideDeviceCheckApi() {
        return torroroSdk;
    }
}
