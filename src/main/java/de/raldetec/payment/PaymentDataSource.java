/*
 * Contract for the payment account: reading the payment status (cached, fetched once or as a
 * stream), sign-up with a separate finishing step, tender lookup and removal, PIN login per
 * retailer country, and logout. PaymentModule binds it to PaymentRepository.
 */
package de.raldetec.payment;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;

import de.raldetec.payment.data.PaymentLogin;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PaymentDataSource {
    /**
     * These key strings for GPS latitude and longitude are implicitly public static, so any
     * implementation or caller can use them.
     */
    String TORRORO_GPS_LATITUDE = "gps_latitude";
    String TORRORO_GPS_LONGITUDE = "gps_longitude";

    /**
     * This is the only status method that returns a value directly rather than through Single or
     * Observable.
     */
    PaymentStatus getCachedPaymentStatus();

    Single<PaymentStatus> getPaymentStatus();

    Observable<PaymentStatus> observePayment();

    Single<PaymentStatus> signUpPayment(PaymentRegistrationContainer registration);

    Single<PaymentStatus> finishSignup(@Nullable final String _checkRef, String code);

    PaymentProviderTender getPaymentTender(PaymentStatus.PaymentTenderType tenderType);

    PaymentRegistrationContainer loadCachedRegistration(PaymentRegistrationContainer container);

    Single<PaymentStatus> deregisterPayment(final PaymentProviderTender tender);

    Single<PaymentLogin> loginPayment(int retailerCountryId, String pin);

    void logout();
}
