/*
 * Keeps a mutable snapshot of a user's mobile payment state: a Status value, the current tender
 * registration plus a list of all registrations, an identification URL, a PIN flag and a loading
 * flag. Package-level setters turn server models (tender registration status, payment settings,
 * registration state) into these fields, and most setters return this so calls can be chained.
 * Queries combine the status with whether a registration is present, so isRegistered needs both
 * REGISTERED and a non-null registration. reset returns to UNKNOWN and clears registration, list,
 * tender and URL, but leaves pinRequired and the loading flag as they were.
 */
package de.raldetec.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationStatus;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroRegistrationState;
import com.dratarel.wsmodule.models.mobilepaymentservice.UserPaymentStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class PaymentStatus {
    public enum Status {
        NO_USER_ACCOUNT,
        UNKNOWN,
        CAN_REGISTER, // Nutzer kann sich registrieren
        DISABLED, // Account disabled
        LOCKED, // Account locked
        TRANSACTION_PENDING,
        REGISTERED, // Nutzer kann zahlen
        SMS_VERIFICATION_PENDING; // Nutzer muss eine verifizierungs SMS bestätigen
    }

    public enum PaymentTenderType {
        TORRORO
    }

    private Status status = Status.UNKNOWN;

    @Nullable
    private PaymentProviderTenderRegistration registration;

    @Nullable
    private String identificationUrl;

    private PaymentTenderType paymentTender;

    /**
     * Only this flag is atomic; every other field is a plain field with no synchronization.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    private boolean pinRequired;

    /**
     * getRegistrations hands out this same list, so callers fill it in place, and reset empties it
     * in place rather than replacing it.
     */
    private final List<PaymentProviderTenderRegistration> registrations = new ArrayList<>(0);

    public PaymentStatus() {
    }

    public void reset() {
        setStatus(Status.UNKNOWN);
        setRegistration(null);
        registrations.clear();
        paymentTender = null;
        identificationUrl = null;
    }

    @NonNull
    public PaymentStatus setStatus(@NonNull Status status) {
        this.status = status;
        return this;
    }

    void setSmsVerificationPending() {
        status = Status.SMS_VERIFICATION_PENDING;
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    public void setLoading(boolean loading) {
        isLoading.set(loading);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * DISABLED, NOT_AVAILABLE and PREFILLED all map to DISABLED, ENABLED to REGISTERED, LOCKED to
     * LOCKED and PENDING to TRANSACTION_PENDING; any other value leaves the current status
     * unchanged.
     */
    public PaymentStatus setStatus(@NonNull PaymentProviderTenderRegistrationStatus paymentProviderTenderRegistrationStatus) {
        if (paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.DISABLED || paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.NOT_AVAILABLE || paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.PREFILLED) {
            this.status = Status.DISABLED;
        } else if (paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.ENABLED) {
            this.status = Status.REGISTERED;
        } else if (paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.LOCKED) {
            this.status = Status.LOCKED;
        } else if (paymentProviderTenderRegistrationStatus == PaymentProviderTenderRegistrationStatus.PENDING) {
            this.status = Status.TRANSACTION_PENDING;
        }

        return this;
    }

    /**
     * pinRequired is true when no payment PIN is set. A user payment status other than ENABLED
     * forces LOCKED, but ENABLED does not set REGISTERED, so calling this after the
     * registration-status setter can only downgrade the result to LOCKED.
     */
    PaymentStatus setPaymentSettings(@NonNull PaymentSettings paymentSettings) {
        pinRequired = !paymentSettings.isPaymentPinSet();
        if (paymentSettings.getPaymentStatus() != UserPaymentStatus.ENABLED) {
            setStatus(Status.LOCKED);
        }
        return this;
    }

    @Nullable
    public String getIdentificationUrl() {
        return identificationUrl;
    }

    /**
     * A null state clears the URL, so a stale identification link never survives a refresh without
     * state.
     */
    PaymentStatus setRegistationState(@Nullable TorroroRegistrationState registrationState) {
        if (registrationState != null) {
            identificationUrl = registrationState.getIdentificationURL();
        } else {
            identificationUrl = null;
        }
        return this;
    }

    @Nullable
    public PaymentProviderTenderRegistration getRegistration() {
        return registration;
    }

    @NonNull
    public PaymentStatus setRegistration(@Nullable PaymentProviderTenderRegistration registration) {
        this.registration = registration;
        return this;
    }

    public boolean isUnknown() {
        return status == Status.UNKNOWN;
    }

    public boolean islocked() {
        return status == Status.LOCKED;
    }

    /**
     * Looks only at the registration, not at status, so a LOCKED or DISABLED user without a
     * registration still returns true.
     */
    public boolean canRegister() {
        return registration == null;
    }

    public boolean isRegistered() {
        return status == Status.REGISTERED && registration != null;
    }

    public boolean isPending() {
        return status == Status.TRANSACTION_PENDING && registration != null;
    }

    public boolean isPinRequired() {
        return pinRequired;
    }

    public boolean isSmsVerificationPending() {
        return status == Status.SMS_VERIFICATION_PENDING;
    }

    public PaymentTenderType getPaymentTenderType() {
        return paymentTender;
    }

    /**
     * When a current registration exists but is not ENABLED, and the list holds any other
     * registration object (compared by reference), TORRORO is returned; otherwise the stored
     * tender, which stays null until setPaymentTenderType runs or again after reset.
     */
    PaymentTenderType getPaymentPayTenderType() {
        if (registration != null && registration.getStatus() != PaymentProviderTenderRegistrationStatus.ENABLED) {
            for (PaymentProviderTenderRegistration reg : registrations) {
                if (reg != registration) {
                    return PaymentTenderType.TORRORO;
                }
            }
        }
        return paymentTender;
    }

    void setPaymentTenderType() {
        paymentTender = PaymentTenderType.TORRORO;
    }

    @NonNull
    public List<PaymentProviderTenderRegistration> getRegistrations() {
        return registrations;
    }
}
