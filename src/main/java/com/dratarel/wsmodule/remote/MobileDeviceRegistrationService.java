/*
 * Builds and sends the SOAP calls of the mobile device registration web service: listing a portal
 * user's devices, registering or deregistering a device or an application, and checking the stored
 * registration login. Each operation has a private factory that returns a RequestProcessor and a
 * thin method that passes that processor, with the operation name, to the inherited
 * executeAsyncRequest. In each processor, getSoapEnvelope writes the request, processResult maps
 * the reply to a model class and getCallback hands back the caller's Response. Device and
 * application details are read from the Context when a processor is created, not when its envelope
 * is built. loginUser chains three of these processors synchronously on a background AsyncTask:
 * list devices, register the device if its serial number is not listed, then register the
 * application for that device id.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.RegistrationRequest;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Extends ServiceManager, whose createEnvelope, getResult, request execution helpers and context
 * field every operation here relies on.
 */
public class MobileDeviceRegistrationService extends ServiceManager {

    /**
     * Package-private, so instances are created from within this package; binds the inherited
     * request machinery to the MOBILE_DEVICE_REGISTRATION_SERVICE constant.
     */
    MobileDeviceRegistrationService(Context context) {
        super(context, ServicesConstant.MOBILE_DEVICE_REGISTRATION_SERVICE);
    }

    /**
     * Builds the processor that registers this application on an existing device of a portal user.
     * The RegistrationRequest is filled once, here, so every envelope this processor builds
     * carries the device and app details read at creation time, while username, password and
     * mobileDeviceID are captured as given.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> registerMobileApplicationForRegisteredUserProcessor(final String username, final String password, final Integer mobileDeviceID, Response<MobileApplicationRegistration> callback) {
        final RegistrationRequest registrationRequest = createMobileApplicationRegistrationRequest();

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps the unqualified registrationRequest element to RegistrationRequest so the
                // serializer can write the nested complex property added below.
                envelope.addMapping(
                        "",
                        "registrationRequest",
                        RegistrationRequest.class);

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "registerMobileApplicationForRegisteredUser");

                envelope.bodyOut = mainSoap;
                envelope.setOutputSoapObject(mainSoap);

                // Properties are serialized in the order they are added, so the body lists
                // portalUsername, portalPassword, mobileDeviceId and then registrationRequest.
                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                piUsername.name = "portalUsername";
                piUsername.type = PropertyInfo.STRING_CLASS;
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "portalPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);

                PropertyInfo piMobileDevice = new PropertyInfo();
                piMobileDevice.namespace = "";
                piMobileDevice.name = "mobileDeviceId";
                // Typed as an integer class so the serializer writes the id with an integer type
                // instead of a string.
                piMobileDevice.type = PropertyInfo.INTEGER_CLASS;
                piMobileDevice.setValue(mobileDeviceID);
                mainSoap.addProperty(piMobileDevice);

                PropertyInfo registrationRequestPi = new PropertyInfo();
                registrationRequestPi.namespace = "";
                registrationRequestPi.name = "registrationRequest";
                registrationRequestPi.type = RegistrationRequest.class;
                registrationRequestPi.setValue(registrationRequest);
                mainSoap.addProperty(registrationRequestPi);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // Delegates to the inherited getResult, telling it the model class and the reply
                // element name, registrationResponse, that this operation returns.
                return getResult(
                        MobileApplicationRegistration.class,
                        object,
                        "registrationResponse",
                        envelope);
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                // Returns the callback captured from the factory arguments;
                // loginUserRegisterApplication passes null here because it runs the request
                // synchronously and reads the ServiceResult itself.
                return callback;
            }
        };
    }

    /**
     * Asynchronous entry point: the outcome arrives through callback, and the second argument
     * repeats the SOAP operation name used in the envelope.
     */
    @SuppressWarnings("unused")
    void registerMobileApplicationForRegisteredUser(String username, String password, Integer mobileDeviceID, Response<MobileApplicationRegistration> callback) {
        executeAsyncRequest(registerMobileApplicationForRegisteredUserProcessor(username, password, mobileDeviceID, callback), "registerMobileApplicationForRegisteredUser");
    }

    /**
     * Builds the processor that removes one device of a portal user; unlike the application
     * deregistration it sends no separate device id, only the MobileDeviceDeregistration object
     * under mobileDeviceDeregistrationRequest.
     */
    @SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse> deregisterMobileDeviceForRegisteredUserProcessor(final String username, final String password, final MobileDeviceDeregistration deregistration, Response<MobileDeviceDeregistrationResponse> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers the deregistration model under its element name so it can be written
                // as a complex type.
                envelope.addMapping(
                        "",
                        "mobileDeviceDeregistrationRequest",
                        MobileDeviceDeregistration.class);

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "deregisterMobileDeviceForRegisteredUser");

                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                piUsername.name = "portalUsername";
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "portalPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);

                PropertyInfo registrationRequestPi = new PropertyInfo();
                registrationRequestPi.namespace = "";
                registrationRequestPi.name = "mobileDeviceDeregistrationRequest";
                registrationRequestPi.type = MobileDeviceDeregistration.class;
                registrationRequestPi.setValue(deregistration);
                mainSoap.addProperty(registrationRequestPi);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // Maps the mobileDeviceDeregistrationResponse element of the reply to
                // MobileDeviceDeregistrationResponse.
                return getResult(
                        MobileDeviceDeregistrationResponse.class,
                        object,
                        "mobileDeviceDeregistrationResponse",
                        envelope);
            }

            @Override
            public Response<MobileDeviceDeregistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Queues the device deregistration asynchronously; the outcome reaches the caller only via
     * callback.
     */
    @SuppressWarnings("unused")
    private void deregisterMobileDeviceForRegisteredUser(String username, String password, MobileDeviceDeregistration deregistration, Response<MobileDeviceDeregistrationResponse> callback) {
        executeAsyncRequest(deregisterMobileDeviceForRegisteredUserProcessor(username, password, deregistration, callback), "deregisterMobileDeviceForRegisteredUser");
    }

    /**
     * Builds the processor that checks the stored registration credentials. Unlike the portal
     * calls, username and password are not parameters: they are read from ApplicationInfo when the
     * processor is created, so credentials stored afterwards are not seen by an already built
     * processor.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> checkMobileApplicationRegistrationLoginProcessor(Response<Void> callback) {
        final String username = ApplicationInfo.getWsUsername(context);
        final String password = ApplicationInfo.getWsPassword(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // No addMapping is needed here because only simple string properties are sent.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "checkMobileApplicationRegistrationLogin");

                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                // These elements are named registrationUsername and registrationPassword, not the
                // portal names used by the other operations.
                piUsername.name = "registrationUsername";
                piUsername.type = PropertyInfo.STRING_CLASS;
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "registrationPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {
                // The reply content is ignored: a new empty Object is returned whatever the
                // envelope holds, so callers can rely only on the surrounding ServiceResult, never
                // on a decoded payload.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Runs the registration login check asynchronously; the callback is typed Void because no
     * payload is decoded.
     */
    void checkMobileApplicationRegistrationLogin(Response<Void> callback) {
        executeAsyncRequest(checkMobileApplicationRegistrationLoginProcessor(callback), "checkMobileApplicationRegistrationLogin");
    }

    /**
     * Builds the processor that removes this application from a given device of a portal user,
     * sending portalUsername, portalPassword, mobileDeviceId and the
     * MobileApplicationDeregistration object in that order.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse> deregisterMobileApplicationForRegisteredUserProcessor(final String username, final String password, final Integer mobileDeviceId, final MobileApplicationDeregistration deregistration, Response<MobileApplicationDeregistrationResponse> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping(
                        "",
                        "mobileApplicationDeregistrationRequest",
                        MobileApplicationDeregistration.class);

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "deregisterMobileApplicationForRegisteredUser");

                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                piUsername.name = "portalUsername";
                piUsername.type = PropertyInfo.STRING_CLASS;
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "portalPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);

                PropertyInfo mobileDeviceIdPI = new PropertyInfo();
                mobileDeviceIdPI.namespace = "";
                mobileDeviceIdPI.name = "mobileDeviceId";
                mobileDeviceIdPI.type = PropertyInfo.INTEGER_CLASS;
                mobileDeviceIdPI.setValue(mobileDeviceId);
                mainSoap.addProperty(mobileDeviceIdPI);

                PropertyInfo registrationRequestPi = new PropertyInfo();
                registrationRequestPi.namespace = "";
                registrationRequestPi.name = "mobileApplicationDeregistrationRequest";
                registrationRequestPi.type = MobileApplicationDeregistration.class;
                registrationRequestPi.setValue(deregistration);
                mainSoap.addProperty(registrationRequestPi);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // The mobileApplicationDeregistrationResponse element of the reply is decoded into
                // MobileApplicationDeregistrationResponse.
                return getResult(
                        MobileApplicationDeregistrationResponse.class,
                        object,
                        "mobileApplicationDeregistrationResponse",
                        envelope);
            }

            @Override
            public Response<MobileApplicationDeregistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Asynchronous wrapper for application deregistration; every input is passed to the processor
     * factory as given.
     */
    @SuppressWarnings("unused")
    private void deregisterMobileApplicationForRegisteredUser(String username, String password, Integer mobileDeviceId, MobileApplicationDeregistration deregistration, Response<MobileApplicationDeregistrationResponse> callback) {
        executeAsyncRequest(deregisterMobileApplicationForRegisteredUserProcessor(username, password, mobileDeviceId, deregistration, callback), "deregisterMobileApplicationForRegisteredUser");

    }

    /**
     * Builds the processor that lists a portal user's devices, sending the brand with the
     * credentials; the brand is read from the context once, when the processor is created.
     * loginUser reuses this processor synchronously with a null callback.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices> getMobileDevicesForRegisteredUserProcessor(final String username, final String password, Response<MobileDevices> callback) {
        final String brand = getBrandType(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "getMobileDevicesForRegisteredUser");

                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                piUsername.name = "portalUsername";
                piUsername.type = PropertyInfo.STRING_CLASS;
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "portalPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);

                PropertyInfo piBrand = new PropertyInfo();
                piBrand.namespace = "";
                piBrand.name = "brand";
                piBrand.type = PropertyInfo.STRING_CLASS;
                piBrand.setValue(brand);
                mainSoap.addProperty(piBrand);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // The expected reply element here follows the operation name, unlike the
                // registration calls, and is decoded into MobileDevices, which loginUser iterates
                // as a collection of MobileDevice.
                return getResult(
                        MobileDevices.class,
                        object,
                        "getMobileDevicesForRegisteredUserResponse",
                        envelope);
            }

            @Override
            public Response<MobileDevices> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Asynchronous device listing; the caller supplies portal credentials explicitly.
     */
    void getMobileDevicesForRegisteredUser(String username, String password, Response<MobileDevices> callback) {
        executeAsyncRequest(getMobileDevicesForRegisteredUserProcessor(username, password, callback), "getMobileDevicesForRegisteredUser");
    }

    /**
     * Builds the processor that registers this application without portal credentials: the body
     * carries only the RegistrationRequest filled from the context when this method runs. Both the
     * asynchronous and the synchronous anonymous entry points below use it.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> registerMobileApplicationForAnonymousUserProcessor(Response<MobileApplicationRegistration> callback) {
        final RegistrationRequest registrationRequest = createMobileApplicationRegistrationRequest();
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping(
                        "",
                        "registrationRequest",
                        RegistrationRequest.class);

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "registerMobileApplicationForAnonymousUser");

                envelope.bodyOut = mainSoap;
                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo registrationRequestPi = new PropertyInfo();
                registrationRequestPi.namespace = "";
                registrationRequestPi.name = "registrationRequest";
                registrationRequestPi.type = RegistrationRequest.class;
                registrationRequestPi.setValue(registrationRequest);
                mainSoap.addProperty(registrationRequestPi);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // Decoded like the registered-user variant, from the registrationResponse element
                // into MobileApplicationRegistration.
                return getResult(
                        MobileApplicationRegistration.class,
                        object,
                        "registrationResponse",
                        envelope);
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                return callback;
            }

        };
    }

    /**
     * Asynchronous anonymous registration; the result is delivered to callback.
     */
    private void registerMobileApplicationForAnonymousUser(Response<MobileApplicationRegistration> callback) {
        executeAsyncRequest(
                registerMobileApplicationForAnonymousUserProcessor(callback),
                "registerMobileApplicationForAnonymousUser");
    }

    /**
     * Runs the anonymous registration on the calling thread through executeBasicAuthRequestSync
     * and returns its result as a plain Object; the processor gets a null callback, so nothing is
     * notified and the caller has to inspect the returned value.
     */
    public <T> Object registerMobileApplicationForAnonymousUserSync() {
        return executeBasicAuthRequestSync(registerMobileApplicationForAnonymousUserProcessor(null), "registerMobileApplicationForAnonymousUser");
    }

    /**
     * Snapshots the application and device details that each application registration sends:
     * application type, app version, brand, country and language codes, serial number,
     * manufacturer, model and platform. Every value is read from the context at call time; the
     * platform version is turned into text with String.valueOf before it is set.
     */
    private RegistrationRequest createMobileApplicationRegistrationRequest() {
        RegistrationRequest registrationRequest = new RegistrationRequest();
        registrationRequest.setMobileApplication(getApplicationType(context));
        registrationRequest.setApplicationVersion(ApplicationInfo.getAppVersion(context));
        registrationRequest.setBrand(getBrandType(context));
        registrationRequest.setCountryAlpha(DeviceInfo.getCountryAlpha2(context));
        registrationRequest.setSerialNumber(DeviceInfo.getSerialNumber(context));
        registrationRequest.setLanguageAlpha(DeviceInfo.getLanguageAlpha2(context));
        registrationRequest.setManufacturer(DeviceInfo.getManufacturer(context));
        registrationRequest.setModel(DeviceInfo.getModel(context));
        registrationRequest.setPlatformVersion(String.valueOf(ApplicationInfo.getPlatformVersion(context)));
        registrationRequest.setPlatform(ApplicationInfo.getPlatform(context));
        return registrationRequest;
    }

    /**
     * Builds the processor that registers this device for a portal user. The
     * MobileDeviceRegistrationRequest is filled from the context here and serialized under
     * mobileDeviceRegistrationRequest; loginUser calls this only when no listed device matches the
     * local serial number.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse> registerMobileDeviceForRegisteredUserProcessor(final String username, final String password, Response<MobileDeviceRegistrationResponse> callback) {
        final MobileDeviceRegistrationRequest mobileDeviceRegistrationRequest = new MobileDeviceRegistrationRequest();
        mobileDeviceRegistrationRequest.setBrand(getBrandType(context));
        mobileDeviceRegistrationRequest.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
        mobileDeviceRegistrationRequest.setPhoneName(DeviceInfo
                .getPhoneName(context));
        // The phone number is left null, so this request identifies the device by brand, country,
        // phone name and serial number only.
        mobileDeviceRegistrationRequest.setPhoneNumber(null);
        mobileDeviceRegistrationRequest.setSerialNumber(DeviceInfo.getSerialNumber(context));

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping(
                        "",
                        "mobileDeviceRegistrationRequest",
                        MobileDeviceRegistrationRequest.class);

                SoapObject mainSoap = new SoapObject(
                        "http://registration.open.mobile.server.vendor.example/",
                        "registerMobileDeviceForRegisteredUser");

                envelope.setOutputSoapObject(mainSoap);

                PropertyInfo piUsername = new PropertyInfo();
                piUsername.namespace = "";
                piUsername.name = "portalUsername";
                piUsername.type = PropertyInfo.STRING_CLASS;
                piUsername.setValue(username);
                mainSoap.addProperty(piUsername);

                PropertyInfo piPassword = new PropertyInfo();
                piPassword.namespace = "";
                piPassword.name = "portalPassword";
                piPassword.type = PropertyInfo.STRING_CLASS;
                piPassword.setValue(password);
                mainSoap.addProperty(piPassword);

                PropertyInfo registrationRequestPi = new PropertyInfo();
                registrationRequestPi.namespace = "";
                registrationRequestPi.name = "mobileDeviceRegistrationRequest";
                registrationRequestPi.type = MobileDeviceRegistrationRequest.class;
                registrationRequestPi.setValue(mobileDeviceRegistrationRequest);
                mainSoap.addProperty(registrationRequestPi);
                envelope.bodyOut = mainSoap;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object object) {
                // The mobileDeviceRegistrationResponse element becomes a
                // MobileDeviceRegistrationResponse, whose getMobileDeviceId feeds the application
                // registration in loginUser.
                return getResult(
                        MobileDeviceRegistrationResponse.class,
                        object,
                        "mobileDeviceRegistrationResponse",
                        envelope);
            }

            @Override
            public Response<MobileDeviceRegistrationResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Asynchronous device registration with explicit portal credentials.
     */
    void registerMobileDeviceForRegisteredUser(String username, String password, Response<MobileDeviceRegistrationResponse> callback) {
        executeAsyncRequest(registerMobileDeviceForRegisteredUserProcessor(username, password, callback), "registerMobileDeviceForRegisteredUser");
    }

    /**
     * Logs a portal user in by making sure this device and this application are both registered,
     * running each SOAP call one after another on an AsyncTask background thread and posting one
     * ServiceResult<LoginResponse> to callback at the end. The callback receives null when a step
     * yields no ServiceResult or the device registration reply is empty, and an error result when
     * a step answers with a status other than 200.
     */
    void loginUser(final String username, final String password, final Response<LoginResponse> callback) {
        AsyncTask<Void, Void, ServiceResult<LoginResponse>> task = new AsyncTask<Void, Void, ServiceResult<LoginResponse>>() {
            @Override
            protected ServiceResult<LoginResponse> doInBackground(Void... voids) {
                // Read once per login; a null serial number matches no listed device, so the flow
                // then always falls through to registering a new device.
                final String serialNumber = DeviceInfo.getSerialNumber(context);
                RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices> p =
                        getMobileDevicesForRegisteredUserProcessor(username, password, null);

                // executeSyncRequest returns Object, hence the unchecked cast; it runs on this
                // background thread, so the requests are strictly sequential.
                ServiceResult<MobileDevices> result = (ServiceResult<MobileDevices>) executeSyncRequest(p, "getMobileDevicesForRegisteredUser");

                if (result == null) {
                    return null;
                }

                // Any non-200 status stops the login here; for example, a 401 answer to the
                // listing reaches the callback as a result with status 401, the copied fault
                // details and no LoginResponse.
                if (result.getHttpStatus() != 200) {
                    return getErrorResult(result);
                }

                MobileDevices mobileDevices = (MobileDevices) result.getResult();

                if (mobileDevices != null) {
                    // The first device whose serial number equals the local one wins; its id is
                    // used for the application registration and no new device is created.
                    for (MobileDevice mobileDevice : mobileDevices) {
                        String sn = mobileDevice.getSerialNumber();
                        if (serialNumber != null && serialNumber.equals(sn)) {
                            return loginUserRegisterApplication(username, password, mobileDevice.getId(), callback);
                        }
                    }
                }

                // No device with this serial number is registered yet, so register it first
                RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse> r =
                        registerMobileDeviceForRegisteredUserProcessor(username, password, null);

                // Same synchronous pattern as the listing call: null aborts with null, 200
                // continues, any other status becomes an error result.
                ServiceResult<MobileDeviceRegistrationResponse> ref = (ServiceResult<MobileDeviceRegistrationResponse>) executeSyncRequest(r, "registerMobileDeviceForRegisteredUser");

                if (ref == null) {
                    return null;
                }

                if (ref.getHttpStatus() == 200) {
                    MobileDeviceRegistrationResponse mdr = ref.getResult();
                    if (mdr == null) {
                        return null;
                    }

                    // The id the server assigned to the newly registered device is used for the
                    // application registration, ending on the same path as a matched device.
                    return loginUserRegisterApplication(username, password, mdr.getMobileDeviceId(), callback);
                } else {
                    return getErrorResult(ref);
                }
            }

            @Override
            protected void onPostExecute(ServiceResult<LoginResponse> loginResponseServiceResult) {
                if (callback != null) {
                    callback.onFinished(loginResponseServiceResult);
                }
            }
        };

        task.execute();
    }

    /**
     * Static and raw-typed so one helper can turn a failed ServiceResult of any payload type into
     * a result the login task can return as ServiceResult<LoginResponse>. Status, complete server
     * fault string, SOAP fault, user message and update level are copied; the payload is set to
     * null because it belongs to the other type.
     */
    private static ServiceResult getErrorResult(ServiceResult result) {
        ServiceResult errorResult = new ServiceResult<>();
        errorResult.setHttpStatus(result.getHttpStatus());
        errorResult.setResult(null);
        errorResult.setCompleteServerFaultString(result.getCompleteServerFaultString());
        errorResult.setSoapFault(result.getSoapFault());
        errorResult.setUserMessage(result.getUserMessage());
        errorResult.setUpdateLevel(result.getUpdateLevel());
        return errorResult;
    }

    /**
     * Last login step: registers this application on mobileDeviceId synchronously and wraps the
     * outcome in a ServiceResult<LoginResponse>. Returns null when the request yields no result;
     * on status 200 the LoginResponse holds the MobileApplicationRegistration and a null device
     * list; otherwise status, SOAP fault, user message and update level are copied, but not the
     * complete server fault string that getErrorResult carries.
     */
    private ServiceResult<LoginResponse> loginUserRegisterApplication(
            String username,
            String password,
            int mobileDeviceId,
            Response<LoginResponse> response) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> r =
                registerMobileApplicationForRegisteredUserProcessor(username, password, mobileDeviceId, null);

        // The processor got a null callback because the result is consumed here rather than
        // delivered; the cast is unchecked for the same reason as in loginUser.
        ServiceResult<MobileApplicationRegistration> result = (ServiceResult<MobileApplicationRegistration>) executeSyncRequest(r, "registerMobileApplicationForRegisteredUser");

        if (result == null) {
            return null;
        } else if (result.getHttpStatus() == 200) {
            // The decoded registration is wrapped as returned, without a null check.
            MobileApplicationRegistration mar = result.getResult();

            ServiceResult<LoginResponse> sr = new ServiceResult<>();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setMobileApplicationRegistration(mar);
            // Only the registration is returned to the caller, not the device list.
            loginResponse.setMobileDevices(null);
            sr.setResult(loginResponse);
            sr.setHttpStatus(result.getHttpStatus());
            // The update level is forwarded on success too, as in the error branch.
            sr.setUpdateLevel(result.getUpdateLevel());

            return sr;
        } else {
            ServiceResult<LoginResponse> sl = new ServiceResult<>();
            sl.setHttpStatus(result.getHttpStatus());
            sl.setSoapFault(result.getSoapFault());
            sl.setUserMessage(result.getUserMessage());
            sl.setUpdateLevel(result.getUpdateLevel());
            return sl;
        }
    }
}
