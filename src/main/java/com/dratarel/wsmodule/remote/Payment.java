package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

/**
 * Thin facade over the remote services. Every method is void and forwards its arguments unchanged
 * to one service, so results reach the caller only through the callback passed in.
 */
public class Payment {

	private UserService userService;
	private LoyaltyService loyaltyService;
	private UrlHelper urlHelper;
	private MobilePaymentService mobilePaymentService;
	private MobileShoppingService mobileShoppingService;

	/**
	 * All five services are built from the same Context, so they share whatever the Context
	 * supplies.
	 */
	public Payment(Context c) {
		this.userService = new UserService(c);
		this.loyaltyService = new LoyaltyService(c);
		this.urlHelper = new UrlHelper(c);
		this.mobilePaymentService = new MobilePaymentService(c);
		this.mobileShoppingService = new MobileShoppingService(c);
	}

	/**
	 * Package-private constructor that takes ready-made services. Code in this package can supply
	 * its own instances instead of having them built from a Context.
	 */
	Payment(UserService userService,
			LoyaltyService loyaltyService,
			UrlHelper urlHelper,
			MobilePaymentService mobilePaymentService,
			MobileShoppingService mobileShoppingService) {
		this.userService = userService;
		this.loyaltyService = loyaltyService;
		this.urlHelper = urlHelper;
		this.mobilePaymentService = mobilePaymentService;
		this.mobileShoppingService = mobileShoppingService;
	}

	/**
	 * Information about all methods concerning online payment:
	 * 1. Load all partnerships (getAllPaymentPartnerships())
	 * for each partnership
	 *	2. Check if user is already registered for this provider (getAllRegisteredPaymentProviderTenders())
	 *   yes -> go through PIN process (setPaymentPIN(), if user has PIN enable payments (setPaymentEnabled())
	 *   no  -> registrations necessary
	 * 3. Setup credit card / paypal account (getPaymentProviderTenderRegistration())
	 * 4. Get mTAN for registration (preConfirmPaymentProviderTender())
	 * 5. Validate mTAN and complete registration (confirmPaymentProviderTender())
	 */


	/**
	 * Returns the registration options
	 *
	 * @param callback the callback
	 */
	public void getRegistrationOptions(final Response<RegistrationOptions> callback){
		userService.getRegistrationOptions(callback);
	}

	/**
	 * Returns the FAQ url
	 *
	 * @param locale language with region
	 * @param callback the callback
	 */
	public void getFaqUrl(int shopId, String locale, final Response<String> callback) {
		urlHelper.getPaymentFaqUrl(shopId, locale, callback);
	}

	/**
	 * Returns the conditions url
	 *
	 * @param locale language with region
	 * @param callback the callback
	 */
	@Deprecated
	public void getConditionsUrl(int shopId, String locale, final Response<String> callback) {
		urlHelper.getPaymentConditionsUrl(shopId, locale, callback);
	}

	/**
	 * @param provider used to get the URL
	 * @param locale the locale identifier
	 * @param callback the callback
	 */
	public void getConditionsUrl(PaymentProvider provider, int shopId, String locale, final Response<String> callback) {
		// Switching on a null provider throws NullPointerException. A provider value with no case
		// here makes no request, and the callback is never called.
		switch (provider) {
			// DUMMY uses the same URL as the deprecated overload that takes no provider.
			case DUMMY:
				urlHelper.getPaymentConditionsUrl(shopId, locale, callback);
				break;
			case PAYPAL:
				urlHelper.getPaymentConditionsPayPalUrl(shopId, locale, callback);
				break;
            case CONCARDIS:
                urlHelper.getPaymentConditionsConcardisUrl(shopId, locale, callback);
                break;
			case TORRORO:
				urlHelper.getPaymentConditionsTorroroUrl(shopId, locale, callback);
				break;
		}
	}

	/**
	 * Returns the policy url
	 *
	 * @param locale language with region
	 * @param callback the callback
	 */
	@Deprecated
	public void getPolicyUrl(int shopId, String locale, final Response<String> callback) {
		urlHelper.getPaymentPolicyUrl(shopId, locale, callback);
	}

	/**
	 * @param provider used to get the URL
	 * @param locale the locale identifier
	 * @param callback the callback
	 */
	public void getPolicyUrl(PaymentProvider provider, int shopId, String locale, final Response<String> callback) {
		// Same rules as the conditions switch: a null provider throws, and an unlisted provider
		// never calls the callback.
		switch (provider) {
			// DUMMY falls back to the URL of the deprecated overload that takes no provider.
			case DUMMY:
				urlHelper.getPaymentPolicyUrl(shopId, locale, callback);
				break;
			case PAYPAL:
				urlHelper.getPaymentPolicyPayPalUrl(shopId, locale, callback);
				break;
            case CONCARDIS:
                urlHelper.getPaymentPolicyConcardisUrl(shopId, locale, callback);
                break;
			case TORRORO:
				urlHelper.getPaymentPolicyTorroroUrl(shopId, locale, callback);
				break;
		}
	}

	////////////////// Payment Service Methods
	//////////////////////////////////////////////

	/**
	 * This method is used to load a list of available payment providers
	 * and their registration metadata for all shops.
	 *
	 * @param offset (optional)
	 * @param limit (optional)
	 * @param callback the callback
	 */
	public void getAllPaymentPartnerships(Integer offset, Integer limit, final Response<PaymentPartnerships> callback) {
		// Null offset or limit is passed through as given. Any defaulting is left to the service.
		this.mobilePaymentService.getAllPaymentPartnerships(offset, limit, callback);
	}

	/**
	 * Get the list of all registered payment methods.
	 *
	 * @param offset (optional)
	 * @param limit (optional)
	 * @param callback the callback
	 */
	public void getAllRegisteredPaymentProviderTenders(Integer offset, Integer limit, final Response<PaymentProviderTenderRegistrations> callback) {
		this.mobilePaymentService.getAllRegisteredPaymentProviderTenders(offset, limit, callback);
	}

	/**
	 * Returns the user's payment settings
	 *
	 * @param callback the callback
	 */
	public void getPaymentSettings(final Response<PaymentSettings> callback) {
		this.mobilePaymentService.getPaymentSettings(callback);
	}

	/**
	 * Get user's yes/no answer for whether his PIN is strong enough.
	 *
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the strength verification result
	 */
	public void validatePaymentPINStrength(String pin, final Response<PaymentPINValidationResponse> callback) {
		// The strength check goes to validatePaymentPIN. The callback receives the validation
		// result, not payment settings.
		this.mobilePaymentService.validatePaymentPIN(pin, callback);
	}

	/**
	 * Create and set new PIN.
	 *
	 * @param newPin The new PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the payment settings
	 */
	public void setPaymentPIN(String newPin, final Response<PaymentSettings> callback) {
		this.mobilePaymentService.setPaymentPIN(newPin, callback);
	}

	/**
	 * Enable payment
	 *
	 * @param pin User's PIN
	 * @param tenderId the tender's id
	 * @param enabled the enabled status
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the payment settings
	 */
	public void setPaymentEnabled(String pin, String tenderId, Boolean enabled, final Response<PaymentSettings> callback) {
		// enabled is a boxed Boolean and is forwarded as given, null included.
		this.mobilePaymentService.setPaymentEnabled(pin, tenderId, enabled, callback);
	}

	/**
	 *
	 * @param oldPin User's old PIN
	 * @param newPin User's new PIN
	 * @param newPin2 User's repeated PIN
	 * @param token (optional) mTAN from User
	 * @param callback the callback
	 */
	public void changePaymentPIN(String oldPin, String newPin, String newPin2, String token, final Response<PaymentSettings> callback) {
		// token is optional, per the doc above, and is forwarded even when null.
		this.mobilePaymentService.changePaymentPIN(oldPin, newPin, newPin2, token, callback);
	}

	/**
	 * Validating the registration for online payment process.
	 *
	 * @param paymentProviderTenderRegistration The registration with sensitive data. This is what will be validated.
	 * @param pin User's PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the invalid registration items
	 */
	public void validatePaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration, String locale, String pin, final Response<InvalidRegistrationItems> callback) {
		this.mobilePaymentService.validatePaymentProviderTender(paymentProviderTenderRegistration, locale, pin, callback);
	}

	/**
	 * Registering a payment provider.
	 * Only needs to be called for a payment provider for which no registration is active:
	 *  - Not registered
	 *  - Expired registration
	 *
	 * @param paymentProviderTenderRegistration The registration with sensitive data
	 * @param pin User's PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the registration
	 */
	public void registerPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration, String locale, String pin, final Response<PaymentProviderTenderRegistration> callback) {
		// Step 3 of the flow described above. It only applies when no registration is active for
		// the provider.
		this.mobilePaymentService.registerPaymentProviderTender(paymentProviderTenderRegistration, locale, pin, callback);
	}

	/**
	 * Preconfirming a registration payment provider.
	 * This is followed by a post confirmation with the mobileTan received by the user.
	 *
	 * This will be done for the payment provider for which the user wants to activate.
	 *
	 * @param paymentProviderTenderRegistration The registration with sensitive data
	 * @param pin User's PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the registration
	 */
	public void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration, String locale, String pin, final Response<PaymentProviderTenderRegistration> callback) {
		// Step 4: this must run before confirmPaymentProviderTender. It triggers the mTAN the user
		// enters for confirmation.
		this.mobilePaymentService.preConfirmPaymentProviderTender(paymentProviderTenderRegistration, locale, pin, callback);
	}

	/**
	 * Confirming a registration payment provider.
	 *
	 * This will be done for the payment provider for which the user wants to activate.
	 *
	 * @param paymentProviderTender This represents the previously preconfirmed Payment Tender
	 * @param pin User's PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the confirmation response
	 */
	public void confirmPaymentProviderTender(PaymentProviderTender paymentProviderTender, String locale, String pin, final Response<PaymentProviderTenderConfirmationResponse> callback) {
		// Step 5: takes the tender that was preconfirmed, not the registration object used in the
		// earlier steps.
		this.mobilePaymentService.confirmPaymentProviderTender(paymentProviderTender, locale, pin, callback);
	}

	/**
	 * This is deregistring a payment provider
	 *
	 * @param paymentProviderTender Instance of paymentProviderTender
	 * @param pin User's PIN
	 * @param callback the callback
	 *
	 * Callback:
	 * onFinished(response) will deliver the deregistration response
	 */
	public void deregisterPaymentProviderTender(PaymentProviderTender paymentProviderTender, String locale, String pin, final Response<PaymentProviderTenderDeregistrationResponse> callback) {
		this.mobilePaymentService.deregisterPaymentProviderTender(paymentProviderTender, locale, pin, callback);
	}

	/**
	 * Request a shopping token to perform a transaction.
	 *
	 * @param retailerShop instance of RetailerShop.
	 * @param pin User's PIN
     * @param paymentProviderTender payment provider to use for this transaction.
     * @param amount Total amount of the payment
	 * @param callback the callback
	 */
	public void requestShoppingToken(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String amount, String pin, final Response<ShoppingToken> callback) {
		// The argument order here is shop, tender, amount, pin, which differs from the order of
		// the @param list above.
		this.mobileShoppingService.requestShoppingToken(retailerShop, paymentProviderTender, amount, pin, callback);
	}

	/**
	 * Request a shopping token to perform a transaction without user input.
	 *
	 * @param retailerShop instance of RetailerShop. (Necessary)
     * @param paymentProviderTender payment provider to use for this transaction.
     * @param amount Total amount of the payment
	 * @param callback the callback
	 */
	public void requestShoppingToken(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String amount, final Response<ShoppingToken> callback) {
		// Overload without user input: the PIN is sent as null.
		this.mobileShoppingService.requestShoppingToken(retailerShop, paymentProviderTender, amount, null, callback);
	}

	/**
	 * Request a shopping token to perform a transaction.
	 *
	 * @param retailerShop instance of RetailerShop.
	 * @param paymentProviderTender payment provider to use for this transaction.
	 * @param amount Total amount of the payment
	 * @param pinHash hash string of the entered PIN (optional)
	 * @param callback the callback
	 */
	public void requestShoppingTokenWithPinHash(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String amount, String pinHash, final Response<ShoppingToken> callback) {
		// Takes a hash of the PIN rather than the PIN itself. It goes to a separate service call
		// from requestShoppingToken.
		this.mobileShoppingService.requestShoppingTokenWithPinHash(retailerShop, paymentProviderTender, amount, pinHash, callback);
	}

	/**
	 * Request a shopping token to perform a transaction without user input.
	 *
	 * @param retailerShop instance of RetailerShop. (Necessary)
	 * @param paymentProviderTender payment provider to use for this transaction.
	 * @param amount Total amount of the payment
	 * @param callback the callback
	 */
	public void requestShoppingTokenWithPinHash(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String amount, final Response<ShoppingToken> callback) {
		// Overload without user input: pinHash is sent as null.
		this.mobileShoppingService.requestShoppingTokenWithPinHash(retailerShop, paymentProviderTender, amount, null, callback);
	}

	/**
	 * Request a cancel shopping token, based on a previous shopping token
	 *
	 * @param transactionId2 this will be the post shopping token value
	 * @param callback the callback
	 */
	public void requestShoppingCancelToken(Integer transactionId2, final Response<ShoppingToken> callback) {
		// The first service argument is always null here. Only transactionId2 identifies the token
		// to cancel.
		this.mobileShoppingService.requestShoppingCancelToken(null, transactionId2, callback);
	}

	/**
	 * Get the property partnerProviderTenderRegistration for all types. Used to e.g. name input fields.
	 *
	 * @param paymentProvider payment provider for mapping to the tender enum.
	 * @param callback the callback
	 */
	public void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider, PaymentTender paymentTenderId, int shopId, String name, String token, String locale, final Response<PaymentProviderTenderRegistration> callback) {
		// paymentProvider and paymentTenderId are forwarded separately. The service gets both and
		// does its own mapping.
		this.mobilePaymentService.getPaymentProviderTenderRegistration(paymentProvider, paymentTenderId, shopId, name, token, locale, callback);
	}

	/**
	 * Check user's PIN
	 *
	 * @param pin the PIN
	 * @param callback the callback
	 */
	public void checkPaymentPIN(String pin, final Response<Void> callback) {
		this.mobilePaymentService.checkPaymentPIN(pin, callback);
	}

	/**
	 * Check whether a user can do payment.
	 *
	 * @param callback the callback
	 */
	public void isPaymentPossible(RetailerShop retailerShop, final PaymentPossibleCallback callback) {
		// Unlike the other methods, the result comes through a PaymentPossibleCallback rather than
		// a Response.
		this.mobilePaymentService.isPaymentPossible(retailerShop, callback);
	}
}
