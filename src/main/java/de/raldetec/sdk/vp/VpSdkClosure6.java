/*
 * Turns a single retailer-country lookup back into a callback: on success only the default loyalty
 * card id for the retailer country is passed on, while every error is replaced by a
 * NoRetailerFoundException, so the original cause never reaches the callback.
 */
package de.raldetec.sdk.vp;

import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;

import de.raldetec.data.rest.NoRetailerFoundException;
import de.raldetec.sdk.Callback;

import io.reactivex.observers.DisposableSingleObserver;

class VpSdkClosure6 extends DisposableSingleObserver<LoyaltyRetailerCountry> {

    final VpSdk vpSdk;
    final Callback callback;

    VpSdkClosure6(
            final VpSdk vpSdkAdapter, Callback callback) {
        this.vpSdk = vpSdkAdapter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoyaltyRetailerCountry loyaltyRetailerCountry) {
        callback.onSuccess(loyaltyRetailerCountry.getDefaultCustomerLoyaltyCardIdForRetailerCountry());
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(new NoRetailerFoundException());
    }
}
