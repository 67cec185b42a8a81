/*
 * Keeps one mutable PaymentStatus for the payment sign-up flow and wraps the callback-based SDK
 * and device-check calls in RxJava streams that update that shared status and re-publish it
 * through paymentChange. A status refresh reads payment services, then registrations, then
 * settings. Sign-up runs a device check, with GPS metadata when possible, and then sends a
 * verification SMS. finishSignup verifies the SMS code, optionally sets a PIN, and registers using
 * the registration that checkDevice saved to preferences. Preferences carry the user identifier,
 * the pending-SMS flag and the cached registration between these steps.
 */
package de.raldetec.payment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.torroro.devicecheck.sdk.DeviceCheckApi;
import com.torroro.devicecheck.sdk.exception.DeviceCheckException;
import com.torroro.devicecheck.sdk.result.SMSVerificationResult;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnership;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;

import de.raldetec.data.location.LocationSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.rest.BaseException;
import de.raldetec.data.rest.PinValidationException;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public class PaymentRepository implements PaymentDataSource {

	/**
	 * Fallback identifier used when preferences hold none: the enum name upper-cased with
	 * Locale.US, so the result does not depend on the device locale, followed by "_1".
	 */
	public static final String USER_IDENTIFIER_TORRORO =
			PaymentProvider.TORRORO.name().toUpperCase(Locale.US) + "_1";

	/**
	 * Every tender built by getPaymentTender carries this tender type, whatever the tender type
	 * argument is.
	 */
	static final PaymentTender PAYMENT_TENDER = PaymentTender.BANK_ACCOUNT;
	/**
	 * Login reports remaining attempts as MAX_RETRIES minus failures, so a failure count of 1
	 * gives 2 remaining.
	 */
	private static final int MAX_RETRIES = 3;

	private final Sdk sdk;
	private final DeviceCheckApi torroroSdk;
	private final LocationSource locationSource;

	private final Context context;

	/**
	 * Shared status that the stream callbacks mutate in place, so subscribers repeatedly receive
	 * the same instance.
	 */
	PaymentStatus paymentStatus = new PaymentStatus();

	/**
	 * Hot subject that only reaches current subscribers; observePayment prepends the current
	 * status for late subscribers.
	 */
	final PublishSubject<PaymentStatus> paymentChange = PublishSubject.create();
	final PaymentPreferenceDataSource paymentPreferences;

	/**
	 * Holds the in-flight refresh so that concurrent getPaymentStatus calls join it instead of
	 * starting new SDK requests; doFinally clears it.
	 */
	private Observable<PaymentStatus> paymentStatusCache;

	/**
	 * Incremented before every login request and set back to zero whenever a login callback
	 * reports success.
	 */
	int pinValidationTries = 0;

	PaymentRepository(Context context, Sdk sdk, DeviceCheckApi torroroSdk, PaymentPreferenceDataSource paymentPreferences, LocationSource locationSource) {
		this.sdk = sdk;
		this.context = context;
		this.torroroSdk = torroroSdk;
		this.paymentPreferences = paymentPreferences;
		this.locationSource = locationSource;
	}

	@Override
	public PaymentProviderTender getPaymentTender(PaymentStatus.PaymentTenderType tenderType) {
		PaymentProviderTender tender = new PaymentProviderTender();
		tender.setRetailerCountryId(paymentPreferences.getRetailerCountryId());
		tender.setPaymentTender(PAYMENT_TENDER);

		// Only TORRORO adds a user identifier and provider; any other type gets only the country
		// and tender.
		switch (tenderType) {

			case TORRORO:
				tender.setUserIdentifier(paymentPreferences.getUserIdentifier());
				tender.setPaymentProvider(PaymentProvider.TORRORO);
				break;
		}

		return tender;
	}

	@Override
	public Observable<PaymentStatus> observePayment() {
		// startWith reads the field when this method is called, so an Observable obtained before
		// logout still starts with the instance that logout replaced.
		return paymentChange.startWith(paymentStatus);
	}

	@Override
	public Single<PaymentStatus> getPaymentStatus() {

		// a request is already running, share its result
		if (paymentStatus.isLoading() && paymentStatusCache != null) {
			return paymentStatusCache.firstElement().toSingle();
		}
		// Loading is set and published before any request starts, so observers can show progress.
		paymentStatus.setLoading(true);
		paymentChange.onNext(paymentStatus);

		// share() lets every caller that joins through the cache use a single run of the three
		// sequential SDK calls; nothing starts until the returned Single is subscribed.
		paymentStatusCache = getPaymentStatusSingle(getPaymentServices(), getPaymentRegistrations(), getPaymentSettings()).toObservable().share();

		return
				paymentStatusCache
						.firstElement()
						.toSingle()
						.doFinally(() -> {
							// doFinally runs on success, error or disposal. A confirmed TORRORO
							// registration drops the cached sign-up data; otherwise the
							// pending-SMS flag from preferences is applied again to the freshly
							// reset status.
							if (PaymentStatus.PaymentTenderType.TORRORO == paymentStatus.getPaymentTenderType() && paymentStatus.isRegistered()) {
								paymentPreferences.clearCachedRegistration();
							} else if (paymentPreferences.isSmsVerificationPending()) {
								paymentStatus.setSmsVerificationPending();
							}
							paymentStatus.setLoading(false);
							paymentChange.onNext(paymentStatus);
							// Clearing the cache makes the next call start a new request rather
							// than reuse a finished one.
							paymentStatusCache = null;
						});
	}

	@Override
	public Single<PaymentStatus> signUpPayment(PaymentRegistrationContainer container) {

		Observable<PaymentStatus> deviceCheck;
		// Building requireSms already clears the pending-SMS flag in preferences, at call time and
		// before anything subscribes.
		Observable<PaymentStatus> requireSms = requireSms(container);

		// Location is attempted only with fine-location permission, and only when checkResolution
		// reports that location settings are satisfied; otherwise the device check runs without
		// GPS metadata.
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			deviceCheck =
					locationSource
							.checkResolution(LocationSource.LOCATION_REQUEST)
							.flatMapObservable(resolved -> {
								if (resolved) {
									return locationSource.updates(LocationSource.LOCATION_REQUEST).firstElement().flatMapObservable(location -> checkDevice(container, location));
								} else {
									return checkDevice(container, null);
								}
							});
		} else {
			deviceCheck = checkDevice(container, null);
		}

		// concatMap starts the SMS only after the device check emits. The SMS status is marked
		// pending, and firstElement ends the chain because the create-based sources never
		// complete.
		return
				deviceCheck
						.concatMap(paymentStatus ->
								requireSms.map(status -> {
									status.setSmsVerificationPending();
									return status;
								}))
						.firstElement()
						.toSingle();
	}

	@Override
	public Single<PaymentStatus> deregisterPayment(PaymentProviderTender payTender) {

		return
				Observable.<PaymentStatus>create(emitter -> sdk.deregisterPayment(payTender, new Callback<PaymentProviderTenderDeregistrationResponse>() {
					@Override
					public void onError(Throwable e) {
						emitter.onError(e);
					}

					@Override
					public void onSuccess(@Nullable PaymentProviderTenderDeregistrationResponse result) {
						// Cached sign-up data and status are cleared before the refresh, so none
						// of the old registration survives it.
						paymentPreferences.clearCachedRegistration();
						paymentStatus.reset();
						emitter.onNext(paymentStatus);
					}
				}))
						.concatMap(paymentStatus -> getPaymentStatus().toObservable().map(status -> {
							paymentChange.onNext(paymentStatus);
							return paymentStatus;
						}))
						.firstElement()
						.toSingle();
	}

	@Override
	public PaymentStatus getCachedPaymentStatus() {
		return paymentStatus;
	}

	@Override
	public Single<PaymentStatus> finishSignup(@Nullable String paymentInitProcessId, String smsCode) {
		Observable<PaymentStatus> verifySms = verifySms(paymentInitProcessId, smsCode);
		Observable<PaymentStatus> registerWithSdk;
		Observable<PaymentStatus> pin;

		// The container is filled from preferences, where checkDevice saved it during
		// signUpPayment, so signUpPayment must have run earlier.
		PaymentRegistrationContainer container = new PaymentRegistrationContainer();

		loadCachedRegistration(container);
		// Building this Observable does not contact the SDK; setPaymentPin runs only when the PIN
		// branch subscribes.
		pin = setPaymentPin(container.getPin());

		registerWithSdk =
				Observable.create(emitter -> {

					String identifier = paymentPreferences.getUserIdentifier();

					// An empty or null saved identifier falls back to the TORRORO constant.
					if (TextUtils.isEmpty(identifier)) {
						identifier = USER_IDENTIFIER_TORRORO;
					}
					PaymentProviderTenderRegistration registration = container.build(sdk, identifier, paymentPreferences.getRetailerCountryId());

					sdk.signupPayment(registration, new Callback<PaymentProviderTenderRegistration>() {
						@Override
						public void onError(Throwable e) {
							LogUtil.logException(getClass(), e);
							// A failed registration clears the pending-SMS flag, so a later
							// refresh does not restore it.
							paymentPreferences.setSmsVerificationPending(false);
							emitter.onError(e);
						}

						@Override
						public void onSuccess(@Nullable PaymentProviderTenderRegistration result) {

							// The server's identifier is persisted, so later tenders and logins
							// use it.
							paymentPreferences.saveUserIdentifier(result.getUserIdentifier());

							paymentStatus.setPaymentTenderType();
							paymentStatus.getRegistrations().add(result);
							emitter.onNext(paymentStatus
									.setStatus(result.getStatus())
									.setRegistration(result)
									.setRegistationState(result.getTorroroRegistrationState()));
						}
					});

				});

		// no SMS verification pending: continue with the current status
		if (!paymentPreferences.isSmsVerificationPending()) {
			// Replaces SMS verification with a stream that emits the current status, so a retry
			// after a verified SMS skips verifySMS.
			verifySms = Observable.create(emitter -> emitter.onNext(paymentStatus));
		}

		// The PIN branch runs verify, set PIN, then register, and returns the registration status
		// without a refresh; the other branch refreshes through getPaymentStatus and returns that
		// result.
		if (paymentStatus.isPinRequired()) {

			return
					verifySms
							.concatMap(paymentStatus -> pin.map(status -> status))
							.concatMap(paymentStatus -> registerWithSdk.map(status -> status))
							.firstElement().toSingle();

		} else {
			return
					verifySms
							.concatMap(paymentStatus -> registerWithSdk.map(status -> status))
							.flatMapSingle(paymentStatus -> getPaymentStatus().map(status -> status))
							.firstElement().toSingle();

		}
	}

	@Override
	public Single<PaymentLogin> loginPayment(int authenticationType, @Nullable String pin) {
		// The counter is incremented before the request; every success path resets it.
		pinValidationTries++;

		return Single.create(emitter -> sdk.loginPayment(authenticationType, getPaymentTender(paymentStatus.getPaymentPayTenderType()), pin, new Callback<ShoppingToken>() {
			@Override
			public void onSuccess(@Nullable ShoppingToken result) {
				if (result != null) {
					pinValidationTries = 0;
					// The counter was just reset, so the reported remaining count here is always
					// MAX_RETRIES, that is 3.
					emitter.onSuccess(new PaymentLogin(true, MAX_RETRIES - pinValidationTries, result.getToken(), result.getValidTill()));
				} else {
					pinValidationTries = 0;
					emitter.onError(new NoSuchElementException("Validation data returned null"));
				}
			}

			@Override
			public void onError(Throwable e) {

				// A wrong PIN is a successful result flagged false, with 3 minus the server's
				// failure count remaining; for example, 2 failures leave 1. A locked payment
				// reports 0, and other errors propagate.
				if (e instanceof PinValidationException) {
					int failureCount = ((PinValidationException) e).getFailureCount();
					emitter.onSuccess(new PaymentLogin(false, MAX_RETRIES - failureCount));
				} else if (e instanceof AuthenticationException) {
					if (((AuthenticationException) e).getErrorType() == AuthenticationException.ErrorType.PAYMENT_LOCKED) {
						emitter.onSuccess(new PaymentLogin(false, 0));
					} else {
						emitter.onError(e);
					}
				} else {
					emitter.onError(e);
				}
			}
		}));
	}

	@Override
	public void logout() {
		// Replaces the shared instance without publishing it, so the old object no longer receives
		// updates.
		paymentStatus = new PaymentStatus();
		paymentStatus.setStatus(PaymentStatus.Status.NO_USER_ACCOUNT);
		paymentStatus.setLoading(false);
	}

	@Override
	public PaymentRegistrationContainer loadCachedRegistration(PaymentRegistrationContainer registration) {
		return paymentPreferences.loadCachedRegistration(registration);
	}

	/**
	 * Requests run in order (services, then registrations, then settings), and only the first item
	 * of each source is used.
	 */
	private Single<PaymentStatus> getPaymentStatusSingle(Observable<PaymentPartnerships> paymentServices, Observable<PaymentProviderTenderRegistrations> registrations, Observable<PaymentSettings> paymentSettings) {
		return paymentServices.concatMap(paymentPartnerships ->
				registrations.map(paymentProviderTenderRegistrations -> {
					// Resetting first stops registrations from an earlier refresh from
					// accumulating in the list.
					paymentStatus.reset();

					// With no registrations the status becomes CAN_REGISTER. With registrations
					// but no TORRORO partnership, they are listed while the status keeps its reset
					// value.
					if (paymentProviderTenderRegistrations.isEmpty()) {
						paymentStatus.setStatus(PaymentStatus.Status.CAN_REGISTER);
					}

					for (PaymentProviderTenderRegistration registration : paymentProviderTenderRegistrations) {
						paymentStatus.getRegistrations().add(registration);
					}

					// Only the first TORRORO partnership is examined, because of the break after
					// its block, and within it only the first TORRORO registration is applied.
					for (PaymentPartnership service : paymentPartnerships) {
						if (service.getPaymentProvider() == PaymentProvider.TORRORO) {
							if (!paymentProviderTenderRegistrations.isEmpty()) {
								for (PaymentProviderTenderRegistration payPalRegistration : paymentProviderTenderRegistrations) {
									if (payPalRegistration.getPaymentProvider() == PaymentProvider.TORRORO) {

										String userIdentifier = payPalRegistration.getUserIdentifier();
										paymentPreferences.saveUserIdentifier(userIdentifier);

										paymentStatus.setPaymentTenderType();
										paymentStatus.setRegistration(payPalRegistration);
										paymentStatus.setStatus(payPalRegistration.getStatus());
										paymentStatus.setRegistationState(payPalRegistration.getTorroroRegistrationState());

										break;
									}
								}
							}
							break;
						}
					}
					return paymentStatus;
				}).concatMap(paymentStatus -> paymentSettings.map(settings -> {
					// Settings are attached and loading is cleared only after both earlier
					// responses have arrived.
					paymentStatus.setPaymentSettings(settings);
					paymentStatus.setLoading(false);
					return paymentStatus;
				}))).firstElement().toSingle();
	}

	private Observable<PaymentStatus> requireSms(PaymentRegistrationContainer container) {
		paymentPreferences.setSmsVerificationPending(false);
		return Observable.create(emitter -> {

			// The SMS carries the app's own URI scheme from resources plus "://".
			String uri = context.getString(R.string.uri_scheme) + "://";
			torroroSdk.sendVerificationSMS(uri, container.getUserData().getCustomerPhoneNumber(), result -> {
				if (result) {

					paymentPreferences.setSmsVerificationPending(true);
					emitter.onNext(paymentStatus);
				} else {
					emitter.onError(new BaseException(R.string.Payment_Sms_Error));
				}
			});
		});
	}

	private Observable<PaymentStatus> checkDevice(PaymentRegistrationContainer container, @Nullable Location location) {
		// Saved at call time, before subscription, so finishSignup can reload the container later.
		paymentPreferences.saveRegistration(container);
		return Observable.create(emitter -> {

			// Capacity for the two GPS entries; without a location the map stays empty.
			Map<String, String> metaData = new HashMap<>(2);

			if (location != null) {
				metaData.put("gps_longitude", String.valueOf(location.getLongitude()));
				metaData.put("gps_latitude", String.valueOf(location.getLatitude()));
			}

			try {
				torroroSdk.checkDevice(
						container.getUserData().getCustomerLastName(),
						container.getUserData().getCustomerFirstName(),
						container.getUserData().getCustomerGender().name(),
						container.getUserData().getAddressStreet(),
						container.getUserData().getAddressPostalCode(),
						container.getUserData().getAddressCity(),
						"DE",
						metaData, result -> {
							// The check's result value is not inspected here; once the callback
							// fires, the flow continues with the shared status.
							PaymentStatus status = paymentStatus;

							emitter.onNext(status);
						});
			} catch (DeviceCheckException exception) {
				// Only a DeviceCheckException thrown synchronously by checkDevice becomes a stream
				// error.
				emitter.onError(exception);
			}
		});
	}

	private Observable<PaymentStatus> setPaymentPin(String pin) {
		return Observable.create(emitter -> sdk.setPaymentPin(pin, new Callback<PaymentSettings>() {
			@Override
			public void onError(Throwable e) {
				emitter.onError(e);
			}

			@Override
			public void onSuccess(@Nullable PaymentSettings result) {
				// setPaymentSettings returns the status itself, so the updated shared instance is
				// emitted.
				emitter.onNext(paymentStatus.setPaymentSettings(result));
			}
		}));
	}

	private Observable<PaymentStatus> verifySms(@Nullable String paymentInitProcessId, String smsCode) {
		return Observable.create(emitter -> torroroSdk.verifySMS(paymentInitProcessId, smsCode, result -> {
			// Any result other than VERIFIED fails with a localized error and leaves the pending
			// flag set in preferences.
			if (result == SMSVerificationResult.VERIFIED) {

				paymentPreferences.setSmsVerificationPending(false);
				emitter.onNext(paymentStatus);
			} else {
				emitter.onError(new BaseException(R.string.Payment_SMS_Error_Verifying));
			}
		}));
	}

	private Observable<PaymentSettings> getPaymentSettings() {
		// Emits the single SDK result without completing; callers take firstElement.
		return Observable.create(emitter -> sdk.getPaymentSettings(new Callback<PaymentSettings>() {
			@Override
			public void onError(Throwable e) {
				emitter.onError(e);
			}

			@Override
			public void onSuccess(@Nullable PaymentSettings result) {
				emitter.onNext(result);
			}
		}));
	}

	private Observable<PaymentProviderTenderRegistrations> getPaymentRegistrations() {
		// Emits the single SDK result without completing; callers take firstElement.
		return Observable.create(emitter -> sdk.getPaymentRegistrations(new Callback<PaymentProviderTenderRegistrations>() {
			@Override
			public void onError(Throwable e) {
				emitter.onError(e);
			}

			@Override
			public void onSuccess(@Nullable PaymentProviderTenderRegistrations result) {
				emitter.onNext(result);
			}
		}));
	}

	private Observable<PaymentPartnerships> getPaymentServices() {
		return Observable.create(emitter -> sdk.getPaymentServices(new Callback<PaymentPartnerships>() {
			@Override
			public void onError(Throwable e) {

				// A logged-out error publishes NO_USER_ACCOUNT to observers before the refresh
				// itself fails.
				if (e instanceof AuthenticationException && AuthenticationException.ErrorType.LOGGED_OUT == ((AuthenticationException) e).getErrorType()) {
					paymentStatus.setStatus(PaymentStatus.Status.NO_USER_ACCOUNT);
					paymentChange.onNext(paymentStatus);
				}
				emitter.onError(e);
			}

			@Override
			public void onSuccess(@Nullable PaymentPartnerships result) {
				emitter.onNext(result);
			}
		}));
	}

}
