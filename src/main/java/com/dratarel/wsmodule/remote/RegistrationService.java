/*
 * Wraps the registration SOAP service: each package-level method builds a RequestProcessor through
 * a private factory and passes it to executeAsyncRequest along with the operation name, which
 * matches the SOAP method name. Each processor has three parts: getSoapEnvelope builds the request
 * envelope, processResult maps one reply element to a model class through getResult, and
 * getCallback returns the caller's callback unchanged. createCaptcha sends no parameters.
 * registerUser and checkUserRegistration send user, captcha and options, and registerUser also
 * attaches device and application details and writes brand and locale into the user before
 * sending.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Implementation of the RegistrationService.
 * <p>
 * This service provides operations in order to register users.
 */
class RegistrationService extends ServiceManager {

	/**
	 * Binds this manager to the REGISTRATION_SERVICE constant, which the ServiceManager superclass
	 * receives along with the context.
	 */
	RegistrationService(Context context) {
		super(context, ServicesConstant.REGISTRATION_SERVICE);
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage> createCaptchaProcessor(
			final Response<CaptchaImage> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope;
				envelope = createEnvelope();
				SoapObject request;
				// The request gets no properties, so the namespace and operation name alone form
				// the body of a createCaptcha call.
				request = new SoapObject("http://registration.server.vendor.example/", "createCaptcha");
				envelope.setOutputSoapObject(request);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object object) {
				// The reply is read from the element named captcha and turned into a CaptchaImage,
				// so this name has to match the element the server returns.
				return getResult(CaptchaImage.class, object, "captcha",
						envelope);
			}

			@Override
			public Response<CaptchaImage> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Create a Captcha image to provide Human identification.
	 *
	 * @param callback The callback to receive the Captcha after the request is
	 *                 finished.
	 */
	void createCaptcha(final Response<CaptchaImage> callback) {
		executeAsyncRequest(createCaptchaProcessor(callback), "createCaptcha");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse> registerUserProcessor(
			final User user, final Captcha captcha, final Options options,
			final Response<RegistrationResponse> callback) {

		// Device and application details are gathered once, when the processor is created, rather
		// than each time getSoapEnvelope builds an envelope.
		final MobileApplication mobileApplication = new MobileApplication();

		// The application type enum is sent as its name() string.
		mobileApplication.setApplicationType(getApplicationType(context).name());
		mobileApplication.setBrand(getBrandType(context));
		mobileApplication.setApPVersion(ApplicationInfo.getAppVersion(context));
		mobileApplication.setDeviceToken(DeviceInfo.getDeviceToken(context));
		mobileApplication.setManufacturer(DeviceInfo.getManufacturer(context));
		mobileApplication.setModel(DeviceInfo.getModel(context));
		mobileApplication.setPlatform(ApplicationInfo.getPlatform(context));
		// The platform version is turned into text with String.valueOf before it is stored.
		mobileApplication.setPlatformVersion(String.valueOf(ApplicationInfo
				.getPlatformVersion(context)));
		mobileApplication.setSerialNumber(DeviceInfo.getSerialNumber(context));

		// setField writes into the caller's User, so the brand and locale stay on that object
		// after the call; user is non-null here because registerUser calls this factory only after
		// its own null check.
		setField(user, getBrandType(context),
				"brand", User.class);
		// Joins the language and country codes with an underscore, so language de and country AT
		// give de_AT.
		setField(user,
				DeviceInfo.getLanguageAlpha2(context) + "_"
						+ DeviceInfo.getCountryAlpha2(context), "locale",
				User.class);

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope;
				envelope = createEnvelope();
				// Ties each element name, in the empty namespace, to its model class so the
				// envelope can serialize the four properties added below.
				envelope.addMapping("", "user", User.class);
				envelope.addMapping("", "mobileApplication",
						MobileApplication.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);
				SoapObject request;
				request = new SoapObject("http://registration.server.vendor.example/", "registerUser");
				envelope.setOutputSoapObject(request);

				PropertyInfo userProp;
				userProp = new PropertyInfo();
				userProp.namespace = "";
				userProp.name = "user";
				userProp.type = User.class;
				// A null argument is sent as SoapPrimitive.NullSkip instead of null; the captcha
				// and options properties below follow the same pattern.
				userProp.setValue(user == null ? SoapPrimitive.NullSkip : user);
				request.addProperty(userProp);

				PropertyInfo mobileApplicationProp;
				mobileApplicationProp = new PropertyInfo();
				mobileApplicationProp.namespace = "";
				mobileApplicationProp.name = "mobileApplication";
				mobileApplicationProp.type = MobileApplication.class;
				mobileApplicationProp
						.setValue(mobileApplication == null ? SoapPrimitive.NullSkip
								: mobileApplication);
				request.addProperty(mobileApplicationProp);

				PropertyInfo captchaProp;
				captchaProp = new PropertyInfo();
				captchaProp.namespace = "";
				captchaProp.name = "captcha";
				captchaProp.type = Captcha.class;
				captchaProp.setValue(captcha == null ? SoapPrimitive.NullSkip
						: captcha);
				request.addProperty(captchaProp);

				PropertyInfo optionsProp;
				optionsProp = new PropertyInfo();
				optionsProp.namespace = "";
				optionsProp.name = "options";
				optionsProp.type = Options.class;
				optionsProp
						.setValue(options == null ? SoapPrimitive.NullSkip
								: options);
				request.addProperty(optionsProp);

				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object object) {
				// The reply's registrationResponse element is mapped to a RegistrationResponse.
				return getResult(RegistrationResponse.class, object,
						"registrationResponse", envelope);
			}

			@Override
			public Response<RegistrationResponse> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Registers the given user.
	 *
	 * @param user     User information of the application.
	 * @param captcha  The Input captcha.
	 * @param options  Extra options.
	 * @param callback The callback to receive the RegistrationResponse after the
	 *                 request is finished.
	 */
	void registerUser(User user, Captcha captcha, Options options,
					  Response<RegistrationResponse> callback) {
		// With a null user the call ends here: no request is sent, and this method never invokes
		// the callback.
		if (user != null) {
			// Without a phone number the request goes out with no check; with one, it is sent only
			// when isValidPhoneNumber, which is also given the callback, returns true.
			if (user.getPhoneNumber() == null) {
				executeAsyncRequest(registerUserProcessor(user, captcha, options,
						callback), "registerUser");
			} else if (isValidPhoneNumber(user.getPhoneNumber(), callback)) {
				executeAsyncRequest(registerUserProcessor(user, captcha, options,
						callback), "registerUser");
			}
		}
	}

	/**
	 * Unlike the registerUser factory, this one adds no device details and leaves the User
	 * untouched; it sends only user, captcha and options.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs> checkUserRegistrationProcessor(
			final User user, final Captcha captcha, final Options options,
			final Response<InvalidInputs> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope;
				envelope = createEnvelope();
				envelope.addMapping("", "user", User.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);
				SoapObject request;
				request = new SoapObject("http://registration.server.vendor.example/",
						"checkUserRegistration");
				envelope.setOutputSoapObject(request);

				PropertyInfo userProp;
				userProp = new PropertyInfo();
				userProp.namespace = "";
				userProp.name = "user";
				userProp.type = User.class;
				userProp.setValue(user == null ? SoapPrimitive.NullSkip : user);
				request.addProperty(userProp);

				PropertyInfo captchaProp;
				captchaProp = new PropertyInfo();
				captchaProp.namespace = "";
				captchaProp.name = "captcha";
				captchaProp.type = Captcha.class;
				captchaProp.setValue(captcha == null ? SoapPrimitive.NullSkip
						: captcha);
				request.addProperty(captchaProp);

				PropertyInfo optionsProp;
				optionsProp = new PropertyInfo();
				optionsProp.namespace = "";
				optionsProp.name = "options";
				optionsProp.type = Options.class;
				optionsProp
						.setValue(options == null ? SoapPrimitive.NullSkip
								: options);
				request.addProperty(optionsProp);

				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object object) {
				// The reply's invalidInputItems element is mapped to InvalidInputs.
				return getResult(InvalidInputs.class, object,
						"invalidInputItems", envelope);
			}

			@Override
			public Response<InvalidInputs> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Checks if the given user is valid to be registered.
	 *
	 * @param user     User information of the application.
	 * @param captcha  The Input captcha.
	 * @param options  Extra options.
	 * @param callback The callback to receive the InvalidInputs after the request is
	 *                 finished.
	 */
	void checkUserRegistration(final User user, final Captcha captcha,
							   final Options options, final Response<InvalidInputs> callback) {
		// Forwarded without the null or phone-number checks that registerUser makes, so a null
		// user reaches the request as NullSkip.
		executeAsyncRequest(checkUserRegistrationProcessor(user, captcha,
				options, callback), "checkUserRegistration");
	}

}
