/*
 * Client for a SOAP payment web service. Each caller-facing method builds a RequestProcessor and
 * hands it, with the SOAP operation name, to the inherited executeAsyncRequest. A RequestProcessor
 * is an anonymous object that assembles the outgoing envelope, turns the reply body into a model
 * object and returns the caller's callback. Every request carries a MobileContext with country and
 * language codes, taken from DeviceInfo or, for the tender registration calls, from
 * caller-supplied overrides, followed by at most one operation-specific request object.
 * isPaymentPossible is the one multi-step flow: it checks the retailer shop locally, then chains
 * getPaymentSettings and getAllRegisteredPaymentProviderTenders through two inner callback classes
 * that share one output list, and each path it reaches ends in a single call to the
 * PaymentPossibleCallback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.PaymentMethod;
import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentEnablingSetRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINChangeRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINCheckRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINInitializationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmation;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderPreConfirmationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationIdentifier;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationStatus;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilepaymentservice.UserPaymentStatus;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.ArrayList;
import java.util.List;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private service declaring no fields of its own; it relies on the context field and the
 * createEnvelope, encryptAES, getResult, isValidPhoneNumber and executeAsyncRequest helpers
 * inherited from ServiceManager. Every remote operation follows the same pattern: a private
 * factory returns a RequestProcessor, and a package-private method of the same name passes that
 * processor to executeAsyncRequest.
 */
class MobilePaymentService extends ServiceManager {

	/**
	 * Passes the Android context and the mobile payment service constant to ServiceManager. The
	 * envelope builders below read the inherited context field whenever they ask DeviceInfo for
	 * the device's country and language codes.
	 */
	MobilePaymentService(Context _context) {
		super(_context, ServicesConstant.MOBILE_PAYMENT_SERVICE);
	}

	/**
	 * Builds the processor for a paged list of payment partnerships. The arguments are final
	 * because the anonymous class captures them. The envelope is only assembled when
	 * getSoapEnvelope is called, so DeviceInfo is read at that moment, not when the processor is
	 * created.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships> getAllPaymentPartnershipsProcessor(final Integer _limit, final Integer _offset, final Response<PaymentPartnerships> _callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Registers MobileContext under an empty namespace and the element name
				// mobileContext, so the serializer knows how to write the MobileContext property
				// added below.
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				// The namespace and the operation name given here select the remote operation. The
				// same name is also passed to executeAsyncRequest by the public method further
				// down.
				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "getAllPaymentPartnerships");
				soapEnvelope.setOutputSoapObject(soapRequest);

				// Country and language come from the device here; this request has no parameters
				// that could override them.
				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				// Each PropertyInfo pairs an element name with the class the serializer should
				// use. addProperty appends, so mobileContext is written before limit and offset.
				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoLimit = new PropertyInfo();
				propInfoLimit.namespace = "";
				propInfoLimit.name = "limit";
				propInfoLimit.type = PropertyInfo.INTEGER_CLASS;
				// Only a null limit is replaced by SoapPrimitive.NullSkip; any other value, 0
				// included, is sent as given. For example, limit 20 is sent as 20, and limit 0 is
				// sent as 0.
				propInfoLimit.setValue(_limit == null ? SoapPrimitive.NullSkip : _limit);
				soapRequest.addProperty(propInfoLimit);

				PropertyInfo propInfoOffset = new PropertyInfo();
				propInfoOffset.namespace = "";
				propInfoOffset.name = "offset";
				propInfoOffset.type = PropertyInfo.INTEGER_CLASS;
				// Unlike limit, an offset of 0 is treated like null and replaced by
				// SoapPrimitive.NullSkip. Example: offset 0 becomes NullSkip, while offset 40 is
				// sent as 40.
				propInfoOffset.setValue(_offset == null || _offset == 0 ? SoapPrimitive.NullSkip : _offset);
				soapRequest.addProperty(propInfoOffset);

				// bodyOut is pointed at the same SoapObject that was passed to
				// setOutputSoapObject, so both refer to one request.
				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// getResult is asked for a PaymentPartnerships under the element
				// paymentPartnerships. When it yields null, an empty PaymentPartnerships is
				// returned instead, so this processor never returns null.
				Object result = getResult(PaymentPartnerships.class, _bodyInResult, "paymentPartnerships", _responseEnvelope);
				if(result == null) {
					result = new PaymentPartnerships();
				}
				return result;
			}

			public Response<PaymentPartnerships> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * Entry point that passes both paging values through unchanged; the null and zero handling
	 * happens inside the processor's envelope builder.
	 */
	void getAllPaymentPartnerships(Integer _limit, Integer _offset, Response<PaymentPartnerships> _callback) {
		executeAsyncRequest(getAllPaymentPartnershipsProcessor(_limit, _offset, _callback), "getAllPaymentPartnerships");
	}

	/**
	 * Same envelope shape and paging rules as the partnerships processor, but for the user's
	 * registered provider and tender combinations. isPaymentPossible reaches it with limit 0 and
	 * offset 0, so the limit is sent as 0 and the offset as NullSkip.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations> getAllRegisteredPaymentProviderTendersProcessor(final Integer _limit, final Integer _offset, final Response<PaymentProviderTenderRegistrations> _callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "getAllRegisteredPaymentProviderTenders");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoLimit = new PropertyInfo();
				propInfoLimit.namespace = "";
				propInfoLimit.name = "limit";
				propInfoLimit.type = PropertyInfo.INTEGER_CLASS;
				propInfoLimit.setValue(_limit == null ? SoapPrimitive.NullSkip : _limit);
				soapRequest.addProperty(propInfoLimit);

				PropertyInfo propInfoOffset = new PropertyInfo();
				propInfoOffset.namespace = "";
				propInfoOffset.name = "offset";
				propInfoOffset.type = PropertyInfo.INTEGER_CLASS;
				propInfoOffset.setValue(_offset == null || _offset == 0 ? SoapPrimitive.NullSkip : _offset);
				soapRequest.addProperty(propInfoOffset);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// A missing paymentProviderTenderRegistrations element is turned into an empty
				// PaymentProviderTenderRegistrations. The loop in
				// PaymentProviderTenderRegistrationsResponseCallback therefore sees an empty
				// collection instead of null from this step.
				Object result = getResult(PaymentProviderTenderRegistrations.class, _bodyInResult, "paymentProviderTenderRegistrations", _responseEnvelope);
				if(result == null) {
					result = new PaymentProviderTenderRegistrations();
				}
				return result;
			}

			public Response<PaymentProviderTenderRegistrations> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * Called both directly by users of this service and internally by
	 * PaymentSettingsResponseCallback as the second step of isPaymentPossible.
	 */
	void getAllRegisteredPaymentProviderTenders(Integer _limit, Integer _offset, Response<PaymentProviderTenderRegistrations> _callback) {
		executeAsyncRequest(getAllRegisteredPaymentProviderTendersProcessor(_limit, _offset, _callback), "getAllRegisteredPaymentProviderTenders");
	}

	/**
	 * 
	 * @return PaymentSettings paymentsettings of the user
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> getPaymentSettingsProcessor(final Response<PaymentSettings> _callback)
	{
		// The request carries only the MobileContext with device country and language; no user
		// data is added here.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "getPaymentSettings");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// Unlike the list operations, a null from getResult is passed on unchanged.
				// PaymentSettingsResponseCallback checks for that null and reports
				// LOADING_PAYMENT_SETTINGS_FAILED.
				return getResult(PaymentSettings.class, _bodyInResult, "paymentSettings", _responseEnvelope);
			}

			public Response<PaymentSettings> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * Also the first remote step of isPaymentPossible, which passes a
	 * PaymentSettingsResponseCallback as the callback.
	 */
	void getPaymentSettings(Response<PaymentSettings> _callback) {
		executeAsyncRequest(getPaymentSettingsProcessor(_callback), "getPaymentSettings");
	}

	/**
	 * Validates the payment pin
	 * @param _paymentPIN payment pin 
	 * @return PaymentPINValidationResponse validation response
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse> validatePaymentPINProcessor(final String _paymentPIN, final Response<PaymentPINValidationResponse> _callback)
	{
		// Sends the PIN wrapped in a PaymentPINValidationRequest after the device MobileContext,
		// and parses a PaymentPINValidationResponse from the reply.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "validatePaymentPIN");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PaymentPINValidationRequest paymentPINValidationRequest = new PaymentPINValidationRequest();
				// Padding mode PADDING_5 is set on the same request that carries the encrypted
				// PIN. initializePaymentPIN does the same, while changePaymentPIN and
				// checkPaymentPIN set no padding mode.
				paymentPINValidationRequest.setPaddingMode(PaddingMode.PADDING_5);				
				// The PIN passes through the inherited encryptAES before it is placed in the
				// request object.
				paymentPINValidationRequest.setPaymentPIN(encryptAES(_paymentPIN));

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propertyInfoPaymentPINValidationRequest = new PropertyInfo();
				propertyInfoPaymentPINValidationRequest.namespace = "";
				propertyInfoPaymentPINValidationRequest.name = "paymentPINValidationRequest";
				propertyInfoPaymentPINValidationRequest.type = PaymentPINValidationRequest.class;
				propertyInfoPaymentPINValidationRequest.setValue(paymentPINValidationRequest);
				soapRequest.addProperty(propertyInfoPaymentPINValidationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// Reads the validation response from the element paymentPINValidationResponse. No
				// default is substituted, so a null from getResult reaches the processor's result
				// unchanged.
				return getResult(PaymentPINValidationResponse.class, _bodyInResult, "paymentPINValidationResponse", _responseEnvelope);
			}

			public Response<PaymentPINValidationResponse> getCallback() {
				return _callback;
			}
		};
	}

	void validatePaymentPIN(final String _paymentPIN, final Response<PaymentPINValidationResponse> _callback) {
		executeAsyncRequest(validatePaymentPINProcessor(_paymentPIN, _callback), "validatePaymentPIN");
	}

	/**
	 * 
	 * @return setPaymentPIN paymentsettings set payment pin of the user
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentPINProcessor(final String _paymentPIN, final Response<PaymentSettings> _callback)
	{
		// Sets the user's first payment PIN through the remote operation initializePaymentPIN,
		// whatever the Java method name says. The reply is parsed as the user's PaymentSettings.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "initializePaymentPIN");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PaymentPINInitializationRequest paymentPINInitilizationRequest = new PaymentPINInitializationRequest();
				paymentPINInitilizationRequest.setPaddingMode(PaddingMode.PADDING_5);
				// Uses the same PADDING_5 mode and encryptAES step as PIN validation; note that
				// this request type's setter is named setPaymentPin.
				paymentPINInitilizationRequest.setPaymentPin(encryptAES(_paymentPIN));

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentPINInitilizationRequest = new PropertyInfo();
				propInfoPaymentPINInitilizationRequest.namespace = "";
				propInfoPaymentPINInitilizationRequest.name = "paymentPINInitializationRequest";
				propInfoPaymentPINInitilizationRequest.type = PaymentPINInitializationRequest.class;
				propInfoPaymentPINInitilizationRequest.setValue(paymentPINInitilizationRequest);
				soapRequest.addProperty(propInfoPaymentPINInitilizationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// The reply is read as PaymentSettings from the element paymentSettings, the same
				// element getPaymentSettings reads.
				return getResult(PaymentSettings.class, _bodyInResult, "paymentSettings", _responseEnvelope);
			}

			public Response<PaymentSettings> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The operation name handed to executeAsyncRequest is initializePaymentPIN, matching the SOAP
	 * operation rather than this method's name.
	 */
	void setPaymentPIN(String _paymentPIN, Response<PaymentSettings> _callback) {
		executeAsyncRequest(setPaymentPINProcessor(_paymentPIN, _callback), "initializePaymentPIN");
	}

	/**
	 * 
	 * @return setPaymentEnabled paymentsettings of the user
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentEnabledProcessor(final String _userEmail, final String _userPassword, final Boolean _paymentEnabled, final Response<PaymentSettings> _callback)
	{
		// Turns payments on or off for a user identified by email and password. All three values
		// go into one PaymentEnablingSetRequest.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "setPaymentEnabled");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PaymentEnablingSetRequest paymentEnablingSetRequest = new PaymentEnablingSetRequest();
				paymentEnablingSetRequest.setUserEmail(_userEmail);
				paymentEnablingSetRequest.setUserPassword(_userPassword);
				// The Boolean is copied as given, so a null flag is placed in the request
				// unchanged.
				paymentEnablingSetRequest.setPaymentEnabled(_paymentEnabled);

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentEnablingSetRequest = new PropertyInfo();
				propInfoPaymentEnablingSetRequest.namespace = "";
				propInfoPaymentEnablingSetRequest.name = "paymentEnablingSetRequest";
				propInfoPaymentEnablingSetRequest.type = PaymentEnablingSetRequest.class;
				propInfoPaymentEnablingSetRequest.setValue(paymentEnablingSetRequest);
				soapRequest.addProperty(propInfoPaymentEnablingSetRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentSettings.class, _bodyInResult, "paymentSettings", _responseEnvelope);
			}

			public Response<PaymentSettings> getCallback() {
				return _callback;
			}
		};
	}

	void setPaymentEnabled(String _userEmail, String _userPassword, Boolean _paymentEnabled, Response<PaymentSettings> _callback) {
		executeAsyncRequest(setPaymentEnabledProcessor(_userEmail, _userPassword, _paymentEnabled, _callback), "setPaymentEnabled");
	}

	/**
	 * 
	 * @return changePaymentPIN paymentsettings of the user
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> changePaymentPINProcessor(final String _userEmail, final String _userPassword, final String _oldPin, final String _newPin, final Response<PaymentSettings> _callback)
	{
		// Builds one change request holding the user's credentials together with the old and the
		// new PIN, sent after the device MobileContext.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "changePaymentPIN");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PaymentPINChangeRequest paymentPINChangeRequest = new PaymentPINChangeRequest();
				paymentPINChangeRequest.setUserEmail(_userEmail);
				// Password, old PIN and new PIN each pass separately through encryptAES, while the
				// email is copied unchanged.
				paymentPINChangeRequest.setUserPassword(encryptAES(_userPassword));
				paymentPINChangeRequest.setOldPaymentPIN(encryptAES(_oldPin));
				paymentPINChangeRequest.setNewPaymentPIN(encryptAES(_newPin));				

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentPINChangeRequest = new PropertyInfo();
				propInfoPaymentPINChangeRequest.namespace = ""; 
				propInfoPaymentPINChangeRequest.name = "paymentPINChangeRequest";
				propInfoPaymentPINChangeRequest.type = PaymentPINValidationRequest.class;
				propInfoPaymentPINChangeRequest.setValue(paymentPINChangeRequest);
				soapRequest.addProperty(propInfoPaymentPINChangeRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// On success the reply is parsed as the user's updated PaymentSettings, the same
				// type the enable and initialize operations return.
				return getResult(PaymentSettings.class, _bodyInResult, "paymentSettings", _responseEnvelope);
			}

			public Response<PaymentSettings> getCallback() {
				return _callback;
			}
		};
	}

	void changePaymentPIN(String _userEmail, String _userPassword, String oldPin, String newPin, Response<PaymentSettings> _callback) {
		executeAsyncRequest(changePaymentPINProcessor(_userEmail, _userPassword, oldPin, newPin, _callback), "changePaymentPIN");
	}

	/**
	 * 
	 * @return validatePaymentProviderTender InvalidRegistrationItems
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems> validatePaymentProviderTenderProcessor(final PaymentProviderTenderRegistration paymentProviderTenderRegistration, final String countryAlpha2, final String languageAlpha2, final Response<InvalidRegistrationItems> _callback)
	{
		// Prevalidates a registration. It copies the identifying fields and the provider-specific
		// registration data into a PaymentProviderTenderValidationRequest, and reads back the
		// items the server rejects.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "validatePaymentProviderTender");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				// A null countryAlpha2 falls back to the device country; any non-null value, even
				// one that is not a valid code, is sent as given. The language override below
				// follows the same rule.
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}
				
				PaymentProviderTenderValidationRequest paymentProviderTenderValidationRequest = new PaymentProviderTenderValidationRequest();
				// With a null registration, an empty validation request is still built and sent
				// rather than failing here.
				if(paymentProviderTenderRegistration != null) {
					paymentProviderTenderValidationRequest.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
					paymentProviderTenderValidationRequest.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
					paymentProviderTenderValidationRequest.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
					paymentProviderTenderValidationRequest.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
					paymentProviderTenderValidationRequest.setDummyBankAccountRegistrationData(paymentProviderTenderRegistration.getDummyBankAccountRegistrationData());
					paymentProviderTenderValidationRequest.setConcardisCreditCardRegistrationData(paymentProviderTenderRegistration.getConcardisCreditCardRegistrationData());
					paymentProviderTenderValidationRequest.setTorroroBankAccountRegistrationData(paymentProviderTenderRegistration.getTorroroBankAccountRegistrationData());
				}

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderValidationRequest = new PropertyInfo();
				propInfoPaymentProviderTenderValidationRequest.namespace = "";
				propInfoPaymentProviderTenderValidationRequest.name = "paymentProviderTenderValidationRequest";
				propInfoPaymentProviderTenderValidationRequest.type = PaymentProviderTenderValidationRequest.class;
				propInfoPaymentProviderTenderValidationRequest.setValue(paymentProviderTenderValidationRequest);
				soapRequest.addProperty(propInfoPaymentProviderTenderValidationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// Rejected fields are read from the element invalidRegistrationItems; a null from
				// getResult is passed on unchanged.
				return getResult(InvalidRegistrationItems.class, _bodyInResult, "invalidRegistrationItems", _responseEnvelope);
			}

			public Response<InvalidRegistrationItems> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to prevalidate the payment provider tender using the same registration object as in the [method]registerPaymentProviderTender[/method] method. 
	 * 
	 * @param paymentProviderTenderRegistration the tender registration object
	 * @param _callback the method callback
	 */
	void validatePaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration,  String countryAlpha2, String languageAlpha2, Response<InvalidRegistrationItems> _callback) {
		// Unlike registerPaymentProviderTender, this sends the request without any phone number
		// check.
		executeAsyncRequest(validatePaymentProviderTenderProcessor(paymentProviderTenderRegistration, countryAlpha2, languageAlpha2, _callback), "validatePaymentProviderTender");
	}

	/**
	 * 
	 * @return registerPaymentProviderTender PaymentProviderTenderRegistration
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> registerPaymentProviderTenderProcessor(final PaymentProviderTenderRegistration paymentProviderTenderRegistration, final String countryAlpha2, final String languageAlpha2, final Response<PaymentProviderTenderRegistration> _callback)
	{
		// Builds the registration request from the same registration object used for validation;
		// the server's reply is parsed back into a PaymentProviderTenderRegistration.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "registerPaymentProviderTender");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}
				
				PaymentProviderTenderRegistrationRequest paymentProviderTenderRegistrationRequest = new PaymentProviderTenderRegistrationRequest();
				// Copies the same identifying fields and provider-specific registration data as
				// the validation request, plus the PayPal registration data, which validation does
				// not send.
				if(paymentProviderTenderRegistration != null) {
					paymentProviderTenderRegistrationRequest.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
					paymentProviderTenderRegistrationRequest.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
					paymentProviderTenderRegistrationRequest.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
					paymentProviderTenderRegistrationRequest.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
					paymentProviderTenderRegistrationRequest.setDummyBankAccountRegistrationData(paymentProviderTenderRegistration.getDummyBankAccountRegistrationData());
					paymentProviderTenderRegistrationRequest.setConcardisCreditCardRegistrationData(paymentProviderTenderRegistration.getConcardisCreditCardRegistrationData());
					paymentProviderTenderRegistrationRequest.setTorroroBankAccountRegistrationData(paymentProviderTenderRegistration.getTorroroBankAccountRegistrationData());
					paymentProviderTenderRegistrationRequest.setPaypalRegistrationData(paymentProviderTenderRegistration.getPaypalRegistrationData());
				}

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderRegistrationRequest = new PropertyInfo();
				propInfoPaymentProviderTenderRegistrationRequest.namespace = "";
				propInfoPaymentProviderTenderRegistrationRequest.name = "paymentProviderTenderRegistrationRequest";
				propInfoPaymentProviderTenderRegistrationRequest.type = PaymentProviderTenderRegistrationRequest.class;
				propInfoPaymentProviderTenderRegistrationRequest.setValue(paymentProviderTenderRegistrationRequest);
				soapRequest.addProperty(propInfoPaymentProviderTenderRegistrationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentProviderTenderRegistration.class, _bodyInResult, "paymentProviderTenderRegistration", _responseEnvelope);
			}

			public Response<PaymentProviderTenderRegistration> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to register a payment provider tender combination at a particular retailer for the current user. 
	 * Torroro bank account registrations are only sent if the customer phone number is valid.
	 * 
	 * @param _callback the method callback
	 */
	void registerPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration, String countryAlpha2, String languageAlpha2, Response<PaymentProviderTenderRegistration> _callback) {
		// The phone number check applies only when the registration carries bank account data of
		// the type read by getTorroroBankAccountRegistrationData; every other registration,
		// including a null one, goes to the else branch.
		if((paymentProviderTenderRegistration != null) && (paymentProviderTenderRegistration.getTorroroBankAccountRegistrationData() != null)) {
			// The callback is passed to isValidPhoneNumber as well. When the check returns false,
			// no request is sent from this method.
			if(isValidPhoneNumber(paymentProviderTenderRegistration.getTorroroBankAccountRegistrationData().getCustomerPhoneNumber(), _callback) == true) {
				executeAsyncRequest(registerPaymentProviderTenderProcessor(paymentProviderTenderRegistration, countryAlpha2, languageAlpha2, _callback), "registerPaymentProviderTender");
			}
		}
		else {
			// Covers both a null registration and one without that bank account data; both are
			// sent unconditionally, and the processor copes with null by sending an empty request.
			executeAsyncRequest(registerPaymentProviderTenderProcessor(paymentProviderTenderRegistration, countryAlpha2, languageAlpha2, _callback), "registerPaymentProviderTender");	
		}
	}

	/**
	 * 
	 * @return preConfirmPaymentProviderTender PaymentProviderTenderRegistration
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> preConfirmPaymentProviderTenderProcessor(final PaymentProviderTenderRegistration paymentProviderTenderRegistration, final String countryAlpha2, final String languageAlpha2, final Response<PaymentProviderTenderRegistration> _callback)
	{
		// Pre-confirmation reuses the registration object but sends its confirmation data, not its
		// registration data, and reads the updated registration from the reply.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "preConfirmPaymentProviderTender");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}
				
				PaymentProviderTenderPreConfirmationRequest paymentProviderTenderPreConfirmationRequest = new PaymentProviderTenderPreConfirmationRequest();
				// Copies the four identifying fields and the three kinds of confirmation data the
				// registration exposes; a null registration leaves the request empty.
				if(paymentProviderTenderRegistration != null) {
					paymentProviderTenderPreConfirmationRequest.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
					paymentProviderTenderPreConfirmationRequest.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
					paymentProviderTenderPreConfirmationRequest.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
					paymentProviderTenderPreConfirmationRequest.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
					paymentProviderTenderPreConfirmationRequest.setDummyBankAccountConfirmationData(paymentProviderTenderRegistration.getDummyBankAccountConfirmationData());
					paymentProviderTenderPreConfirmationRequest.setDpzBankAccountConfirmationData(paymentProviderTenderRegistration.getDpzBankAccountConfirmationData());
					paymentProviderTenderPreConfirmationRequest.setConcardisCreditCardConfirmationData(paymentProviderTenderRegistration.getConcardisCreditCardConfirmationData());
				}

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderPreConfirmationRequest = new PropertyInfo();
				propInfoPaymentProviderTenderPreConfirmationRequest.namespace = "";
				propInfoPaymentProviderTenderPreConfirmationRequest.name = "paymentProviderTenderPreConfirmationRequest";
				propInfoPaymentProviderTenderPreConfirmationRequest.type = PaymentProviderTenderPreConfirmationRequest.class;
				propInfoPaymentProviderTenderPreConfirmationRequest.setValue(paymentProviderTenderPreConfirmationRequest);
				soapRequest.addProperty(propInfoPaymentProviderTenderPreConfirmationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentProviderTenderRegistration.class, _bodyInResult, "paymentProviderTenderRegistration", _responseEnvelope);
			}

			public Response<PaymentProviderTenderRegistration> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to pre-confirm a payment provider tender with the confirmation data of the registration object. 
	 * 
	 * @param paymentProviderTenderRegistration the tender registration object
	 * @param _callback the method callback
	 */
	void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration,  String countryAlpha2, String languageAlpha2, Response<PaymentProviderTenderRegistration> _callback) {
		executeAsyncRequest(preConfirmPaymentProviderTenderProcessor(paymentProviderTenderRegistration, countryAlpha2, languageAlpha2, _callback), "preConfirmPaymentProviderTender");
	}

	/**
	 * 
	 * @return confirmPaymentProviderTender PaymentProviderTenderConfirmationResponse
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse> confirmPaymentProviderTenderProcessor(final PaymentProviderTender paymentProviderTender, final String countryAlpha2, final String languageAlpha2, final Response<PaymentProviderTenderConfirmationResponse> _callback)
	{
		// Confirms a combination that is identified only by provider, tender, user identifier and
		// retailer country id. No registration or confirmation data is sent.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "confirmPaymentProviderTender");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}
				
				PaymentProviderTenderConfirmation paymentProviderTenderConfirmation = new PaymentProviderTenderConfirmation();
				// A null tender produces an empty PaymentProviderTenderConfirmation instead of an
				// exception.
				if(paymentProviderTender != null) {
					paymentProviderTenderConfirmation.setPaymentProvider(paymentProviderTender.getPaymentProvider());
					paymentProviderTenderConfirmation.setPaymentTender(paymentProviderTender.getPaymentTender());
					paymentProviderTenderConfirmation.setUserIdentifier(paymentProviderTender.getUserIdentifier());
					paymentProviderTenderConfirmation.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
				}

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderConfirmationRequest = new PropertyInfo();
				propInfoPaymentProviderTenderConfirmationRequest.namespace = "";
				propInfoPaymentProviderTenderConfirmationRequest.name = "paymentProviderTenderConfirmationRequest";
				// The element is named paymentProviderTenderConfirmationRequest, while the object
				// written under it is a PaymentProviderTenderConfirmation.
				propInfoPaymentProviderTenderConfirmationRequest.type = PaymentProviderTenderConfirmation.class;
				propInfoPaymentProviderTenderConfirmationRequest.setValue(paymentProviderTenderConfirmation);
				soapRequest.addProperty(propInfoPaymentProviderTenderConfirmationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentProviderTenderConfirmationResponse.class, _bodyInResult, "paymentProviderTenderConfirmationResponse", _responseEnvelope);
			}

			public Response<PaymentProviderTenderConfirmationResponse> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to confirm a payment provider tender combination at a particular retailer for the current user. 
	 * 
	 * @param _callback the method callback
	 */
	void confirmPaymentProviderTender(PaymentProviderTender paymentProviderTender,  String countryAlpha2, String languageAlpha2, Response<PaymentProviderTenderConfirmationResponse> _callback) {
		executeAsyncRequest(confirmPaymentProviderTenderProcessor(paymentProviderTender, countryAlpha2, languageAlpha2, _callback), "confirmPaymentProviderTender");
	}

	/**
	 * 
	 * @return deregisterPaymentProviderTender PaymentProviderTenderDeregistrationResponse
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse> deregisterPaymentProviderTenderProcessor(final PaymentProviderTender paymentProviderTender, final String countryAlpha2, final String languageAlpha2, final Response<PaymentProviderTenderDeregistrationResponse> _callback)
	{
		// Removes a registered combination using the same four identifying fields as confirmation;
		// the reply is parsed as a PaymentProviderTenderDeregistrationResponse.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "deregisterPaymentProviderTender");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}

				PaymentProviderTenderDeregistrationRequest paymentProviderTenderDeregistrationRequest = new PaymentProviderTenderDeregistrationRequest();
				// Precondition: paymentProviderTender must not be null, because its getters are
				// called directly, so a null tender throws a NullPointerException as soon as the
				// envelope is built.
				paymentProviderTenderDeregistrationRequest.setPaymentProvider(paymentProviderTender.getPaymentProvider());
				paymentProviderTenderDeregistrationRequest.setPaymentTender(paymentProviderTender.getPaymentTender());
				paymentProviderTenderDeregistrationRequest.setUserIdentifier(paymentProviderTender.getUserIdentifier());
				paymentProviderTenderDeregistrationRequest.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderDeregistrationRequest = new PropertyInfo();
				propInfoPaymentProviderTenderDeregistrationRequest.namespace = "";
				propInfoPaymentProviderTenderDeregistrationRequest.name = "paymentProviderTenderDeregistrationRequest";
				propInfoPaymentProviderTenderDeregistrationRequest.type = PaymentProviderTenderDeregistrationRequest.class;
				propInfoPaymentProviderTenderDeregistrationRequest.setValue(paymentProviderTenderDeregistrationRequest);
				soapRequest.addProperty(propInfoPaymentProviderTenderDeregistrationRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentProviderTenderDeregistrationResponse.class, _bodyInResult, "paymentProviderTenderDeregistrationResponse", _responseEnvelope);
			}

			public Response<PaymentProviderTenderDeregistrationResponse> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to deregister a payment provider tender combination at a particular retailer for the current user. 
	 * 
	 * @param _callback the method callback
	 */
	void deregisterPaymentProviderTender(PaymentProviderTender paymentProviderTender,  String countryAlpha2, String languageAlpha2, Response<PaymentProviderTenderDeregistrationResponse> _callback) {
		executeAsyncRequest(deregisterPaymentProviderTenderProcessor(paymentProviderTender, countryAlpha2, languageAlpha2, _callback), "deregisterPaymentProviderTender");
	}

	/**
	 * 
	 * @return getPaymentProviderTenderRegistration PaymentProviderTenderRegistration
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> getPaymentProviderTenderRegistrationProcessor(final PaymentProvider paymentProvider, final PaymentTender paymentTender, final int retailerCountryId, final String userIdentifier, final String countryAlpha2, final String languageAlpha2, final Response<PaymentProviderTenderRegistration> _callback)
	{
		// Looks up one registration by its four identifying values, passed individually instead of
		// inside an object.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "getPaymentProviderTenderRegistration");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				if(countryAlpha2 == null) {
					mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				}
				else {
					mobileContext.setCountryAlpha2(countryAlpha2);
				}
				if(languageAlpha2 == null) {
					mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				}
				else {
					mobileContext.setLanguageAlpha2(languageAlpha2);
				}

				PaymentProviderTenderRegistrationIdentifier paymentProviderTenderRegistrationIdentifier = new PaymentProviderTenderRegistrationIdentifier();
				paymentProviderTenderRegistrationIdentifier.setPaymentProvider(paymentProvider);
				paymentProviderTenderRegistrationIdentifier.setPaymentTender(paymentTender);
				paymentProviderTenderRegistrationIdentifier.setUserIdentifier(userIdentifier);
				// retailerCountryId is a primitive int, so it is always present in the identifier;
				// 0 is sent as 0.
				paymentProviderTenderRegistrationIdentifier.setRetailerCountryId(retailerCountryId);

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentProviderTenderRegistrationIdentifier = new PropertyInfo();
				propInfoPaymentProviderTenderRegistrationIdentifier.namespace = "";
				propInfoPaymentProviderTenderRegistrationIdentifier.name = "paymentProviderTenderRegistrationIdentifier";
				propInfoPaymentProviderTenderRegistrationIdentifier.type = PaymentProviderTenderRegistrationIdentifier.class;
				propInfoPaymentProviderTenderRegistrationIdentifier.setValue(paymentProviderTenderRegistrationIdentifier);
				soapRequest.addProperty(propInfoPaymentProviderTenderRegistrationIdentifier);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				return getResult(PaymentProviderTenderRegistration.class, _bodyInResult, "paymentProviderTenderRegistration", _responseEnvelope);
			}

			public Response<PaymentProviderTenderRegistration> getCallback() {
				return _callback;
			}
		};
	}

	/**
	 * The method to get the registration information for a payment provider tender combination at a particular retailer for the current user. 
	 * 
	 * @param _callback the method callback
	 */
	void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider, PaymentTender paymentTender, int retailerCountryId, String userIdentifier,  String countryAlpha2, String languageAlpha2, Response<PaymentProviderTenderRegistration> _callback) {
		executeAsyncRequest(getPaymentProviderTenderRegistrationProcessor(paymentProvider, paymentTender, retailerCountryId, userIdentifier, countryAlpha2, languageAlpha2, _callback), "getPaymentProviderTenderRegistration");
	}

	/**
	 * Checks the payment pin.
	 * @param _paymentPIN payment pin 
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> checkPaymentPINProcessor(final String _paymentPIN, final Response<Void> _callback)
	{
		// Checks a PIN, with the callback typed Response<Void>, so only whether the call succeeds
		// carries meaning to the caller.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapRequest = new SoapObject("http://payment.mobile.server.example/", "checkPaymentPIN");
				soapEnvelope.setOutputSoapObject(soapRequest);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

				PaymentPINCheckRequest paymentPINCheckRequest = new PaymentPINCheckRequest();
				// The PIN is encrypted as in validatePaymentPIN, but no padding mode is set on
				// this request type.
				paymentPINCheckRequest.setPaymentPIN(encryptAES(_paymentPIN));

				PropertyInfo propInfoMobileContext = new PropertyInfo();
				propInfoMobileContext.namespace = "";
				propInfoMobileContext.name = "mobileContext";
				propInfoMobileContext.type = MobileContext.class;
				propInfoMobileContext.setValue(mobileContext);
				soapRequest.addProperty(propInfoMobileContext);

				PropertyInfo propInfoPaymentPINCheckRequest = new PropertyInfo();
				propInfoPaymentPINCheckRequest.namespace = ""; 
				propInfoPaymentPINCheckRequest.name = "paymentPINCheckRequest";
				propInfoPaymentPINCheckRequest.type = PaymentPINCheckRequest.class;
				propInfoPaymentPINCheckRequest.setValue(paymentPINCheckRequest);
				soapRequest.addProperty(propInfoPaymentPINCheckRequest);

				soapEnvelope.bodyOut = soapRequest;
				return soapEnvelope;
			}

			public Object processResult(ExtendedSoapSerializationEnvelope _responseEnvelope, Object _bodyInResult) {
				// Returns a new Object regardless of the reply body; nothing from the response is
				// parsed.
				return new Object();
			}

			public Response<Void> getCallback() {
				return _callback;
			}
		};
	}

	void checkPaymentPIN(final String _paymentPIN, final Response<Void> _callback) {	
		executeAsyncRequest(checkPaymentPINProcessor(_paymentPIN, _callback), "checkPaymentPIN");
	}

	/**
	 * The method to verify if payments are possible and what payment methods are available for the specific payment provider tender settings of a retailer shop and the payment settings of the current user.
	 *
	 * @param _retailerShop the retailer shop object
	 * @param result the method callback
	 */
	void isPaymentPossible(RetailerShop _retailerShop, PaymentPossibleCallback result) {
		// One list per isPaymentPossible call; it is handed through both callbacks and filled only
		// in the last step, so separate calls never share it.
		List<ValidPaymentProviderTenderCombination> output = new ArrayList<ValidPaymentProviderTenderCombination>();	
		// The local checks run in a fixed order and stop at the first failure, each reporting its
		// own PaymentPossibleErrorType with a null list. A shop failing several checks therefore
		// reports only the earliest one.
		if(_retailerShop == null) {
			result.onFinished(null, PaymentPossibleErrorType.NO_SHOP_DEFINED);
			return;
		}
		// A null flag is treated the same as false.
		if((_retailerShop.getPaymentEnabled() == null) || (_retailerShop.getPaymentEnabled() == false)) {
			result.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_PAYMENT);
			return;
		}
		// A null method list and an empty one both count as no payment methods; the methods later
		// multiply the combinations, so an empty list could never yield any.
		if((_retailerShop.getPaymentMethods() == null) || (_retailerShop.getPaymentMethods().size() == 0)) {
			result.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_METHODS);
			return;
		}
		// Without provider and tender entries on the shop, no registration could match later, so
		// the remote calls are skipped.
		if((_retailerShop.getPaymentProviderTenders() == null) || (_retailerShop.getPaymentProviderTenders().size() == 0)) {
			result.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_TENDERS);
			return;
		}
		// Only after every local check passes does the flow go remote. From here on the result is
		// delivered through the callback chain, not from this method.
		getPaymentSettings(new PaymentSettingsResponseCallback(result, _retailerShop, output));
	}

	/**
	 * First step of the isPaymentPossible chain. It checks the user's payment settings and then
	 * starts the registrations request with its own state forwarded to the next callback.
	 */
	class PaymentSettingsResponseCallback implements Response<PaymentSettings> {

		/**
		 * The constructor sets all three fields once; they carry the caller's callback, the shop
		 * and the shared output list into the next step.
		 */
		private PaymentPossibleCallback result = null;
		private RetailerShop retailerShop = null;
		private List<ValidPaymentProviderTenderCombination> tenderCombinationList = null;

		public PaymentSettingsResponseCallback(PaymentPossibleCallback _result, RetailerShop _retailerShop, List<ValidPaymentProviderTenderCombination> _output) {
			result = _result;
			retailerShop = _retailerShop;
			tenderCombinationList = _output;
		}

		public void onFinished(ServiceResult<PaymentSettings> _paymentSettings) {
			// A null result, whether from a failed call or from getResult finding nothing, ends
			// the flow with LOADING_PAYMENT_SETTINGS_FAILED.
			if(_paymentSettings.getResult() == null) {
				result.onFinished(null, PaymentPossibleErrorType.LOADING_PAYMENT_SETTINGS_FAILED);
				return;
			}
			// Payment needs all three conditions: PIN set known, PIN set true, and payment status
			// ENABLED. For example, a set PIN with any status other than ENABLED still ends with
			// PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS.
			if((_paymentSettings.getResult().isPaymentPinSet() == null) || (_paymentSettings.getResult().isPaymentPinSet() == false) || (_paymentSettings.getResult().getPaymentStatus() != UserPaymentStatus.ENABLED)) {
				result.onFinished(null, PaymentPossibleErrorType.PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS);
				return;
			}
			PaymentProviderTenderRegistrationsResponseCallback paymentProviderTenderRegistrationsResponseCallback = new PaymentProviderTenderRegistrationsResponseCallback(result, retailerShop, tenderCombinationList);
			// Limit 0 is sent as 0 and offset 0 as NullSkip, following the paging rules in the
			// registrations processor.
			getAllRegisteredPaymentProviderTenders(0, 0, paymentProviderTenderRegistrationsResponseCallback);
		}
	}

	/**
	 * Final step of the isPaymentPossible chain. It crosses the user's registrations with the
	 * shop's provider and tender entries and payment methods to build the list of usable
	 * combinations.
	 */
	class PaymentProviderTenderRegistrationsResponseCallback implements Response<PaymentProviderTenderRegistrations> {

		private final PaymentPossibleCallback result;
		private final RetailerShop retailerShop;
		private final List<ValidPaymentProviderTenderCombination> tenderCombinationList;

		public PaymentProviderTenderRegistrationsResponseCallback(PaymentPossibleCallback _result, RetailerShop _retailerShop, List<ValidPaymentProviderTenderCombination> _output) {
			result = _result;
			retailerShop = _retailerShop;
			tenderCombinationList = _output;
		}

		public void onFinished(ServiceResult<PaymentProviderTenderRegistrations> _paymentProviderTenderRegistrations) {
			// Only a null result lands here. An empty registration set passes this check, yields
			// no combinations and ends with SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS.
			if(_paymentProviderTenderRegistrations.getResult() == null) {
				result.onFinished(null, PaymentPossibleErrorType.NO_PAYMENT_PROVIDER_TENDER_REGISTRATION);
				return;
			}
			// Nested loops over registrations and shop tenders. Each matching pair adds one
			// combination per shop payment method, so the output size is matches times methods.
			for(PaymentProviderTenderRegistration paymentProviderTenderRegistration : _paymentProviderTenderRegistrations.getResult()) {
				for(PaymentProviderTender paymentProviderTender : retailerShop.getPaymentProviderTenders()) {
					// A registration matches a shop entry only if its status is ENABLED and both
					// provider and tender compare equal with ==. Disabled registrations are
					// skipped even when provider and tender agree.
					if((paymentProviderTenderRegistration.getStatus() == PaymentProviderTenderRegistrationStatus.ENABLED) && (paymentProviderTender.getPaymentProvider() == paymentProviderTenderRegistration.getPaymentProvider()) && (paymentProviderTender.getPaymentTender() == paymentProviderTenderRegistration.getPaymentTender())) {
						// One combination is added for every payment method. Example: two matching
						// pairs and three payment methods add six entries. If the shop lists the
						// same provider and tender twice, one registration matches both entries
						// and its entries appear twice.
						for(PaymentMethod paymentMethod : retailerShop.getPaymentMethods()) {
							ValidPaymentProviderTenderCombination validPaymentProviderTenderCombination = new ValidPaymentProviderTenderCombination();
							// A fresh PaymentProviderTender is filled from the registration's user
							// identifier, provider and tender. The shop's own tender object is not
							// reused, and no retailer country id is set on the copy.
							PaymentProviderTender paymentProviderTenderValidPaymentProviderTenderCombination = new PaymentProviderTender();
							paymentProviderTenderValidPaymentProviderTenderCombination.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
							paymentProviderTenderValidPaymentProviderTenderCombination.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
							paymentProviderTenderValidPaymentProviderTenderCombination.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
							validPaymentProviderTenderCombination.setPaymentProviderTender(paymentProviderTenderValidPaymentProviderTenderCombination);
							validPaymentProviderTenderCombination.setPaymentMethod(paymentMethod);
							tenderCombinationList.add(validPaymentProviderTenderCombination);
						}
					}
				}
			}
			// Success is reported only with a non-empty list; otherwise the caller gets null with
			// SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS, never an empty list.
			if(tenderCombinationList.size() > 0) {
				result.onFinished(tenderCombinationList, null);
			}
			else {
				result.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS);
			}
		}
	}
}
