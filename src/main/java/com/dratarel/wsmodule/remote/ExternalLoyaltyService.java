/*
 * Builds SOAP calls for the two operations of the external loyalty web service and hands them to
 * the request machinery inherited from ServiceManager. The first operation fetches a loyalty
 * card's external coupons; the second switches one coupon's active state. Each package-private
 * entry method wraps its arguments in an anonymous RequestProcessor and passes it, with the SOAP
 * method name, to executeAsyncRequest. The processor supplies, on request, the envelope to send,
 * the conversion of the raw reply into a model object, and the callback for that object. Loyalty,
 * in the same package, calls both entry methods.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Service used to communicate with external loyalty system
 * 
 */
public class ExternalLoyaltyService extends ServiceManager {

    /** Namespace of the external loyalty web service **/
    private static final String EXTERNALLOYALTY_MOBILE_SERVICE = "http://externalloyalty.mobile.server.vendor.example/";

    /** Method names inside external loyalty service */
    private static final String  GET_EXTERNAL_COUPONS_METHOD               = "getExternalCoupons";
  
    private static final String ACTIVATE_EXTERNAL_COUPONS_METHOD = "activateExternalCoupons";

    /**
     * Passes the context and the external loyalty service identifier up to ServiceManager; this
     * class keeps no state of its own beyond the constants.
     */
    public ExternalLoyaltyService(Context context) {
        super(context, ServicesConstant.EXTERNAL_LOYALTY_SERVICE);
    }

    /**
     * Only captures the card id and callback in a processor; building the processor sends nothing,
     * the envelope is created later when getSoapEnvelope is called.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ExternalCoupons> getExternalCouponsProcessor(
            final int customerLoyaltyCardId, final Response<ExternalCoupons> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ExternalCoupons>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject call = new SoapObject(EXTERNALLOYALTY_MOBILE_SERVICE,
                        GET_EXTERNAL_COUPONS_METHOD);
                // The SoapObject is attached to the envelope before its parameter is added; this
                // works because the envelope holds the same object, not a copy of it.
                envelope.setOutputSoapObject(call);

                PropertyInfo customerLoyaltyCardIdInfo = new PropertyInfo();
                customerLoyaltyCardIdInfo.namespace = "";
                customerLoyaltyCardIdInfo.name = "customerLoyaltyCardId";
                customerLoyaltyCardIdInfo.type = PropertyInfo.STRING_CLASS;
                customerLoyaltyCardIdInfo.setValue(customerLoyaltyCardId);
                call.addProperty(customerLoyaltyCardIdInfo);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Maps the raw reply to ExternalCoupons through the inherited getResult, naming
                // externalCoupons as the element to read.
                return getResult(ExternalCoupons.class, result, "externalCoupons", envelope);
            }

            @Override
            public Response<ExternalCoupons> getCallback() {
                return callback;
            }
        };
    }

    void getExternalCoupons(int customerLoyaltyCardId, Response<ExternalCoupons> callback) {
        // The method name goes to executeAsyncRequest separately from the one inside the envelope,
        // so keep both equal when renaming the operation.
        executeAsyncRequest(getExternalCouponsProcessor(customerLoyaltyCardId, callback), GET_EXTERNAL_COUPONS_METHOD);
    }

    
    /**
     * Unlike the fetch, the card id here is a nullable Integer, and a boolean selects the state to
     * set for the coupon named by couponId.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse> activateExternalCouponProcessor(
            final String couponId, final Integer customerLoyaltyCardId, final boolean activate, final Response<ActivateExternalCouponsResponse> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject call = new SoapObject(EXTERNALLOYALTY_MOBILE_SERVICE,
                        ACTIVATE_EXTERNAL_COUPONS_METHOD);
                envelope.setOutputSoapObject(call);

                // Parameters are added in a fixed order, couponId, customerLoyaltyCardId, active;
                // ksoap2 writes properties in insertion order, so reordering these changes the
                // request body.
                PropertyInfo couponIdInfo = new PropertyInfo();
                couponIdInfo.namespace = "";
                couponIdInfo.name = "couponId";
                couponIdInfo.type = PropertyInfo.STRING_CLASS;
                couponIdInfo.setValue(couponId);
                call.addProperty(couponIdInfo);
                
                PropertyInfo customerLoyaltyCardIdInfo = new PropertyInfo();
                customerLoyaltyCardIdInfo.namespace = "";
                customerLoyaltyCardIdInfo.name = "customerLoyaltyCardId";
                // This parameter is declared with the integer class, and setValue stores the
                // Integer as given, null included.
                customerLoyaltyCardIdInfo.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdInfo.setValue(customerLoyaltyCardId);
                call.addProperty(customerLoyaltyCardIdInfo);

                PropertyInfo activeInfo = new PropertyInfo();
                activeInfo.namespace = "";
                activeInfo.name = "active";
                activeInfo.type = PropertyInfo.BOOLEAN_CLASS;
                // The primitive flag is boxed to Boolean and sent under the name active.
                activeInfo.setValue(activate);
                call.addProperty(activeInfo);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads the activateExternalCouponsResponse element into
                // ActivateExternalCouponsResponse through the same inherited getResult used by the
                // fetch.
                return getResult(ActivateExternalCouponsResponse.class, result, "activateExternalCouponsResponse", envelope);
            }

            @Override
            public Response<ActivateExternalCouponsResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Singular name, though Loyalty exposes it as activateExternalCoupons; one call carries
     * exactly one couponId.
     */
    void activateExternalCoupon(String couponId, Integer customerLoyaltyCardId, boolean activate, Response<ActivateExternalCouponsResponse> callback) {
        executeAsyncRequest(activateExternalCouponProcessor(couponId, customerLoyaltyCardId, activate, callback),
                ACTIVATE_EXTERNAL_COUPONS_METHOD);
    }


}
