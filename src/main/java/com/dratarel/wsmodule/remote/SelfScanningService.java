/*
 * Sends one getSelfScanningInfo SOAP request for a retailer country: getSelfScanningInfo builds a
 * RequestProcessor and hands it to executeAsyncRequest under that operation name. The processor
 * wraps the retailer country ID together with the device's country and language codes in a
 * SelfScanningInfoRequest and sends it as a single property. It then maps the
 * selfScanningInfoResponse reply element to a SelfScanningInfoResponse, which is delivered through
 * the caller's callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoRequest;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Implementation of the SelfScanningService.
 */
class SelfScanningService extends ServiceManager {

    /**
     * Binds this manager to the SELF_SCANNING_SERVICE constant, which the ServiceManager
     * superclass receives along with the context.
     */
    SelfScanningService(Context context) {
        super(context, ServicesConstant.SELF_SCANNING_SERVICE);
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse> getSelfScanningInfoProcessor(
            final Integer retailerCountryId, final Response<SelfScanningInfoResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope;
                envelope = createEnvelope();
                // Maps the request element name to its class so the envelope can serialize the
                // wrapper property added below.
                envelope.addMapping("", "selfScanningInfoRequest", SelfScanningInfoRequest.class);
                SoapObject request;
                request = new SoapObject("http://soap.vendor.example/client/mobile/selfscanning/01.00.00/",
                        "getSelfScanningInfo");
                envelope.setOutputSoapObject(request);

                // The wrapper and its MobileContext are built fresh on every getSoapEnvelope call,
                // so country and language are read from the device when the envelope is built, not
                // when the processor is created.
                SelfScanningInfoRequest infoRequest = new SelfScanningInfoRequest();
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                infoRequest.setMobileContext(mobileContext);
                // retailerCountryId is an Integer and is stored exactly as given, null included;
                // no substitution is made for it.
                infoRequest.setRetailerCountryId(retailerCountryId);

                PropertyInfo requestProp;
                requestProp = new PropertyInfo();
                requestProp.namespace = "";
                requestProp.name = "selfScanningInfoRequest";
                requestProp.type = SelfScanningInfoRequest.class;
                // infoRequest is always newly created here and so never null, so the property
                // needs no NullSkip substitution of the kind the registration requests use.
                requestProp.setValue(infoRequest);
                request.addProperty(requestProp);
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object object) {
                return getResult(SelfScanningInfoResponse.class, object,
                        "selfScanningInfoResponse", envelope);
            }

            @Override
            public Response<SelfScanningInfoResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Requests the self scanning information for the given retailer country.
     *
     * @param retailerCountryId ID of the retailer country.
     * @param callback          The callback to receive the response after the request is finished.
     */
    void getSelfScanningInfo(final Integer retailerCountryId, final Response<SelfScanningInfoResponse> callback) {
        executeAsyncRequest(getSelfScanningInfoProcessor(retailerCountryId, callback),
                "getSelfScanningInfo");
    }

}
