/*
 * Turns the user web service's SOAP operations into asynchronous calls that report through
 * Response callbacks. For each operation a private factory returns an anonymous RequestProcessor.
 * It builds an envelope holding one SoapObject in the shared user namespace, returns the caller's
 * callback, and maps the raw result through the inherited getResult using a response element name
 * and a model class. A small method then hands that processor, with the operation name, to
 * executeAsyncRequest. Device and application details come from DeviceInfo and ApplicationInfo via
 * the inherited context.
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
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.userservice.GlobalPaymentLimits;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;
import com.dratarel.wsmodule.models.userservice.UserInformation;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

class UserService extends ServiceManager {

    UserService(Context context) {
        // Binds the ServiceManager base to the USER_SERVICE constant; every operation here relies
        // on the inherited createEnvelope, getResult and executeAsyncRequest.
        super(context, ServicesConstant.USER_SERVICE);
    }

    // region MARK -  GetGlobalPaymentLimitsForCountry

    private RequestProcessor<ExtendedSoapSerializationEnvelope, GlobalPaymentLimits>
    getGlobalPaymentLimitsForCountryProcessor(
            final String countryAlpha2,
            final Response<GlobalPaymentLimits> callback) {
        // The anonymous processor captures countryAlpha2 and callback. Nothing is serialized until
        // getSoapEnvelope is invoked.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GlobalPaymentLimits>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The request element is getGlobalPaymentLimitsForCountry in the user namespace.
                // Its parameter below is named countryCode, while the notify operations use
                // countryAlpha2.
                SoapObject request = new SoapObject(
                        "http://user.server.dratarel.com/",
                        "getGlobalPaymentLimitsForCountry");
                envelope.setOutputSoapObject(request);
                PropertyInfo requestKey = new PropertyInfo();
                // An empty namespace keeps the parameter element unqualified, as for every
                // property built in this class.
                requestKey.namespace = "";
                requestKey.name = "countryCode";
                requestKey.type = PropertyInfo.STRING_CLASS;
                // A null country is replaced by the library's SoapPrimitive.NullSkip marker
                // instead of null. The (Object) cast gives both branches of the conditional a
                // common type.
                requestKey.setValue(
                        countryAlpha2 == null ? (Object) SoapPrimitive.NullSkip : countryAlpha2);
                request.addProperty(requestKey);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<GlobalPaymentLimits> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Converts the response into GlobalPaymentLimits through getResult, reading the
                // element named globalPaymentLimit.
                return getResult(
                        GlobalPaymentLimits.class,
                        result,
                        "globalPaymentLimit",
                        envelope);
            }
        };
    }

    private void getGlobalPaymentLimitsForCountry(
            final String countryAlpha2,
            final Response<GlobalPaymentLimits> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, GlobalPaymentLimits> processor =
                getGlobalPaymentLimitsForCountryProcessor(countryAlpha2, callback);
        // The label passed to executeAsyncRequest equals the SOAP method name used in the
        // envelope.
        executeAsyncRequest(processor, "getGlobalPaymentLimitsForCountry");
    }

    // endregion
    // region MARK -  NotifyPreLogout

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void>
    notifyPreLogoutProcessor(final String countryAlpha2,
                             final String languageAlpha2,
                             final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject(
                        "http://user.server.dratarel.com/",
                        "notifyPreLogout");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2Info = new PropertyInfo();
                countryAlpha2Info.namespace = "";
                countryAlpha2Info.name = "countryAlpha2";
                countryAlpha2Info.type = PropertyInfo.STRING_CLASS;
                // Unlike the payment-limits request, null country or language values are set
                // directly, with no NullSkip substitution.
                countryAlpha2Info.setValue(countryAlpha2);
                request.addProperty(countryAlpha2Info);

                PropertyInfo languageAlpha2Info = new PropertyInfo();
                languageAlpha2Info.namespace = "";
                languageAlpha2Info.name = "languageAlpha2";
                languageAlpha2Info.type = PropertyInfo.STRING_CLASS;
                languageAlpha2Info.setValue(languageAlpha2);
                request.addProperty(languageAlpha2Info);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope,
                    Object result) {
                // Returns null: the callback is typed Void, so there is no payload to extract.
                return null;
            }
        };
    }

    private void notifyPreLogout(
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor =
                notifyPreLogoutProcessor(countryAlpha2, languageAlpha2, callback);
        executeAsyncRequest(processor, "notifyPreLogout");
    }

    // endregion
    // region MARK -  NotifyPostLogin

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void>
    notifyPostLoginProcessor(final Response<Void> callback) {
        // Gather data.
        final String countryAlpha2 = DeviceInfo.getCountryAlpha2(context);
        // These values, with the country above, are read once, when notifyAppStart creates the
        // processor. Every later getSoapEnvelope call reuses this snapshot instead of reading them
        // again.
        final String languageAlpha2 = DeviceInfo.getLanguageAlpha2(context);
        final String currentApplicationVersion = ApplicationInfo.getAppVersion(context);
        final String currentPlatform = ApplicationInfo.getPlatform(context);
        final int currentPlatformVersion = ApplicationInfo.getPlatformVersion(context);
        // Create processor.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject(
                        "http://user.server.dratarel.com/",
                        "notifyPostLogin");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2Info = new PropertyInfo();
                countryAlpha2Info.namespace = "";
                countryAlpha2Info.name = "countryAlpha2";
                countryAlpha2Info.type = PropertyInfo.STRING_CLASS;
                countryAlpha2Info.setValue(countryAlpha2);
                request.addProperty(countryAlpha2Info);

                PropertyInfo languageAlpha2Info = new PropertyInfo();
                languageAlpha2Info.namespace = "";
                languageAlpha2Info.name = "languageAlpha2";
                languageAlpha2Info.type = PropertyInfo.STRING_CLASS;
                languageAlpha2Info.setValue(languageAlpha2);
                request.addProperty(languageAlpha2Info);

                PropertyInfo currentApplicationVersionInfo = new PropertyInfo();
                currentApplicationVersionInfo.namespace = "";
                currentApplicationVersionInfo.name = "currentApplicationVersion";
                currentApplicationVersionInfo.type = PropertyInfo.STRING_CLASS;
                currentApplicationVersionInfo.setValue(currentApplicationVersion);
                request.addProperty(currentApplicationVersionInfo);

                PropertyInfo currentPlatformInfo = new PropertyInfo();
                currentPlatformInfo.namespace = "";
                currentPlatformInfo.name = "currentPlatform";
                currentPlatformInfo.type = PropertyInfo.STRING_CLASS;
                currentPlatformInfo.setValue(currentPlatform);
                request.addProperty(currentPlatformInfo);

                PropertyInfo currentPlatformVersionInfo = new PropertyInfo();
                currentPlatformVersionInfo.namespace = "";
                currentPlatformVersionInfo.name = "currentPlatformVersion";
                // currentPlatformVersion is an int but is declared with STRING_CLASS; setValue
                // receives it autoboxed as an Integer.
                currentPlatformVersionInfo.type = PropertyInfo.STRING_CLASS;
                currentPlatformVersionInfo.setValue(currentPlatformVersion);
                request.addProperty(currentPlatformVersionInfo);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Returns a fresh non-null Object, whereas notifyPreLogout's processor returns
                // null; the callback is still typed Void.
                return new Object();
            }
        };
    }

    /**
     * Although the method is named notifyAppStart, it sends the notifyPostLogin operation and
     * passes that name as the request label.
     */
    void notifyAppStart(final Response<Void> callback) {
        // Create processor.
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor =
                notifyPostLoginProcessor(callback);
        // Start task.
        executeAsyncRequest(processor, "notifyPostLogin");
    }

    // endregion

    // region MARK -  GetRegistrationOptions

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions>
    getRegistrationOptionsProcessor(final Response<RegistrationOptions> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // getVPRegistrationOptions takes no parameters, so the request element is sent
                // empty.
                SoapObject request = new SoapObject(
                        "http://user.server.dratarel.com/",
                        "getVPRegistrationOptions");
                envelope.setOutputSoapObject(request);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Maps the element named options onto RegistrationOptions.
                return getResult(
                        RegistrationOptions.class,
                        result,
                        "options",
                        envelope);
            }

            @Override
            public Response<RegistrationOptions> getCallback() {
                return callback;
            }
        };
    }

    void getRegistrationOptions(final Response<RegistrationOptions> callback) {
        // The label is the SOAP method name getVPRegistrationOptions, not this method's name.
        executeAsyncRequest(getRegistrationOptionsProcessor(callback), "getVPRegistrationOptions");
    }

    // endregion

    //region MARK -  GetUserInformation

    private RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation>
    getUserInformationProcessor(final Response<UserInformation> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject(
                        "http://user.server.dratarel.com/",
                        "getUserInformation"
                );
                envelope.setOutputSoapObject(request);

                // The MobileContext is built inside getSoapEnvelope, so country and language are
                // read each time an envelope is built. notifyPostLogin instead reads them once,
                // when its processor is created.
                MobileContext mCtx = new MobileContext();
                mCtx.setCountryAlpha2(
                        DeviceInfo.getCountryAlpha2(context)
                );
                mCtx.setLanguageAlpha2(
                        DeviceInfo.getLanguageAlpha2(context)
                );

                PropertyInfo mobileContext = new PropertyInfo();
                mobileContext.namespace = "";
                mobileContext.name = "mobileContext";
                // The property type is the MobileContext class instead of STRING_CLASS, so how it
                // is serialized depends on how the envelope handles that class.
                mobileContext.type = MobileContext.class;
                mobileContext.setValue(mCtx);
                request.addProperty(mobileContext);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Maps the element named userInformation onto UserInformation.
                return getResult(
                        UserInformation.class,
                        result,
                        "userInformation",
                        envelope);
            }

            @Override
            public Response<UserInformation> getCallback() {
                return callback;
            }
        };
    }

    void getUserInformation(final Response<UserInformation> callback) {
        executeAsyncRequest(getUserInformationProcessor(callback), "getUserInformation");
    }

    // endregion
}
