/*
 * Implements the app's Sdk interface on top of a remote web-service module, turning its raw
 * responses into the app's own models and exceptions. Each public method forwards to one of the
 * service objects (statistics, registration, shops, images, loyalty, notification, payment,
 * receipts, migration) and hands the service a response handler. That handler either passes errors
 * through VPExceptionParser or sorts them by status code and fault text, then converts the result
 * for a Callback, a Single or an Observable. Lookups of subscribed retailer countries wait until
 * notifyAppStart has received its reply, using a shared BehaviorSubject. Instances come from the
 * nested Builder, which either builds real services from a Context or injects given ones.
 */
package de.raldetec.sdk.vp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.crashlytics.android.Crashlytics;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.BonusProgram;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.InvalidInput;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.Title;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCard;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.userservice.MetaDataElement;
import com.dratarel.wsmodule.remote.Images;
import com.dratarel.wsmodule.remote.Loyalty;
import com.dratarel.wsmodule.remote.Migration;
import com.dratarel.wsmodule.remote.Notification;
import com.dratarel.wsmodule.remote.Payment;
import com.dratarel.wsmodule.remote.Receipts;
import com.dratarel.wsmodule.remote.Registration;
import com.dratarel.wsmodule.remote.Shops;
import com.dratarel.wsmodule.remote.Statistics;

import de.raldetec.R;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.rest.PinValidationException;
import de.raldetec.data.rest.RetailerShopNotFoundException;
import de.raldetec.sdk.ActivationCodeVerification;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.DeutschlandCard;
import de.raldetec.sdk.Device;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.ReceiptDetail;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Salutation;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.User;
import de.raldetec.sdk.UserData;
import de.raldetec.sdk.UserPointTransaction;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;
import de.raldetec.util.MiscUtils;
import de.raldetec.util.ResponseUtil;
import de.raldetec.util.ValuephoneDataUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class VpSdk implements Sdk {

	/**
	 * Country code sent with device info, loyalty card registration and every
	 * subscribed-retailer-country lookup.
	 */
	public static final String COUNTRYCODE = "DE";
	/**
	 * Language code given to the DeviceInfo builder next to COUNTRYCODE.
	 */
	private static final String LANGUAGECODE = "de";
	/**
	 * Maximum number of shops asked for per search in queryShops; searches always start at offset
	 * 0.
	 */
	private static final int SHOP_LIMIT = 20;
	/**
	 * Image quality passed with every image URL request in resolveImageUri.
	 */
	private static final float QUALITY = 0.85f;
	//Tag for logging
	private static final String TAG = "VpSDK";
	/**
	 * When a payment-partnership fault contains this text, getPaymentServices reports LOGGED_OUT
	 * instead of a network error.
	 */
	private static final String ERROR_MESSAGE_NO_USER_ACCOUNT = "Access for client = SERVER_MOBILE";
	/**
	 * The two retailer names accepted as the app's own loyalty retailer by getCardId and the
	 * Single form of getLoyaltySubscribedRetailerCountry.
	 */
	private final String RETAILER_NAME_RALDETEC = "RALDETEC";
	private final String RETAILER_NAME_MARKTKAUF = "Marktkauf";
	private final Statistics statistics;
	private final Registration registration;
	private final Context context;
	private final Shops shops;
	private final Images images;
	private final Loyalty loyalty;
	private final Notification notification;
	private final Payment payment;
	private final ApplicationInfo.Builder aiBuilder;
	private final DeviceInfo.Builder diBuilder;
	private final Migration migration;
	/**
	 * Receives one value and then completes when the notifyAppStart reply arrives, whether or not
	 * that reply is an error. Retailer-country lookups check hasComplete and otherwise wait on
	 * firstElement, so they never run before the app-start call has finished.
	 */
	private final BehaviorSubject<Boolean> notifyPostLoginFinished = BehaviorSubject.create();
	/**
	 * Not final because only the Context constructor assigns it; the injecting constructor leaves
	 * it unset.
	 */
	private Receipts receipts;

	/**
	 * Injecting constructor used by Builder in mock mode: it stores the given collaborators as
	 * they are and does not call initSingletons.
	 */
	private VpSdk(@NonNull Context context,
				  Statistics statistics,
				  Registration registration,
				  Shops shops,
				  Images images,
				  Notification notification,
				  Loyalty loyalty,
				  Payment payment,
				  Migration migration,
				  ApplicationInfo.Builder aiBuilder,
				  DeviceInfo.Builder diBuilder) {
		this.context = context;
		this.statistics = statistics;
		this.registration = registration;
		this.shops = shops;
		this.images = images;
		this.notification = notification;
		this.loyalty = loyalty;
		this.payment = payment;
		this.aiBuilder = aiBuilder;
		this.diBuilder = diBuilder;
		this.migration = migration;
	}

	/**
	 * The application context is kept, not the caller's, so a short-lived Activity passed in is
	 * not held for the life of the SDK.
	 */
	private VpSdk(@NonNull Context context) {
		this.context = context.getApplicationContext();

		String key = this.context.getString(R.string.vp_api_key);

		// A resource value of "NONE" is replaced by a fixed key string, so ApplicationInfo.Builder
		// always receives a key.
		if (TextUtils.equals(key, "NONE")) {
			key = "VP_API_KEY_PLACEHOLDER";
		}

		String portal = getPortal();

		// "NONE" falls back to the BETA portal. Any other value must exactly match a Portal
		// constant name, or Portal.valueOf throws IllegalArgumentException.
		if (TextUtils.equals(portal, "NONE")) {
			portal = Portal.BETA.name();
		}

		String version = this.context.getString(R.string.vp_version);
		aiBuilder = new ApplicationInfo.Builder(key, version, Portal.valueOf(portal));
		diBuilder = new DeviceInfo.Builder(LANGUAGECODE, COUNTRYCODE);

		// The info builders are initialised and the SDK cache cleared before the service objects
		// below are created.
		initSingletons();

		this.statistics = new Statistics(this.context);
		this.registration = new Registration(this.context);
		this.shops = new Shops(this.context);
		this.images = new Images(this.context);
		this.loyalty = new Loyalty(this.context);
		this.notification = new Notification(this.context);
		this.payment = new Payment(this.context);
		this.receipts = new Receipts(this.context);
		this.migration = new Migration(this.context);
	}

	/**
	 * Adapts a Callback to the service module's Response type. VPExceptionParser.hasError reports
	 * failures to the callback and stops; otherwise the raw result goes through func.
	 */
	static <S, T> Response<S> wrap(final Callback<T> callback, final Lists.Function<S, T> func) {
		return result -> {
			if (VPExceptionParser.hasError(callback, result)) return;
			call(callback, result.getResult(), func);
		};
	}

	private static <S, T> void call(Callback<T> callback, S result, Lists.Function<S, T> func) {
		// A result whose runtime class is exactly Object carries no payload, so null is delivered
		// without calling func. Any subclass instance is converted, for example a mobile-device
		// response becomes a Device.
		callback.onSuccess(result.getClass().equals(Object.class) ? null : func.apply(result));
	}

	/**
	 * Maps one invalid registration input to an AuthenticationException, logging every combination
	 * it does not recognise.
	 */
	static AuthenticationException convert(InvalidInput iv) {
		String key = iv.getKey();
		int hash = key.hashCode();
		//noinspection ConstantConditions
		switch (hash == 518840249 && key.equals("user.email") ? 0 : -1) {
			case 0:
				// Only NONUNIQUE returns early. Any other type for "user.email" falls through into
				// default and gets the logged UNKNOWN_REGISTRATION_ERROR.
				switch (iv.getType()) {
					case NONUNIQUE:
						return AuthenticationException.create(AuthenticationException.ErrorType.EMAIL_IN_USE);
				}
			default:
				String value = String.valueOf(iv.getType());
				String inputKey = iv.getKey();
				String errorDescription = "unknown registration error type " +
										  value +
										  " for input key " +
										  inputKey;
				IllegalArgumentException ex = new IllegalArgumentException(errorDescription);
				LogUtil.logException(VpSdk.class, ex);
				return AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN_REGISTRATION_ERROR);
		}
	}

	/**
	 * Builds an Android Location with the provider name "vp" from a web-service Coordinate; only
	 * latitude and longitude are set.
	 */
	static Location convert(Coordinate coord) {
		Location loc = new Location("vp");
		loc.setLatitude(coord.getLatitude().floatValue());
		loc.setLongitude(coord.getLongitude().floatValue());
		return loc;
	}

	/**
	 * Called from the Context constructor and again from logout, so the builders are
	 * re-initialised with the context after the SDK is reset.
	 */
	private void initSingletons() {
		aiBuilder.init(context);
		diBuilder.init(context);
		ApplicationInfo.cleanSDKCache(context);
	}

	/*	data APIs	*/

	@Override
	public void notifyAppStart(@NonNull final Callback<Void> cb) {
		// The post-login subject is completed before the error check, so waiting retailer-country
		// lookups are released even when app start fails.
		statistics.notifyAppStart(result -> {
			notifyPostLoginFinished.onNext(true);
			notifyPostLoginFinished.onComplete();
			// On failure the callback receives a NetworkException built from the response's HTTP
			// status and user message.
			if (!VPExceptionParser.hasError(cb, result, new NetworkException(result.getHttpStatus(), result.getUserMessage()))) {
				cb.onSuccess(null);
			}
		});
	}

	@Override
	public Observable<ShoppingList> getShoppingListItemsFromValuePhone() {
		// Emits each shopping list that the migration service returns, one item at a time.
		return Observable.fromIterable(migration.shoppingListsBeforeMigration());
	}

	@Override
	public void registerMobileDeviceForRegisteredUser(@NonNull String email, @NonNull String password,
													  @NonNull Callback<Device> cb) {
		// The returned mobile device id is wrapped in a Device.
		registration.registerMobileDeviceForRegisteredUser(email, password, wrap(cb, response -> new Device(response.getMobileDeviceId())));
	}

	@Override
	public void registerMobileApplicationForRegisteredUser(@NonNull String email, @NonNull String password,
														   @NonNull Device device,
														   @NonNull Callback<Void> cb) {
		// Registers the application on an existing device id; on success the callback gets null.
		registration.registerMobileApplicationForRegisteredUser(email, password, device.id,
																wrap(cb, object -> null));
	}

	@Override
	public void loginUser(@NonNull String username, @NonNull String password,
						  @NonNull final Callback<LoginStatus> cb) {
		// Any existing session is cleared synchronously before a new login, so no state from the
		// earlier user remains.
		if (isLoggedIn()) {
			logout(null);
		}
		registration.loginUser(username, password, result -> {
			// hasCriticalError only screens out critical failures; the status-code branches below
			// handle the remaining error cases themselves.
			if (VPExceptionParser.hasCriticalError(cb, result)) return;
			if (result.getHttpStatus() == 200) {
				List<Device> devicesList = new ArrayList<>();
				// A null device list becomes an empty list, so LoginStatus always receives a list.
				if (result.getResult().getMobileDevices() != null) {
					for (MobileDevice device : result.getResult().getMobileDevices()) {
						devicesList.add(new Device(device.getId()));
					}
				}
				cb.onSuccess(
						new LoginStatus(
								devicesList,
								result.getResult().getMobileApplicationRegistration())
				);
			} else if (result.getHttpStatus() == 0) {
				// Status 0 means no HTTP reply was received and is reported as a network error
				// with code 0.
				cb.onError(NetworkException.create(0));
			} else if (result.getHttpStatus() == 500 &&
					   result.getSoapFault().contains("Login failed!")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.CREDENTIALS_INVALID));
			} else if (result.getHttpStatus() == 500 &&
					   result.getSoapFault().contains("locked")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
			} else if (result.getHttpStatus() == 500 &&
					   result.getSoapFault().contains("activated")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.NOT_ACTIVATED));
			} else {
				// Any unrecognised combination is logged with its status and fault, and the caller
				// gets a generic UNKNOWN.
				String anomaly = String.format(Locale.ENGLISH,
											   "unknown login response with status %d and soapFault '%s'",
											   result.getHttpStatus(),
											   result.getSoapFault());
				IllegalArgumentException ex = new IllegalArgumentException(anomaly);
				LogUtil.logException(VpSdk.class, ex);
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN));
			}
		});
	}

	@Override
	public void getMobileDevicesForRegisteredUser(@NonNull String username, @NonNull String password, @NonNull Callback<List<Device>> cb) {
		// Converts every MobileDevice in the reply to a Device, keeping the server's order.
		registration.getMobileDevicesForRegisteredUser(username, password,
													   wrap(cb, devices -> {
														   List<Device> deviceList = new ArrayList<>();
														   for (MobileDevice device : devices) {
															   deviceList.add(new Device(device.getId()));
														   }
														   return deviceList;
													   })
		);
	}

	@VisibleForTesting
	public boolean isLoggedIn() {
		// Login state is read from the web-service module's persisted registration data, not from
		// any field of this class.
		return ApplicationInfo.isUserRegistered(context);
	}

	@Override
	public void checkMobileApplicationRegistrationLogin(@NonNull final Callback<Boolean> cb) {
		// Without a registered user no request is made and LOGGED_OUT is reported at once.
		if (!isLoggedIn()) {
			cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.LOGGED_OUT));
			return;
		}

		registration.checkMobileApplicationRegistrationLogin(result -> {
			if (VPExceptionParser.hasCriticalError(cb, result)) return;
			// Success carries no payload; the callback receives null.
			if (result.getHttpStatus() == 200) {
				cb.onSuccess(null);
			} else if (result.getHttpStatus() == 500 &&
					   result.getCompleteServerFaultString().contains("UNACTIVATED_ACCOUNT")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.NOT_ACTIVATED));
			} else if (result.getHttpStatus() == 500 &&
					   result.getCompleteServerFaultString().contains("LOCKED_ACCOUNT")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.ACCOUNT_LOCKED));
			} else if (result.getHttpStatus() == 500 &&
					   result.getCompleteServerFaultString().contains("AUTHENTICATION_FAILED")) {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.CREDENTIALS_INVALID));
			} else {
				cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.UNKNOWN));
			}
		});
	}


	@Override
	public void getUserInformation(@NonNull Callback<User> cb) {
		// Reads points, status and status end from the user's metadata elements; keys the switch
		// does not list are ignored.
		registration.getUserInformation(wrap(cb, userInfo -> {
			String points = null;
			Date status_ending = null;
			String status = null;
			for (MetaDataElement metadata : userInfo.getMetaDataElements()) {
				switch (metadata.getKey()) {
					case "RALDETEC_POINTS":
						points = metadata.getValue();
						// falls through: a points value is also tried as a date, which normally fails
					case "RALDETEC_STATUSENDING":
						try {
							// Dates are parsed in year-month-day form; a value that fails to parse
							// leaves status_ending unchanged.
							status_ending = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
									.parse(metadata.getValue());
						} catch (ParseException e) {
							// keep the previous value
						}
						break;
					case "RALDETEC_STATUS":
						status = metadata.getValue();
						break;
					default:
						//do nothing
				}
			}
			// A User is built only when both points and status were present. Otherwise a BRONZE
			// user with 0 points and no end date is returned.
			if (points != null && status != null) {
				MiscUtils.ensureNotNull("points should not be null", points);
				MiscUtils.ensureNotNull("status should not be null", status);
				User.Status parsedStatus;
				// Server tiers map one step down. For example, "GOLD" becomes SILVER and
				// "PLATINUM" becomes GOLD, while an unknown tier is logged and treated as BRONZE.
				switch (status) {
					case "FAVORITE":
						parsedStatus = User.Status.BRONZE;
						break;
					case "GOLD":
						parsedStatus = User.Status.SILVER;
						break;
					case "PLATINUM":
						parsedStatus = User.Status.GOLD;
						break;
					default:
						parsedStatus = User.Status.BRONZE;
						String anomaly = "unknown user status: " + status;
						IllegalArgumentException ex = new IllegalArgumentException(anomaly);
						LogUtil.logException(VpSdk.class, ex);
						break;
				}
				// Integer.valueOf throws NumberFormatException if the points value is not a whole
				// number.
				return new User(parsedStatus, Integer.valueOf(points), status_ending);
			} else {
				return new User(User.Status.BRONZE, 0, null);
			}
		}));
	}

	@Override
	public void getUserPoints(int userId, @NonNull final Callback<Points> cb) {
		loyalty.getPoints(userId, result -> {
			// On error the callback receives a NetworkException with code -1 and the SOAP fault
			// text.
			if (VPExceptionParser.hasError(cb, result, new NetworkException(-1, result.getSoapFault()))) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void getCoupon(int userId, int couponId, int shopOrRetailerId, Collection<Integer> relatedShopIds,
						  final Callback<Coupon> cb) {
		// Loads the whole coupon list for the shop and picks the coupon by id, so each lookup
		// costs one full list request.
		getCoupons(userId, shopOrRetailerId, relatedShopIds, new Callback<List<Coupon>>() {

			@Override
			public void onSuccess(@Nullable List<Coupon> coupons) {
				// When no coupon matches couponId, a NetworkException with code -1 is reported;
				// otherwise the first match is returned.
				List<Coupon> filter = Lists.filter(coupons, coupon -> coupon.id == couponId);
				if (filter.isEmpty()) {
					cb.onError(new NetworkException(-1, "giftcertificate not found"));
				} else {
					cb.onSuccess(Lists.first(filter));
				}
			}

			@Override
			public void onError(Throwable t) {
				cb.onError(t);
			}
		});
	}

	@Override
	public void getGiftCertificate(int userId, int certificateId, int shopOrRetailerId,
								   Collection<Integer> relatedShopIds,
								   final Callback<GiftCertificate> cb) {
		// Works like getCoupon: fetches every certificate for the shop and keeps the one whose id
		// equals certificateId.
		getGiftCertificates(userId, shopOrRetailerId, relatedShopIds,
							new Callback<List<GiftCertificate>>() {

								@Override
								public void onSuccess(@Nullable List<GiftCertificate> certificates) {
									List<GiftCertificate> filter = Lists.filter(certificates,
																				certificate -> certificate.id == certificateId);
									if (filter.isEmpty()) {
										cb.onError(new NetworkException(-1, "giftcertificate not found"));
									} else {
										cb.onSuccess(Lists.first(filter));
									}
								}

								@Override
								public void onError(Throwable t) {
									cb.onError(t);
								}
							});
	}

	@Override
	public void setGiftCertificateStatus(boolean redeemed, int instanceId, Callback<Void> cb) {
		// Sends the redeemed flag for a single instance id; success yields null.
		loyalty.makeLoyaltyGiftCertificateInstancesActive(redeemed, instanceId, 1,
														  wrap(cb, objectResult -> null));
	}

	@Override
	public void getUser(final Callback<UserData> cb) {
		// The payment service's registration options are converted to UserData by
		// Converters.USEROPTIONS.
		payment.getRegistrationOptions(wrap(cb, Converters.USEROPTIONS));
	}

	@Override
	public void getChangeDataUrl(final Callback<Uri> cb) {
		// The returned string is parsed into a Uri; parsing does not check that it is a valid URL.
		registration.getChangeDataUrl(wrap(cb, Uri::parse));
	}

	@Override
	public void getUserPointTransactions(int limit, int offset,
										 @NonNull final Callback<List<UserPointTransaction>> cb) {
		// First resolves the loyalty card id through getCardId, then pages through that card's
		// point transactions with limit and offset.
		getCardId(new Callback<Integer>() {
			@Override
			public void onSuccess(@Nullable Integer integer) {
				if (integer != null) {
					loyalty.getPointsTransactions(integer, limit, offset, result -> {
						if (VPExceptionParser.hasError(cb, result, new NetworkException(result.getHttpStatus(), "giftcertificate not found")))
							return;
						// Each raw transaction is converted with Converters.TRANSACTION, keeping
						// the server's order.
						cb.onSuccess(Lists.map(result.getResult(), Converters.TRANSACTION));
					});
				}
			}

			@Override
			public void onError(Throwable t) {
				cb.onError(t);
			} });

	}

	@Override
	public void getDeutschlandCard(final Callback<DeutschlandCard> cb) {
		// Finds the DeutschlandCard data through the subscribed loyalty retailer country: country,
		// then bonus program, then the customer's card, then its points.
		getLoyaltySubscribedRetailerCountry(countries -> {
			LoyaltyRetailerCountries retailers = countries.getResult();

			if (VPExceptionParser.hasError(cb, countries)) {
				return;
			}

			LoyaltyRetailerCountry raldetecRetailerCountry = null;
			// Only the first retailer country in the list is used; retailer names are not checked
			// here.
			for (LoyaltyRetailerCountry retailerCountry : retailers) {
				raldetecRetailerCountry = retailerCountry;
				break;
			}

			// An empty country list is reported as a network error with the response's status and
			// fault.
			if (raldetecRetailerCountry == null) {
				cb.onError(new NetworkException(countries.getHttpStatus(), countries.getSoapFault()));
				return;
			}
			BonusProgram dc = null;

			// The loop keeps the last program whose id is 10000 if several match.
			for (BonusProgram program : raldetecRetailerCountry.getBonusPrograms()) {
				if (program.getId() == 10000) {
					dc = program;
				}
			}

			// No matching program, or a program with no customer card, gives an empty
			// DeutschlandCard instead of an error.
			if (dc == null) {
				cb.onSuccess(new DeutschlandCard());
				return;
			}

			final LoyaltyCard card = dc.getCustomerLoyaltyCard();
			if (card == null) {
				cb.onSuccess(new DeutschlandCard());
				return;
			}

			// Points are loaded in a second request using the card id; that card id and the points
			// are combined in the result.
			loyalty.getPoints(card.getId(), result -> {
				if (VPExceptionParser.hasError(cb, result)) return;
				Integer points = result.getResult().getPoints();

				cb.onSuccess(new DeutschlandCard(card.getId(), points));
			});
		});
	}


	@Override
	public Single<Integer> getShopsRetailerCountryId() {
		// Wraps the callback-based lookup in a Single, so this request also waits for app start to
		// finish.
		return Single.create(emitter -> getShopsSubscribedRetailerCountries(countries -> {
			OfferFinderRetailerCountries retailerCountries = countries.getResult();

			if (VPExceptionParser.hasError(emitter, countries)) {
				return;
			}

			// A successful response with no country list is logged to Crashlytics and reported as
			// a network error.
			if (retailerCountries == null) {
				Crashlytics.log("VpSdk: getShopsSubscribedRetailerCountries result is null");
				emitter.onError(new NetworkException(countries.getHttpStatus(), countries.getSoapFault()));
				return;
			}

			// The first country is taken from a copy of the result; a missing entry or an entry
			// without an id becomes an error.
			OfferFinderRetailerCountry raldetecRetailerCountry = Lists.first(new ArrayList<>(retailerCountries));

			if ((raldetecRetailerCountry == null) || (raldetecRetailerCountry.getId() == null)) {
				emitter.onError(new NetworkException(countries.getHttpStatus(), countries.getSoapFault()));
			} else {
				emitter.onSuccess(raldetecRetailerCountry.getId());
			}
		}));
	}

	@Override
	public void registerDeutschlandCard(String cardNumber, String zip, final LocalDate birthday,
										final Callback<Void> cb) {
		// The birthday is taken at the start of the day in the device's default time zone, then
		// converted to a java.util.Date for the request.
		ZoneId zoneId = ZoneId.systemDefault();
		Instant instant = birthday.atStartOfDay(zoneId).toInstant();
		Date from = DateTimeUtils.toDate(instant);

		LoyaltyCardRegistration loyaltyCardRegistration = new LoyaltyCardRegistration();
		loyaltyCardRegistration.setBirthday(from);
		loyaltyCardRegistration.setCardNumber(cardNumber);
		loyaltyCardRegistration.setZipCode(zip);
		loyaltyCardRegistration.setCountryAlpha2(COUNTRYCODE);
		// Registration always uses the GERMANY_CARD provider and COUNTRYCODE.
		loyaltyCardRegistration.setLoyaltyProvider(LoyaltyProvider.GERMANY_CARD);
		loyalty
				.registerCustomerLoyaltyCard(loyaltyCardRegistration,
											 wrap(cb, intResult -> null));
	}

	@Override
	public void deregisterDeutschlandCard(int id, @NonNull final Callback<Void> cb) {
		// The card is removed using its id and COUNTRYCODE; success yields null.
		loyalty
				.deregisterCustomerLoyaltyCard(COUNTRYCODE, id, wrap(cb, objectResult -> null));
	}

	@Override
	public void getReceipts(int limit, int offset, @NonNull final Callback<List<Receipt>> cb) {
		// Note the argument order: offset comes before limit in this call.
		receipts.getReceipts(offset, limit, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			ReceiptsList receiptList = result.getResult();
			// Every receipt in the page is converted with Converters.RECEIPT.
			cb.onSuccess(Lists.map(receiptList.subList(0, receiptList.size()), Converters.RECEIPT));
		});
	}

	@Override
	public void getReceiptDetails(int id, @NonNull final Callback<ReceiptDetail> cb) {
		receipts.getReceipt(id, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			// The raw receipt is converted by ReceiptDetail.convert.
			cb.onSuccess(ReceiptDetail.convert(result.getResult()));
		});
	}

	@Override
	public void cancelReceipt(int id, @NonNull Callback<RedeemInfo> cb) {

		// Cancelling a receipt requests a cancel token for the receipt id; the token is converted
		// to RedeemInfo.
		payment.requestShoppingCancelToken(id, wrap(cb, Converters.REDEEM_INFO));
	}

	@Override
	public void getPaymentServices(final Callback<PaymentPartnerships> cb) {
		// Unlike most calls here, only HTTP 200 counts as success; every other status goes to the
		// error branch.
		payment.getAllPaymentPartnerships(-1, -1, result -> {
			if (result.getHttpStatus() == 200) {
				cb.onSuccess(result.getResult());
			} else {
				String serverFault = result.getSoapFault();
				// The exception is chosen by fault text. An empty fault gives a NetworkException,
				// a fault containing ERROR_MESSAGE_NO_USER_ACCOUNT gives LOGGED_OUT, and any other
				// fault gives a NetworkException carrying that fault.
				if (VPExceptionParser.hasError(cb, result, TextUtils.isEmpty(serverFault) ? new NetworkException(
						result.getHttpStatus(), serverFault) : serverFault.contains(ERROR_MESSAGE_NO_USER_ACCOUNT) ?
						new AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT) : new NetworkException(
								result.getHttpStatus(),
								serverFault
						)))
					return;
			}
		});
	}

	@Override
	public void getPaymentRegistrations(final Callback<PaymentProviderTenderRegistrations> cb) {
		payment.getAllRegisteredPaymentProviderTenders(-1, -1, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void getPaymentSettings(final Callback<PaymentSettings> cb) {
		payment.getPaymentSettings(result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			//TODO: what if the result is null?
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void signupPayment(final PaymentProviderTenderRegistration reg,
							  final Callback<PaymentProviderTenderRegistration> cb) {
		// Country and language are sent as the literals "DE" and "de", matching COUNTRYCODE and
		// LANGUAGECODE.
		payment.registerPaymentProviderTender(reg, "DE", "de", result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void deregisterPayment(PaymentProviderTender tender,
								  final Callback<PaymentProviderTenderDeregistrationResponse> cb) {
		payment.deregisterPaymentProviderTender(tender, "DE", "de", result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void setPaymentPin(String pin, final Callback<PaymentSettings> cb) {
		// The PIN is sent as given; the reply holds the updated payment settings.
		payment.setPaymentPIN(pin, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void getPaymentPolicyUrl(PaymentProvider provider, int paymentId, final Callback<String> cb) {
		// Returns the policy URL as a plain string, not a Uri.
		payment.getPolicyUrl(provider, paymentId, "DE", result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void getPaymentConditionsUrl(PaymentProvider provider, int paymentId, final Callback<String> cb) {
		payment.getConditionsUrl(provider, paymentId, "DE", result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			cb.onSuccess(result.getResult());
		});
	}

	@Override
	public void loginPayment(int shopId, PaymentProviderTender tender, String pin,
							 final Callback<ShoppingToken> cb) {
		// The shop id is turned into a RetailerShop before the token request.
		RetailerShop retailerShop = ValuephoneDataUtil.toRetailerShop(shopId);

		payment.requestShoppingToken(retailerShop, tender, pin, result -> {
			if (VPExceptionParser.hasCriticalError(cb, result)) return;
			String serverFault = result.getSoapFault();
			boolean emptyError = TextUtils.isEmpty(serverFault);
			// Traced through the branches: status 200 always succeeds, even with a fault text. A
			// non-200 status with an empty fault becomes a NetworkException. A non-200 status with
			// a fault is sorted by the fault text below.
			if (result.getHttpStatus() == 200 || emptyError) {
				if (!emptyError || result.getHttpStatus() == 200) {
					cb.onSuccess(result.getResult());
				} else {
					cb.onError(new NetworkException(result.getHttpStatus(), serverFault));
				}
			} else {
				if (serverFault.contains("Invalid payment PIN")) {
					// The failed-attempt count is read from the complete fault string and carried
					// in PinValidationException.
					int faultCount = ResponseUtil.getFaultCount(result.getCompleteServerFaultString());
					cb.onError(new PinValidationException(AuthenticationException.ErrorType.WRONG_PIN, faultCount));
				} else if (serverFault.contains("RESET")) {
					cb.onError(AuthenticationException.create(AuthenticationException.ErrorType.PAYMENT_LOCKED));
				} else {
					cb.onError(new NetworkException(result.getHttpStatus(), serverFault));
				}
			}
		});
	}

	@Override
	public String getPortal() {
		// Read from resources; the constructor treats the value "NONE" as BETA.
		return context.getString(R.string.vp_portal);
	}

	@Override
	public void postFavoriteShops(int shopId) {
		// Reports one shop to the statistics service as a favourite; the reply is ignored, so
		// failures stay silent.
		ShopIds shopIds = new ShopIds();
		shopIds.add(shopId);
		statistics.shopAddedToFavorites(shopIds, result -> {
		});
	}

	@Override
	public void deleteFavoriteShops(int shopId) {
		ShopIds shopIds = new ShopIds();
		shopIds.add(shopId);
		// Same as postFavoriteShops, but reports the removal; the reply is ignored as well.
		statistics.shopRemovedFromFavorites(shopIds, result -> {
		});
	}

	@Override
	public void clearCache() {
		ApplicationInfo.cleanSDKCache(context);
	}

	@Override
	public void resetSDK() {
		// Unlike logout, this does not clear the cache or re-initialise the info builders.
		ApplicationInfo.resetSDK(context);
	}

	@Override
	public Single<ActivationCodeVerification> verifyActivationCode(String code) {
		// First resolves the loyalty retailer country id, then asks the loyalty service to check
		// the code against that country.
		return getLoyaltySubscribedRetailerCountry()
				.flatMap(retailerCountry -> Single.create(emitter -> {
					loyalty.requestActivationCodeUsage(retailerCountry, code, result -> {
						ActivationCodeUsageResponse codeResponse = result.getResult();
						if (VPExceptionParser.hasError(emitter, result)) {
							return;
						}
						// The code is kept together with the object type and creation token the
						// server returns; the activate methods later need the token.
						ActivationCodeVerification codeVerification = new ActivationCodeVerification(code,
																									 codeResponse.getObjectType(),
																									 codeResponse.getObjectCreationToken());
						emitter.onSuccess(codeVerification);
					});
				}));
	}

	@Override
	public Single<GiftCertificate> loadActivationCodeGiftCertificate(String code, Shop retailer,
																	 List<Integer> relatedShopIds) {
		return Single.create(emitter -> {
			// The retailer shop is sent on its own and also as the first entry of the shop list,
			// followed by any related shop ids.
			RetailerShop retailerShop = new RetailerShop();
			retailerShop.setId(retailer.id);

			RetailerShops retailerShops = new RetailerShops();
			retailerShops.add(retailerShop);
			if (relatedShopIds != null && relatedShopIds.size() > 0) {

				for (Integer shopId : relatedShopIds) {
					RetailerShop relatedShop = new RetailerShop();
					relatedShop.setId(shopId);
					retailerShops.add(relatedShop);
				}
			}

			loyalty.viewGiftCertificateByActivationCode(
					retailerShop,
					code,
					retailerShops,
					result -> {
						if (VPExceptionParser.hasError(emitter, result)) {
							return;
						}
						// The server's gift certificate is converted with
						// Converters.GIFTCERTIFICATE.
						emitter.onSuccess(Converters.GIFTCERTIFICATE.apply(result.getResult()));
					}
			);
		});
	}

	@Override
	public Single<Coupon> loadActivationCodeCoupon(String code, Shop retailer, List<Integer> relatedShopIds) {
		return Single.create(emitter -> {
			// Builds the shop list the same way as loadActivationCodeGiftCertificate: the retailer
			// first, then the related shops.
			RetailerShop retailerShop = new RetailerShop();
			retailerShop.setId(retailer.id);

			RetailerShops retailerShops = new RetailerShops();
			retailerShops.add(retailerShop);
			if (relatedShopIds != null && relatedShopIds.size() > 0) {

				for (Integer shopId : relatedShopIds) {
					RetailerShop relatedShop = new RetailerShop();
					relatedShop.setId(shopId);
					retailerShops.add(relatedShop);
				}
			}

			loyalty.viewCouponByActivationCode(
					retailerShop,
					code,
					retailerShops,
					result -> {
						if (VPExceptionParser.hasError(emitter, result)) {
							return;
						}
						emitter.onSuccess(Converters.COUPON.apply(result.getResult()));
					}
			);
		});
	}

	@Override
	public Single<Coupon> activateCodeForCoupon(final String creationToken,
												final Integer shop,
												final Shop retailer,
												final List<Shop> shops) {
		return Single.create(emitter -> {

			// Only the ids of the given shops are sent; the shop argument is passed on separately,
			// as it is.
			RetailerShopIds shopIds = new RetailerShopIds();
			RetailerShop retailerShop = new RetailerShop();
			retailerShop.setId(retailer.id);
			for (Shop shop1 : shops) {
				shopIds.add(shop1.id);
			}

			// The creation token comes from verifyActivationCode; the coupon made active is
			// returned after conversion.
			loyalty.makeLoyaltyCouponInstancesActiveUsingCreationToken(
					creationToken,
					shop,
					retailerShop,
					shopIds,
					result -> {
						if (VPExceptionParser.hasError(emitter, result)) {
							return;
						}
						emitter.onSuccess(Converters.COUPON.apply(result.getResult()));
					}
			);
		});
	}

	@Override
	public Single<GiftCertificate> activateCodeForGiftCertificate(final String creationToken,
																  final Integer shop,
																  final Shop retailer,
																  final List<Shop> shops) {
		return Single.create(emitter -> {

			// Same request shape as activateCodeForCoupon, but for a gift certificate.
			RetailerShopIds shopIds = new RetailerShopIds();
			RetailerShop retailerShop = new RetailerShop();
			retailerShop.setId(retailer.id);
			for (Shop shop1 : shops) {
				shopIds.add(shop1.id);
			}

			loyalty.makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(
					creationToken,
					shop,
					retailerShop,
					shopIds,
					result -> {
						if (VPExceptionParser.hasError(emitter, result)) {
							return;
						}
						emitter.onSuccess(Converters.GIFTCERTIFICATE.apply(result.getResult()));
					}
			);
		});
	}

	@Override
	public void getRedeemCode(int shopId, final Callback<RedeemInfo> cb) {
		// A redeem code is a shopping token requested with no payment tender and no PIN.
		payment.requestShoppingToken(ValuephoneDataUtil.toRetailerShop(shopId),
									 null,
									 null,
									 wrap(cb, Converters.REDEEM_INFO));
	}

	@Override
	public void logout(@Nullable Callback<Void> cb) {
		// Order matters: reset, clear the cache, then re-initialise the info builders so later
		// calls find them set up again. The callback may be null, as when loginUser and
		// registerUser call this.
		ApplicationInfo.resetSDK(context);
		ApplicationInfo.cleanSDKCache(context);
		initSingletons();
		if (cb != null) cb.onSuccess(null);
	}

	@Override
	public void getForgotPasswordUrl(@NonNull final Callback<Uri> cb) {
		registration.getForgotPasswordUrl(result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			String content = result.getResult();
			// An empty URL string is reported as a network error instead of being parsed.
			if (!TextUtils.equals(content, "")) {
				cb.onSuccess(Uri.parse(content));
			} else {
				cb.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
			}
		});
	}

	@Override
	public void getTermsUrl(int retailerCountryId, @NonNull final Callback<Uri> cb) {
		// Terms are fetched for a retailer country id, with null passed as the second argument.
		registration.getConditionsUrl(retailerCountryId, null, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			String content = result.getResult();
			if (!TextUtils.equals(content, "")) {
				cb.onSuccess(Uri.parse(content));
			} else {
				cb.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
			}
		});
	}

	@Override
	public void getFaqUrl(int retailerCountryId, @NonNull final Callback<Uri> cb) {
		// Same handling as getTermsUrl, but for the FAQ URL.
		registration.getFaqUrl(retailerCountryId, null, result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			String content = result.getResult();
			if (!TextUtils.equals(content, "")) {
				cb.onSuccess(Uri.parse(content));
			} else {
				cb.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
			}
		});
	}

	@Override
	public void queryShops(@Nullable final Location userLocation, @Nullable String query,
						   AppFilter filterName, final Callback<List<Shop>> cb) {
		// Giving both a location and a query is only logged; the request still runs and the
		// location search wins below.
		if (userLocation != null && query != null) {
			//user can either search by location or by query string
			IllegalArgumentException iae = new IllegalArgumentException(
					"cannot have location and string query at the same time");
			LogUtil.logException(VpSdk.class, iae);
		}
		// With neither a location nor a query, no request is made and a network error is reported.
		if (userLocation == null && query == null) {
			cb.onError(new NetworkException(-1, "no location or query provided"));
			return;
		}
		getShopsSubscribedRetailerCountries(result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			// The offer-finder countries are transformed into the RetailerCountries form that the
			// shop search expects.
			RetailerCountries results = result.getResult().transform();
			final Metatags metatags;
			// AppFilter NONE sends no metatags; any other filter sends its single filter
			// parameter.
			switch (filterName) {
				case NONE:
					metatags = null;
					break;
				default:
					metatags = new Metatags();
					metatags.add(filterName.getFilterParameter());
					break;
			}

			if (userLocation != null) {
				// The location's double values are sent as BigDecimal coordinates.
				Coordinate coord = new Coordinate();
				coord.setLatitude(BigDecimal.valueOf(userLocation.getLatitude()));
				coord.setLongitude(BigDecimal.valueOf(userLocation.getLongitude()));

				shops.findRetailerShopsByCoordinate(results, coord, metatags, null, SHOP_LIMIT, 0,
													resultResponse -> {
														if (VPExceptionParser.hasError(cb, resultResponse))
															return;
														cb.onSuccess(Lists.map(resultResponse.getResult(), Converters.SHOP));
													});
			} else {
				// A text query is searched as a zip code or place name, with the same limit and
				// offset as the location search.
				shops.findRetailerShopsByZipOrPlace(results, query, metatags, null, SHOP_LIMIT, 0,
													resultResponse -> {
														if (VPExceptionParser.hasError(cb, resultResponse))
															return;
														cb.onSuccess(Lists.map(resultResponse.getResult(), Converters.SHOP));
													});
			}
		});
	}

	@Override
	public void resolveImageUri(int imageId, int width, int height, final Callback<Uri> cb) {
		// Images are always requested from the retailer-shop pool at QUALITY; the last flag is
		// false.
		images.getImageUrl(imageId, ImagePoolType.RETAILER_SHOP, width, height, QUALITY, false,
						   wrap(cb, Uri::parse));
	}

	@Override
	public void findShopById(final int shopId, final Callback<Shop> cb) {
		Log.d(TAG, "findShopById");
		// Unlike queryShops, this checks status 200 itself and only then uses the subscribed
		// retailer countries.
		getShopsSubscribedRetailerCountries(result -> {
			if (result.getHttpStatus() == 200) {
				List<Integer> retailerCountryIds = Lists.map(result.getResult().transform(), RetailerCountry::getId);
				// An empty country list is reported as a network error; otherwise only the first
				// retailer country is searched.
				if (retailerCountryIds.isEmpty()) {
					cb.onError(new NetworkException(result.getHttpStatus(), result.getSoapFault()));
					return;
				}
				RetailerShopIds ids = new RetailerShopIds();
				ids.add(shopId);
				shops.findRetailerShopsById("DE", Lists.first(retailerCountryIds), ids, shopsResponse -> {
					if (shopsResponse.getHttpStatus() == 200) {
						// Returns the first converted shop from the reply.
						cb.onSuccess(Lists.first(Lists.map(shopsResponse.getResult(), Converters.SHOP)));
					} else {

						String soapFault = shopsResponse.getCompleteServerFaultString();
						// A complete fault containing "RetailerShopNotFoundException" becomes
						// RetailerShopNotFoundException; any other failure becomes a
						// NetworkException. The chosen exception is passed to VPExceptionParser.
						Exception exception = soapFault != null && soapFault.contains("RetailerShopNotFoundException") ?
								RetailerShopNotFoundException.create(shopsResponse.getSoapFault()) : new NetworkException(
								shopsResponse.getHttpStatus(),
								shopsResponse.getSoapFault());
						if (VPExceptionParser.hasError(cb, shopsResponse, exception)) return;
					}
				});
			} else {

				String soapFault = result.getCompleteServerFaultString();
				Exception exception = soapFault != null && soapFault.contains("RetailerShopNotFoundException") ?
						RetailerShopNotFoundException.create(result.getSoapFault()) : new NetworkException(result.getHttpStatus(),
																										   result.getSoapFault());
				if (VPExceptionParser.hasError(cb, result, exception)) return;
			}
		});
	}

	@Override
	public void enablePushNotification(@NonNull String regid, @NonNull final Callback<Void> cb) {
		// Registers the push registration id with the notification service; success yields null.
		notification.enablePushNotification(regid, wrap(cb, objectResult -> null));
	}

	@Override
	public void disablePushNotification(@NonNull Callback<Void> cb) {
		notification.disablePushNotification(wrap(cb, objectResult -> null));
	}

	@Override
	public void getCoupons(final int shopId, final int shopOrRetailerId,
						   Collection<Integer> relatedShopIds, final Callback<List<Coupon>> cb) {
		// shopOrRetailerId is the shop in the request, while shopId is passed as the first
		// argument of the service call, as in getCoupon.
		RetailerShop retailerShop = ValuephoneDataUtil.toRetailerShop(shopOrRetailerId);
		RetailerShopIds ids = new RetailerShopIds();
		// relatedShopIds must not be null, since addAll dereferences it.
		ids.addAll(relatedShopIds);

		loyalty.getCoupons(shopId, retailerShop, ids, 0, 0,
						   result -> {
							   if (VPExceptionParser.hasError(cb, result)) return;
							   List<Coupon> coupons = Lists.map(result.getResult(), Converters.COUPON);
							   // Coupons are sorted by priority before delivery, with coupons that
							   // have no priority last.
							   Collections.sort(coupons, couponPrioComparator);
							   cb.onSuccess(coupons);
						   });
	}

	@Override
	public Observable<List<Coupon>> fetchCoupons(final int id, final int shopId,
												 Collection<Integer> relatedShopIds) {
		// Each subscription runs a new getCoupons request; VpSdkClosure4 handles its callback for
		// the emitter.
		return Observable.create(emitter -> getCoupons(id, shopId, relatedShopIds, new VpSdkClosure4(this, emitter)));
	}

	/**
	 * Sorts by ascending prio with nulls last. For example, prios 2, null and 1 sort to 1, 2,
	 * null, and two nulls compare as equal.
	 */
	private Comparator<Coupon> couponPrioComparator = (coupon1, coupon2) -> {
		int c = 0;
		if ((coupon1.prio == null) && (coupon2.prio == null)) {
			return c;
		} else if (coupon1.prio == null) {
			return 1;
		} else if (coupon2.prio == null) {
			return -1;
		} else {
			return coupon1.prio.compareTo(coupon2.prio);
		}
	};

	@Override
	public void getGiftCertificates(final int id, final int shopId,
									Collection<Integer> relatedShopIds,
									final Callback<List<GiftCertificate>> cb) {
		RetailerShop retailerShop = ValuephoneDataUtil.toRetailerShop(shopId);
		RetailerShopIds ids = new RetailerShopIds();
		// Same as getCoupons, but without sorting: certificates keep the server's order.
		ids.addAll(relatedShopIds);

		loyalty.getGiftCertificates(id, retailerShop, ids, 0, 0,
									result -> {
										if (VPExceptionParser.hasError(cb, result)) return;
										cb.onSuccess(Lists.map(result.getResult(),
															   Converters.GIFTCERTIFICATE));
									});
	}

	@Override
	public Observable<List<GiftCertificate>> fetchGiftCertificates(final int id, final int shopId,
																   Collection<Integer> relatedShopIds) {
		// Each subscription runs a new getGiftCertificates request; VpSdkClosure5 handles its
		// callback for the emitter.
		return Observable.create(emitter -> getGiftCertificates(id, shopId, relatedShopIds,
																new VpSdkClosure5(this, emitter)));
	}

	@Override
	public void getCardId(Callback<Integer> cb) {
		getLoyaltySubscribedRetailerCountry(result -> {
			if (VPExceptionParser.hasError(cb, result)) return;
			// Keeps only countries whose retailer name is one of the two accepted names;
			// firstOrError emits an error when none match.
			Observable.just(new ArrayList<>(result.getResult()))
					.flatMapIterable(list -> list)
					.filter(lrc -> Arrays.asList(RETAILER_NAME_RALDETEC, RETAILER_NAME_MARKTKAUF)
							.contains(lrc.getRetailerName()))
					.firstOrError()
					.subscribe(new VpSdkClosure6(this, cb));
		});

	}

	@Override
	public void setCouponStatus(boolean fetch, int instanceId, final Callback<Void> cb) {
		// The instance id is sent as a string here, unlike setGiftCertificateStatus.
		loyalty.makeLoyaltyCouponInstancesActive(fetch, String.valueOf(instanceId), 1,
												 wrap(cb, objectResult -> null));
	}

	@Override
	public void registerUser(@NonNull Salutation gender, @NonNull String fname, @NonNull String lname,
							 @NonNull String mail, @NonNull String password, @NonNull final Callback<Void> cb) {
		// Any existing session is cleared first, as in loginUser.
		if (isLoggedIn()) {
			logout(null);
		}
		com.dratarel.wsmodule.models.User user = new com.dratarel.wsmodule.models.User();
		// Besides substituting MADAM, the null case is logged to Crashlytics.
		if (gender == null) { // if the platform couldn't determine the salutation, assume Salutation.MADAM
			gender = Salutation.MADAM;
			Crashlytics.log("VpSdk: Salutation is null");
		}
		// Salutations other than MADAM and MISTER leave the title unset.
		switch (gender) {
			case MADAM:
				user.setTitle(Title.WOMAN);
				break;
			case MISTER:
				user.setTitle(Title.MAN);
				break;
		}
		user.setEmail(mail);
		user.setPassword(password);
		user.setFirstName(fname);
		user.setLastName(lname);
		registration.registerUser(user, null, null, result -> {
			if (VPExceptionParser.hasCriticalError(cb, result)) return;
			InvalidInputs errorList = null;
			if (result != null && result.getResult() != null) {
				errorList = result.getResult().getInvalidInputItems();
			}
			// A reply without an invalid-input list counts as success.
			if (errorList == null) {
				cb.onSuccess(null);
			} else {
				// Only the first invalid input is reported, converted by convert; an empty list
				// falls through to success.
				for (InvalidInput input : errorList) {
					cb.onError(convert(input));
					return;
				}
				cb.onSuccess(null);
			}
		});
	}

	@SuppressLint("CheckResult")
	private void getLoyaltySubscribedRetailerCountry(Response<LoyaltyRetailerCountries> response) {
		if (!notifyPostLoginFinished.hasComplete()) {
			notifyPostLoginFinished.firstElement().subscribe(b -> loyalty.getSubscribedRetailerCountries(COUNTRYCODE, response));
		} else {
			loyalty.getSubscribedRetailerCountries(COUNTRYCODE, response);
		}
	}

	private Single<Integer> getLoyaltySubscribedRetailerCountry() {
		// Resolves the id of the first subscribed country whose retailer name is one of the two
		// accepted names. The Single is subscribed on the IO scheduler.
		return Single.<Integer>create(emitter -> getLoyaltySubscribedRetailerCountry(result -> {
			LoyaltyRetailerCountries countries = result.getResult();
			NetworkException notRaldetecAreaException = new NetworkException(result.getHttpStatus(),
																		  result.getSoapFault());

			if (VPExceptionParser.hasError(emitter, result)) return;

			for (LoyaltyRetailerCountry loyaltyRetailerCountry : countries) {
				String retailerName = loyaltyRetailerCountry.getRetailerName();
				if (TextUtils.equals(retailerName, RETAILER_NAME_RALDETEC) || TextUtils.equals(retailerName, RETAILER_NAME_MARKTKAUF)) {
					emitter.onSuccess(loyaltyRetailerCountry.getId());
					return;
				}
			}
			// No matching retailer is reported as a NetworkException built from the response's
			// status and fault.
			emitter.onError(notRaldetecAreaException);
		})).subscribeOn(Schedulers.io());
	}

	@SuppressLint("CheckResult")
	private void getShopsSubscribedRetailerCountries(Response<OfferFinderRetailerCountries> response) {
		if (!notifyPostLoginFinished.hasComplete()) {
			notifyPostLoginFinished.firstElement().subscribe(b -> shops.getSubscribedRetailerCountries(COUNTRYCODE, response));
		} else {
			shops.getSubscribedRetailerCountries(COUNTRYCODE, response);
		}
	}

	/**
	 * In mock mode the build uses the injected services and builders as set, and any service
	 * without a setter (images, payment, notification, migration) stays null. Without mock mode
	 * all injected values are ignored and real services are built from the context.
	 */
	public static class Builder {

		private boolean mock = false;
		private Statistics statistics;
		private Registration registration;
		private Shops shops;
		private Images images;
		private Loyalty loyalty;
		private Payment payment;
		private Migration migration;
		private Notification notification;
		private ApplicationInfo.Builder aiBuilder;
		private DeviceInfo.Builder diBuilder;

		Builder mockLoyalty(Loyalty loyalty) {
			this.loyalty = loyalty;
			return this;
		}

		Builder mockStatistics(Statistics statistics) {
			this.statistics = statistics;
			return this;
		}

		public Builder setMock(boolean mock) {
			this.mock = mock;
			return this;
		}


		public Builder mockShops(Shops shops) {
			this.shops = shops;
			return this;
		}

		public Builder mockRegistration(Registration registration) {
			this.registration = registration;
			return this;
		}

		public VpSdk build(@NonNull Context context) {
			if (mock) {
				// No initSingletons call is made on this path, so the injected builders are used
				// as they are.
				return new VpSdk(context, statistics, registration, shops, images, notification, loyalty, payment, migration, aiBuilder, diBuilder);
			}
			return new VpSdk(context);
		}
	}
}
