/*
 * Requests shopping tokens and shopping cancel tokens from the shopping service over SOAP. Two
 * entry points build a requestShoppingToken call: one passes the raw pin through encryptAES, and
 * the other places the supplied pin hash as it is. A third builds requestShoppingCancelToken from
 * a receipt id, a POS transaction id, or both. Each wraps its arguments in an anonymous
 * RequestProcessor that is handed to executeAsyncRequest. In each, getSoapEnvelope sends a
 * MobileContext plus one request object, processResult maps the reply to ShoppingToken through
 * getResult, and getCallback returns the caller's Response.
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
import com.dratarel.wsmodule.models.mobileshoppingservice.MobilePaymentProviderTenderRegistrationRequirement;
import com.dratarel.wsmodule.models.mobileshoppingservice.ReceiptIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.RetailerPOSTransactionIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingCancelTokenRequest;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingTokenRequest;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * MobileShoppingService implements web services from MobileShoppingService
 * <p/>
 * Methods:
 * 1. requestShoppingCancelToken
 * 2. requestShoppingToken
 */
class MobileShoppingService extends ServiceManager {

    /**
     * Binds this service to MOBILE_SHOPPING_SERVICE through the ServiceManager constructor, which
     * also receives the context.
     */
    MobileShoppingService(Context context) {
        super(context, ServicesConstant.MOBILE_SHOPPING_SERVICE);
    }

    /**
     * Method requestShoppingToken
     *
     * @param retailerShop
     * @param paymentProviderTender
     * @param pin
     * @param paymentMetaData
     * @param callback
     */
    void requestShoppingToken(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String pin,
                              String paymentMetaData, Response<ShoppingToken> callback) {
        // Any of the four inputs before the callback may be null; the processor decides from them
        // which parts of the request to fill.
        executeAsyncRequest(requestShoppingTokenProcessor(retailerShop, paymentProviderTender, pin, paymentMetaData,
                callback), "requestShoppingToken");
    }

    /**
     * The outer method's pin arrives here as pin and its paymentMetaData as metaData. Both stay
     * captured with the shop and tender until getSoapEnvelope runs.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenProcessor(final RetailerShop
                                                                                                                     retailerShop,
                                                                                                             final PaymentProviderTender
                                                                                                                     paymentProviderTender,
                                                                                                             final String pin, final String
                                                                                                                     metaData, final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers MobileContext under the empty namespace and the name mobileContext,
                // matching the first property added further down.
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject request = new SoapObject("http://shopping.mobile.serverapp.example/", "requestShoppingToken");
                envelope.setOutputSoapObject(request);
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty;

                // The registration requirement stays null unless both a tender and a pin are
                // given. A tender with a null pin, or a pin with no tender, sends a
                // ShoppingTokenRequest without a requirement.
                MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement = null;
                if (paymentProviderTender != null && pin != null) {
                    mobilePaymentProviderTenderRegistrationRequirement = new MobilePaymentProviderTenderRegistrationRequirement();
                    // Provider, tender, user identifier and retailer country id are copied field
                    // by field from the tender at envelope build time.
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentTender(paymentProviderTender.getPaymentTender());
                    mobilePaymentProviderTenderRegistrationRequirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                    mobilePaymentProviderTenderRegistrationRequirement.setRetailerCountryId(
                            paymentProviderTender.getRetailerCountryId());
                    // The pin goes through encryptAES from ServiceManager before it is stored as
                    // the payment pin; the pin-hash builder below has no such step.
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentPin(encryptAES(pin));
                    // metaData is set only inside this branch, so metadata passed without both a
                    // tender and a pin is not sent.
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentMetaData(metaData);
                }

                // The shop id is set only for a non-null shop. The requirement is set in every
                // case, null included, so a call with no shop and no pin sends an empty
                // ShoppingTokenRequest.
                ShoppingTokenRequest shoppingTokenRequest = new ShoppingTokenRequest();
                if (retailerShop != null) {
                    shoppingTokenRequest.setRetailerShopId(retailerShop.getId());
                }
                shoppingTokenRequest.setMobilePaymentProviderTenderRegistrationRequirement(
                        mobilePaymentProviderTenderRegistrationRequirement);

                // Properties are added in this order, mobileContext then shoppingTokenRequest, so
                // the request lists them in that order.
                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "shoppingTokenRequest";
                inputProperty.type = ShoppingTokenRequest.class;
                inputProperty.setValue(shoppingTokenRequest);
                request.addProperty(inputProperty);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // The reply is read under the key shoppingToken into a ShoppingToken.
                return MobileShoppingService.this.getResult(ShoppingToken.class, obj, "shoppingToken", soapEnvelope);
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Uses the same operation name as requestShoppingToken. Both methods send a
     * requestShoppingToken request and differ only in how the payment pin field is filled.
     */
    void requestShoppingTokenWithPinHash(RetailerShop retailerShop, PaymentProviderTender paymentProviderTender, String pin,
                                         String paymentMetaData, Response<ShoppingToken> callback) {
        executeAsyncRequest(requestShoppingTokenWithPinHashProcessor(retailerShop, paymentProviderTender, pin, paymentMetaData,
                callback), "requestShoppingToken");
    }

    /**
     * The third argument is named pinHash here; it receives the value the outer method calls pin.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenWithPinHashProcessor(
            final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pinHash,
            final String metaData, final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject request = new SoapObject("http://shopping.mobile.serverapp.example/", "requestShoppingToken");
                envelope.setOutputSoapObject(request);
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty;

                MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement = null;
                // Same rule as the other builder: a requirement is created only when both the
                // tender and pinHash are non-null.
                if (paymentProviderTender != null && pinHash != null) {
                    mobilePaymentProviderTenderRegistrationRequirement = new MobilePaymentProviderTenderRegistrationRequirement();
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentTender(paymentProviderTender.getPaymentTender());
                    mobilePaymentProviderTenderRegistrationRequirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                    mobilePaymentProviderTenderRegistrationRequirement.setRetailerCountryId(
                            paymentProviderTender.getRetailerCountryId());
                    // pinHash is stored directly as the payment pin without encryptAES, so
                    // whatever the caller passes is sent in that field as is.
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentPin(pinHash);
                    mobilePaymentProviderTenderRegistrationRequirement.setPaymentMetaData(metaData);
                }

                ShoppingTokenRequest shoppingTokenRequest = new ShoppingTokenRequest();
                if (retailerShop != null) {
                    shoppingTokenRequest.setRetailerShopId(retailerShop.getId());
                }
                shoppingTokenRequest.setMobilePaymentProviderTenderRegistrationRequirement(
                        mobilePaymentProviderTenderRegistrationRequirement);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "shoppingTokenRequest";
                inputProperty.type = ShoppingTokenRequest.class;
                inputProperty.setValue(shoppingTokenRequest);
                request.addProperty(inputProperty);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // Reads the reply under the same shoppingToken key as the encrypted-pin variant.
                return MobileShoppingService.this.getResult(ShoppingToken.class, obj, "shoppingToken", soapEnvelope);
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Method requestShoppingCancelToken
     *
     * @param receiptId
     * @param retailerPOSTransactionId
     * @param callback
     */
    void requestShoppingCancelToken(Integer receiptId, Integer retailerPOSTransactionId,
                                    Response<ShoppingToken> callback) {
        // Either id may be null; the processor adds an identifier only for each id that is
        // present.
        executeAsyncRequest(requestShoppingCancelTokenProcessor(receiptId, retailerPOSTransactionId, callback),
                "requestShoppingCancelToken");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingCancelTokenProcessor(final Integer
                                                                                                                            receiptId,
                                                                                                                    final Integer
                                                                                                                            retailerPOSTransactionId,
                                                                                                                    final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                /* Create a SOAP envelope for the request */
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);

                SoapObject request = new SoapObject("http://shopping.mobile.serverapp.example/", "requestShoppingCancelToken");
                envelope.setOutputSoapObject(request);
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                PropertyInfo inputProperty;
                // The cancel request gets a ReceiptIdentifier only when receiptId is set and a
                // RetailerPOSTransactionIdentifier only when retailerPOSTransactionId is set. For
                // example, receiptId 5 with a null POS id sends only the receipt identifier, and
                // two nulls send an empty ShoppingCancelTokenRequest.
                ShoppingCancelTokenRequest shoppingCancelTokenRequest = new ShoppingCancelTokenRequest();
                if (receiptId != null) {
                    ReceiptIdentifier receiptIdentifier = new ReceiptIdentifier();
                    receiptIdentifier.setReceiptId(receiptId);
                    shoppingCancelTokenRequest.setReceiptIdentifier(receiptIdentifier);
                }
                if (retailerPOSTransactionId != null) {
                    RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier = new RetailerPOSTransactionIdentifier();
                    retailerPOSTransactionIdentifier.setRetailerPOSTransactionId(retailerPOSTransactionId);
                    shoppingCancelTokenRequest.setRetailerPOSTransactionIdentifier(retailerPOSTransactionIdentifier);
                }
                // mobileContext is added first and shoppingCancelTokenRequest second, the same
                // layout as the token requests.
                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "mobileContext";
                inputProperty.type = MobileContext.class;
                inputProperty.setValue(mobileContext);
                request.addProperty(inputProperty);

                inputProperty = new PropertyInfo();
                inputProperty.namespace = "";
                inputProperty.name = "shoppingCancelTokenRequest";
                inputProperty.type = ShoppingCancelTokenRequest.class;
                inputProperty.setValue(shoppingCancelTokenRequest);
                request.addProperty(inputProperty);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object obj) {
                // The reply is read under the key shoppingCancelToken, but into the same
                // ShoppingToken type as the token calls.
                return MobileShoppingService.this.getResult(ShoppingToken.class, obj, "shoppingCancelToken", soapEnvelope);
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }
        };
    }
}
