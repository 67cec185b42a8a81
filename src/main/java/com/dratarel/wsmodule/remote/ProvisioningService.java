/*
 * Builds SOAP requests for the provisioning endpoint and runs them through the inherited
 * executeAsyncRequest. Each operation has a private factory that returns an anonymous
 * RequestProcessor: getSoapEnvelope builds the request, processResult maps the reply, and
 * getCallback returns the caller's callback. The package-visible methods pass that processor and
 * an operation name to executeAsyncRequest. In gUM, regM and addMobile, a null string or object
 * argument is sent as SoapPrimitive.NullSkip. enablePushNotification falls back to the token
 * stored in DeviceInfo, and if there is none it reports the failure straight to the callback
 * without sending anything.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.provisioningservice.AddMobileResponse;
import com.dratarel.wsmodule.models.provisioningservice.GUMResponse;
import com.dratarel.wsmodule.models.provisioningservice.MobileData;
import com.dratarel.wsmodule.models.provisioningservice.RegisterMobileResponse;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 *
 * Provisioning service calls: push notification settings and mobile registration.
 *
 */
@SuppressWarnings("RedundantCast")
class ProvisioningService extends ServiceManager {

	/**
	 * The base class receives the context and the provisioning service key. The inherited context
	 * is used later by enablePushNotification to read the stored device token and the error
	 * strings.
	 */
	ProvisioningService(Context context) {
		super(context, ServicesConstant.PROVISIONING_SERVICE);
	}

	///////////////// Disable push notification
	////////////////////////////////////////////

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> disablePushNotificationProcessor(
			final Response<Void> callback) {

		// The disablePushNotification request carries no parameters, only the operation element in
		// the provisioning namespace.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                //create envelope object
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                //create soap object
                SoapObject soapRequest = new SoapObject("http://provisioning.server.dratarel.com/", "disablePushNotification");

                // The request object is registered as the output and also assigned to bodyOut
                // before the envelope is returned. Every processor in this class follows the same
                // pair of steps.
                env.setOutputSoapObject(soapRequest);
                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

                // The reply is never read. A placeholder Object is returned because the callback
                // is typed Void and has no payload to deliver.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {

                // Hands back the caller's callback unchanged so that the base class can report the
                // outcome to it.
                return callback;
            }
        };
	}

	void disablePushNotification(Response<Void> callback) {

		executeAsyncRequest(disablePushNotificationProcessor(callback), "disablePushNotification");
	}

	///////////////// enable push notification
	////////////////////////////////////////////

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> enablePushNotificationProcessor(
			final String deviceToken, final Response<Void> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                //create envelope object
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                //create soap object
                SoapObject soapRequest = new SoapObject("http://provisioning.server.dratarel.com/", "enablePushNotification");

                env.setOutputSoapObject(soapRequest);

                // Unlike the other operations, the token has no NullSkip substitution.
                // enablePushNotification builds this processor only on paths where the token
                // passed a non-null check.
                PropertyInfo deviceToken_pi = new PropertyInfo();
                deviceToken_pi.setNamespace("");
                deviceToken_pi.setName("deviceToken");
                deviceToken_pi.setType(PropertyInfo.STRING_CLASS);
                deviceToken_pi.setValue(deviceToken);
                soapRequest.addProperty(deviceToken_pi);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

                // Same as disable: the reply body is ignored and only completion matters to the
                // Void callback.
                return new Object() ;
            }

            @Override
            public Response<Void> getCallback() {

                return callback;
            }
        };
	}

	/**
	 * Uses the stored device token when none is given.
	 *
     * @param callback Callback to be called when the request has finished
	 */
	void enablePushNotification(String deviceToken, Response<Void> callback) {

		// A null argument means the caller wants the token already stored for this device.
		if (deviceToken == null) {

			String tempToken = DeviceInfo.getDeviceToken(context);

			// With no stored token there is nothing to send. A ServiceResult is filled locally
			// instead, with status 0 and a fault text and user message taken from string
			// resources.
			if (tempToken == null) {

				ServiceResult<Void> sr = new ServiceResult<>();
				sr.setHttpStatus(0);
				sr.setSoapFault(context.getResources().getString(R.string.enable_push_soapfault));
				sr.setUserMessage(context.getResources().getString(R.string.enable_push_usermessage));

				// The callback is called directly from within this call rather than through
				// executeAsyncRequest, so on this path the caller gets the result before
				// enablePushNotification returns.
				callback.onFinished(sr);
			}
			else
				executeAsyncRequest(enablePushNotificationProcessor(DeviceInfo.getDeviceToken(context), callback), "enablePushNotification");
		}
		else
			executeAsyncRequest(enablePushNotificationProcessor(deviceToken, callback), "enablePushNotification");
	}

    ///////////////// gUM
    ////////////////////////////////////////////

    private RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> gUMprocessor(
            final String user, final String password, final Response<GUMResponse> callback) {

        // The gUM processor sends two optional credentials and maps the reply to GUMResponse.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                //create envelope object
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                //create soap object
                SoapObject soapRequest = new SoapObject("http://provisioning.server.dratarel.com/", "gUM");

	            env.setOutputSoapObject(soapRequest);

				// The parameters go out under the short names "u" and "p" with an empty namespace.
				// A null value is replaced by SoapPrimitive.NullSkip instead of being set as null.
				PropertyInfo user_pi = new PropertyInfo();
				user_pi.setNamespace("");
				user_pi.setName("u");
				user_pi.setType(PropertyInfo.STRING_CLASS);
				user_pi.setValue((user == null) ? SoapPrimitive.NullSkip : user);
				soapRequest.addProperty(user_pi);

				PropertyInfo password_pi = new PropertyInfo();
				password_pi.setNamespace("");
				password_pi.setName("p");
				password_pi.setType(PropertyInfo.STRING_CLASS);
				password_pi.setValue((password == null) ? SoapPrimitive.NullSkip : password);
				soapRequest.addProperty(password_pi);

                env.bodyOut = soapRequest;
                return env;
	        }

	        @Override
	        public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

				// getResult converts the raw result into GUMResponse using the element name
				// "gUMResponse". Each operation passes its own reply element name: "r" for regM
				// and "registration" for addMobile.
				return getResult(GUMResponse.class, result, "gUMResponse", envelope);
			}

	        @Override
	        public Response<GUMResponse> getCallback() {

		        return callback;
	        }
        };

    }

    /**
     * @param user mobile name
     * @param password mobile password
     * @param callback Callback to be called when the request has finished
     *
     * Parameters are optional - Leave these away if unknown.
     */
    void gUM(final String user, final String password, Response<GUMResponse> callback) {

        executeAsyncRequest(gUMprocessor(user, password, callback), "gUM");
    }

    /**
     * Passes null for both credentials, so the request carries NullSkip for "u" and "p".
     */
    void gUM(Response<GUMResponse> callback) {

        executeAsyncRequest(gUMprocessor(null, null, callback), "gUM");
    }

    ///////////////// regM
    ////////////////////////////////////////////

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> regMProcessor(
            final String user, final String password, final Integer mobileId, final MobileApplication mobileApp, final Response<RegisterMobileResponse> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                //create envelope object
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // Maps the empty namespace and the name "r" to MobileApplication, so the envelope
                // can serialize the complex object that is added under "r" below.
                env.addMapping("", "r", MobileApplication.class);

                //create soap object
                SoapObject soapRequest = new SoapObject("http://provisioning.server.dratarel.com/", "regM");
	            env.setOutputSoapObject(soapRequest);

				PropertyInfo user_pi = new PropertyInfo();
				user_pi.setNamespace("");
				user_pi.setName("u");
				user_pi.setType(PropertyInfo.STRING_CLASS);
				user_pi.setValue((user == null) ? SoapPrimitive.NullSkip : user);
				soapRequest.addProperty(user_pi);

				PropertyInfo password_pi = new PropertyInfo();
				password_pi.setNamespace("");
				password_pi.setName("p");
				password_pi.setType(PropertyInfo.STRING_CLASS);
				password_pi.setValue((password == null) ? SoapPrimitive.NullSkip : password);
				soapRequest.addProperty(password_pi);

				// The mobile id is set as given with no NullSkip substitution. It is the only regM
				// argument that the short overload also supplies.
				PropertyInfo mobileId_pi = new PropertyInfo();
				mobileId_pi.setNamespace("");
				mobileId_pi.setName("m");
				mobileId_pi.setType(PropertyInfo.INTEGER_CLASS);
				mobileId_pi.setValue(mobileId);
				soapRequest.addProperty(mobileId_pi);

	            // The name "r" and the MobileApplication type must match the mapping registered on
	            // the envelope above. A null application becomes NullSkip.
	            PropertyInfo mobileApp_pi = new PropertyInfo();
	            mobileApp_pi.setNamespace("");
	            mobileApp_pi.setName("r");
	            mobileApp_pi.setType(MobileApplication.class);
	            mobileApp_pi.setValue((mobileApp == null) ? SoapPrimitive.NullSkip : mobileApp);
	            soapRequest.addProperty(mobileApp_pi);

                env.bodyOut = soapRequest;
                return env;
	        }

	        @Override
	        public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

				// Reads the RegisterMobileResponse from the reply element "r", the same name that
				// the request used for the application parameter.
				return getResult(RegisterMobileResponse.class, result, "r", envelope);
			}

	        @Override
	        public Response<RegisterMobileResponse> getCallback() {

		        return callback;
	        }
        };

    }

    /**
     * @param user mobile name
     * @param password mobile password
     * @param mobileId mobile number
     * @param mobileApp the mobileApplication object
     * @param callback Callback to be called when the request has finished
     */
    void regM(final String user, final String password, final Integer mobileId, final MobileApplication mobileApp, Response<RegisterMobileResponse> callback) {

        executeAsyncRequest(regMProcessor(user, password, mobileId, mobileApp, callback), "regM");
    }

    /**
     * Sends only the mobile id. User, password and application are null and therefore go out as
     * NullSkip.
     */
    void regM(final Integer mobileId, Response<RegisterMobileResponse> callback) {

        executeAsyncRequest(regMProcessor(null, null, mobileId, null, callback), "regM");
    }

	/////////////// addMobile
	///////////////////////////////////////////
	private RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> addMobileProcessor(final String user, final String password, final String locale, final MobileData mobile, final Response<AddMobileResponse> callback) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				//create envelope object
				ExtendedSoapSerializationEnvelope env = createEnvelope();

				// Registers MobileData under the name "mobile" with an empty namespace, matching
				// the name and type of the last parameter added below.
				env.addMapping("", "mobile", MobileData.class);

				//create soap object
				SoapObject soapRequest = new SoapObject("http://provisioning.server.dratarel.com/", "addMobile");
				env.setOutputSoapObject(soapRequest);

				// addMobile spells its parameter names out as "user", "password", "locale" and
				// "mobile", unlike the "u" and "p" used by gUM and regM. Each null value becomes
				// NullSkip.
				PropertyInfo usr_pi = new PropertyInfo();
				usr_pi.setNamespace("");
				usr_pi.setName("user");
				usr_pi.setType(PropertyInfo.STRING_CLASS);
				usr_pi.setValue((user == null) ? SoapPrimitive.NullSkip : user);
				soapRequest.addProperty(usr_pi);

				PropertyInfo pwd_pi = new PropertyInfo();
				pwd_pi.setNamespace("");
				pwd_pi.setName("password");
				pwd_pi.setType(PropertyInfo.STRING_CLASS);
				pwd_pi.setValue((password == null) ? SoapPrimitive.NullSkip : password);
				soapRequest.addProperty(pwd_pi);

				PropertyInfo locale_pi = new PropertyInfo();
				locale_pi.setNamespace("");
				locale_pi.setName("locale");
				locale_pi.setType(PropertyInfo.STRING_CLASS);
				locale_pi.setValue((locale == null) ? SoapPrimitive.NullSkip : locale);
				soapRequest.addProperty(locale_pi);

				PropertyInfo mobile_pi = new PropertyInfo();
				mobile_pi.setNamespace("");
				mobile_pi.setName("mobile");
				mobile_pi.setType(MobileData.class);
				mobile_pi.setValue((mobile == null) ? SoapPrimitive.NullSkip : mobile);
				soapRequest.addProperty(mobile_pi);

				env.bodyOut = soapRequest;
				return env;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {

				// The AddMobileResponse is read from the reply element named "registration".
				return getResult(AddMobileResponse.class, result, "registration", envelope);
			}

			@Override
			public Response<AddMobileResponse> getCallback() {

				return callback;
			}
		};

	}

	/**
	 * Send the mobile data to provisioning
	 *
	 * @param callback Callback to be called when the request has finished
	 *
	 */
	void addMobile(Response<AddMobileResponse> callback) {

		// Passes null for all four arguments, so every parameter in the request is NullSkip.
		executeAsyncRequest(addMobileProcessor(null, null, null, null, callback), "addMobile");
	}

	void addMobile(final String user, final String password, final String locale, final MobileData mobile, Response<AddMobileResponse> callback) {

		// The full overload forwards every argument to the processor as given.
		executeAsyncRequest(addMobileProcessor(user, password, locale, mobile, callback), "addMobile");
	}
}
