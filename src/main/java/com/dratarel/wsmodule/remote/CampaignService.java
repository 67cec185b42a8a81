/*
 * Builds and sends campaign SOAP operations for coupons and gift certificates on top of the
 * inherited ServiceManager plumbing. Each package-level method wraps its arguments in an anonymous
 * RequestProcessor and passes it, with an operation name string, to the inherited
 * executeAsyncRequest. The methods that take a RetailerShop do this only after isValidShop returns
 * true. Each processor builds a fresh envelope in getSoapEnvelope, usually by appending named
 * properties to a SoapObject in a fixed order. It converts the reply in processResult, through the
 * inherited getResult and a response key, and returns the caller's callback from getCallback. The
 * class declares no fields, so all per-request data lives in the final parameters the processors
 * capture.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

class CampaignService extends ServiceManager {

    /**
     * Passes ServicesConstant.CAMPAIGN_SERVICE to ServiceManager, which sets this instance up for
     * the campaign service rather than another one.
     */
    CampaignService(Context context) {
        super(context, ServicesConstant.CAMPAIGN_SERVICE);
    }

    // <editor-fold defaultstate="collapsed" desc="NotifyCouponVisited">
    // region method - getNotifyCouponVisitedProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyCouponVisitedProcessor(final RetailerShop currentShop,
                                                                                                      final Integer couponId,
                                                                                                      final Response<Void> callback) {
        // The anonymous processor captures the final parameters. A new envelope is created on
        // every getSoapEnvelope call, so no request state is shared between calls.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The server sees the element name notifyCouponViewed, not the Java method name
                // notifyCouponVisited. Keep this string in sync with the name passed to
                // executeAsyncRequest below.
                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "notifyCouponViewed");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set couponId on the request
                PropertyInfo piCouponId = new PropertyInfo();
                // An empty namespace leaves the child element without a namespace of its own,
                // unlike the operation element, which uses the campaign namespace.
                piCouponId.namespace = "";
                piCouponId.name = "couponId";
                piCouponId.type = PropertyInfo.INTEGER_CLASS;
                // couponId is set exactly as given, so a null id goes into the request as null. No
                // SoapPrimitive.NullSkip is substituted here.
                piCouponId.setValue(couponId);
                soapObj.addProperty(piCouponId);

                // 3. set currentRetailerShop on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                piShopId.name = "retailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // A null shop yields a null shop id here. A shop whose getId() returns null also
                // gives null. The list operations further down use NullSkip instead.
                piShopId.setValue(currentShop != null ? currentShop.getId() : null);
                soapObj.addProperty(piShopId);

                return envelope;
            }

            // Neither the envelope nor soapResult is read. A fresh Object is returned for a Void
            // operation, so no data is taken from the reply.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                return new Object();
            }

            // Returns the same callback instance that was handed to the factory method.
            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - notifyCouponVisited
    void notifyCouponVisited(RetailerShop retailerShop, Integer couponId, Response<Void> callback) {
        // If isValidShop returns false, no processor is built and no request is sent from here.
        if (isValidShop(retailerShop, callback)) {
            executeAsyncRequest(getNotifyCouponVisitedProcessor(retailerShop, couponId, callback),
                    "notifyCouponViewed");
        }
    }
    // endregion
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetGiftCertificateInfos">
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse> executeGetGiftCertificateInfos(final GetGiftCertificateInfos getGiftCertificateInfos,
                                                                                                                                 final Response<GetGiftCertificateInfosResponse> callback) {
        // The caller supplies the whole request object. This processor only registers its type and
        // uses it unchanged as the body.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Registers GetGiftCertificateInfos under the campaign namespace and the element
                // name getGiftCertificateInfos. The serializer uses this mapping to write that
                // object as the named element.
                envelope.addMapping("http://campaign.mobile.server.vendor.example/", "getGiftCertificateInfos", GetGiftCertificateInfos.class);

                // No properties are added here, so the caller's object alone decides what the
                // request contains.
                envelope.setOutputSoapObject(getGiftCertificateInfos);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The raw result is converted to GetGiftCertificateInfosResponse, with
                // getGiftCertificateInfosResponse as the key passed to getResult.
                return getResult(GetGiftCertificateInfosResponse.class, soapResult, "getGiftCertificateInfosResponse", envelope);
            }

            @Override
            public Response<GetGiftCertificateInfosResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * There is no shop argument and no isValidShop check; the request is always handed to
     * executeAsyncRequest. The name string passed is the same one used as the result key.
     */
    void getGiftCertificateInfos(GetGiftCertificateInfos getGiftCertificateInfos, Response<GetGiftCertificateInfosResponse> callback) {
        executeAsyncRequest(executeGetGiftCertificateInfos(getGiftCertificateInfos, callback),
                "getGiftCertificateInfosResponse");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetGiftCertificates">
    // region method - getGiftCertificatesProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates> getGiftCertificatesProcessor(final RetailerShop currentShop,
                                                                                                                        final RetailerShopIds retailerShopIds,
                                                                                                                        final Integer limit,
                                                                                                                        final Integer offset,
                                                                                                                        final Response<CampaignGiftCertificates> callback) {
        // Builds the paged gift-certificate list request. It appends five properties in this
        // order: countryAlpha2, currentRetailerShopId, retailerShopIds, limit and offset.
        // addProperty appends, so the elements appear in the request in that order.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The empty namespace here matches the empty namespace on the retailerShopIds
                // property below, so that property is serialized through the RetailerShopIds
                // mapping.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "getGiftCertificates");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set countryAlpha2 on the request
                PropertyInfo piCountry = new PropertyInfo();
                piCountry.namespace = "";
                piCountry.name = "countryAlpha2";
                piCountry.type = PropertyInfo.STRING_CLASS;
                // Example: a shop with country "DE" sends "DE". A null shop, or a shop whose
                // country is null, sends SoapPrimitive.NullSkip instead of a value.
                piCountry.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip);
                soapObj.addProperty(piCountry);

                // 3. Set currentRetailerShopId on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                piShopId.name = "currentRetailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // Both a null shop and a null id lead to NullSkip. A shop with id 12 sends 12.
                piShopId.setValue(currentShop != null && currentShop.getId() != null ? currentShop.getId() : SoapPrimitive.NullSkip);
                soapObj.addProperty(piShopId);

                // 4. Set retailerShopIds on the request
                PropertyInfo piRetailerShopIds = new PropertyInfo();
                piRetailerShopIds.namespace = "";
                piRetailerShopIds.name = "retailerShopIds";
                // VECTOR_CLASS marks the property as a list type. The RetailerShopIds mapping
                // registered above applies to the element named retailerShopIds.
                piRetailerShopIds.type = PropertyInfo.VECTOR_CLASS;
                // A null id list becomes NullSkip, the same substitution the ternaries above use
                // for other missing values.
                if(retailerShopIds == null) {
                    piRetailerShopIds.setValue(SoapPrimitive.NullSkip);
                } else {
                    piRetailerShopIds.setValue(retailerShopIds);
                }
                soapObj.addProperty(piRetailerShopIds);

                // 5. Set limit on the request
                PropertyInfo piLimit = new PropertyInfo();
                piLimit.namespace = "";
                piLimit.name = "limit";
                piLimit.type = PropertyInfo.INTEGER_CLASS;
                // Example: limit null and offset 20 send NullSkip for limit and 20 for offset.
                // Each of the two is checked on its own.
                piLimit.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                soapObj.addProperty(piLimit);

                // 6. Set offset on the request
                PropertyInfo piOffset = new PropertyInfo();
                piOffset.namespace = "";
                piOffset.name = "offset";
                piOffset.type = PropertyInfo.INTEGER_CLASS;
                piOffset.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                soapObj.addProperty(piOffset);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The result key is getGiftCertificatesResponse, while getGiftCertificates passes
                // the shorter getGiftCertificates to executeAsyncRequest.
                return getResult(CampaignGiftCertificates.class, soapResult, "getGiftCertificatesResponse", envelope);
            }

            @Override
            public Response<CampaignGiftCertificates> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - getGiftCertificates
    void getGiftCertificates(RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset, Response<CampaignGiftCertificates> callback) {
        // The request is sent only when isValidShop accepts the shop and callback.
        if (isValidShop(retailerShop, callback)) {
            // All five query values go to the processor unchanged. Null handling happens only when
            // the envelope is built.
            executeAsyncRequest(getGiftCertificatesProcessor(retailerShop, retailerShopIds, limit, offset, callback),
                    "getGiftCertificates");
        }
    }
    // endregion
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetGiftCertificate">
    // region method - getGiftCertificateProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate> getGiftCertificateProcessor(final RetailerShop currentShop,
                                                                                                                     final RetailerShopIds retailerShopIds,
                                                                                                                     final Integer giftCertificateId,
                                                                                                                     final Response<CampaignGiftCertificate> callback) {
        // Builds a single gift-certificate lookup. It appends giftCertificateId, retailerShopId
        // and retailerShopIds in that order, with retailerShopIds mapped the same way as in the
        // list request.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "getGiftCertificate");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set giftCertificateId on the request
                PropertyInfo piGiftCertificateId = new PropertyInfo();
                piGiftCertificateId.namespace = "";
                piGiftCertificateId.name = "giftCertificateId";
                piGiftCertificateId.type = PropertyInfo.INTEGER_CLASS;
                // The id is set without any null substitution, so a null giftCertificateId is sent
                // as null.
                piGiftCertificateId.setValue(giftCertificateId);
                soapObj.addProperty(piGiftCertificateId);

                // 3. Set currentRetailerShopId on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                // The element name here is retailerShopId, while the list requests use
                // currentRetailerShopId. Each operation uses its own name, so the two must not be
                // unified.
                piShopId.name = "retailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // A null shop yields null rather than NullSkip, the same as in the notify
                // requests.
                piShopId.setValue(currentShop != null ? currentShop.getId() : null);
                soapObj.addProperty(piShopId);

                // 4. Set retailerShopIds on the request
                PropertyInfo piRetailerShopIds = new PropertyInfo();
                piRetailerShopIds.namespace = "";
                piRetailerShopIds.name = "retailerShopIds";
                piRetailerShopIds.type = PropertyInfo.VECTOR_CLASS;
                // A null id list becomes NullSkip; otherwise the caller's RetailerShopIds is used
                // as the vector value.
                piRetailerShopIds.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                soapObj.addProperty(piRetailerShopIds);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The reply is converted to CampaignGiftCertificate under the key giftCertificate.
                // The same string is passed to executeAsyncRequest below.
                return getResult(CampaignGiftCertificate.class, soapResult, "giftCertificate", envelope);
            }

            @Override
            public Response<CampaignGiftCertificate> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - getGiftCertificate
    void getGiftCertificate(RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer giftCertificateId, Response<CampaignGiftCertificate> callback) {
        // If isValidShop rejects the shop, nothing is sent from here.
        if (isValidShop(retailerShop, callback)) {
            executeAsyncRequest(getGiftCertificateProcessor(retailerShop, retailerShopIds, giftCertificateId, callback),
                    "giftCertificate");
        }
    }
    // endregion
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="NotifyGiftCertificateViewed">
    // region method - getNotifyGiftCertificateViewedProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyGiftCertificateViewedProcessor(final RetailerShop currentShop,
                                                                                                               final Integer giftCertificateId,
                                                                                                               final Response<Void> callback) {
        // Same shape as the coupon-viewed notification: giftCertificateId, then retailerShopId,
        // with the reply discarded.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "notifyGiftCertificateViewed");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set giftCertificateId on the request
                PropertyInfo piGiftCertificateId = new PropertyInfo();
                piGiftCertificateId.namespace = "";
                piGiftCertificateId.name = "giftCertificateId";
                piGiftCertificateId.type = PropertyInfo.INTEGER_CLASS;
                // giftCertificateId is used as given, and null is not replaced.
                piGiftCertificateId.setValue(giftCertificateId);
                soapObj.addProperty(piGiftCertificateId);

                // 3. Set currentRetailerShopId on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                piShopId.name = "retailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // A null shop gives a null shop id, not NullSkip.
                piShopId.setValue(currentShop != null ? currentShop.getId() : null);
                soapObj.addProperty(piShopId);

                envelope.bodyOut = soapObj;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The reply is ignored, and a new Object is returned for this Void operation.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - notifyGiftCertificateViewed
    void notifyGiftCertificateViewed(RetailerShop retailerShop, Integer giftCertificateId, Response<Void> callback) {
        // The request is built and sent only when isValidShop returns true.
        if (isValidShop(retailerShop, callback)) {
            executeAsyncRequest(getNotifyGiftCertificateViewedProcessor(retailerShop, giftCertificateId, callback),
                    "notifyGiftCertificateViewed");
        }
    }
    // endregion
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetCoupons">
    // region method - getCouponsProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons> getCouponsProcessor(final RetailerShop currentShop,
                                                                                                     final RetailerShopIds retailerShopIds,
                                                                                                     final Integer limit,
                                                                                                     final Integer offset,
                                                                                                     final Response<CampaignCoupons> callback) {
        // Paged coupon list request with the same five properties, in the same order, as the
        // gift-certificate list. Its null handling differs in two places, noted below.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // This mapping pairs with the empty-namespace retailerShopIds property added
                // further down.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "getCoupons");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set countryAlpha2 on the request
                PropertyInfo piCountry = new PropertyInfo();
                piCountry.namespace = "";
                piCountry.name = "countryAlpha2";
                piCountry.type = PropertyInfo.STRING_CLASS;
                // Example: a shop with country "DE" sends "DE". A null shop or a null country
                // sends NullSkip.
                piCountry.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : SoapPrimitive.NullSkip);
                soapObj.addProperty(piCountry);

                // 3. Set currentRetailerShopId on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                piShopId.name = "currentRetailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // Only a null shop leads to NullSkip. A non-null shop whose getId() returns null
                // sends null, unlike getGiftCertificatesProcessor, which also checks the id.
                piShopId.setValue(currentShop != null ? currentShop.getId() : SoapPrimitive.NullSkip);
                soapObj.addProperty(piShopId);

                // 4. Set retailerShopIds on the request
                PropertyInfo piRetailerShopIds = new PropertyInfo();
                piRetailerShopIds.namespace = "";
                piRetailerShopIds.name = "retailerShopIds";
                piRetailerShopIds.type = PropertyInfo.VECTOR_CLASS;
                // retailerShopIds is passed as given, so null stays null here. The
                // gift-certificate list replaces null with NullSkip.
                piRetailerShopIds.setValue(retailerShopIds);
                soapObj.addProperty(piRetailerShopIds);

                // 5. Set limit on the request
                PropertyInfo piLimit = new PropertyInfo();
                piLimit.namespace = "";
                piLimit.name = "limit";
                piLimit.type = PropertyInfo.INTEGER_CLASS;
                // Example: limit 10 and offset null send 10 and NullSkip.
                piLimit.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
                soapObj.addProperty(piLimit);

                // 6. Set offset on the request
                PropertyInfo piOffset = new PropertyInfo();
                piOffset.namespace = "";
                piOffset.name = "offset";
                piOffset.type = PropertyInfo.INTEGER_CLASS;
                piOffset.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                soapObj.addProperty(piOffset);

                envelope.bodyOut = soapObj;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The reply is converted to CampaignCoupons under the key getCouponsResponse.
                return getResult(CampaignCoupons.class, soapResult, "getCouponsResponse", envelope);
            }

            @Override
            public Response<CampaignCoupons> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - getCoupons
    void getCoupons(RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset, Response<CampaignCoupons> callback) {
        // If isValidShop returns false, no processor is created and no request goes out.
        if (isValidShop(retailerShop, callback)) {
            executeAsyncRequest(getCouponsProcessor(retailerShop, retailerShopIds, limit, offset, callback),
                    "getCoupons");
        }
    }
    // endregion
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetCouponInfos">
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getCouponInfosProcessor(final String couponInfos,
                                                                                              final Response<Void> callback) {
        // The request body is the couponInfos string itself. No SoapObject is built and no
        // properties are added.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Maps the element getCouponInfos in the campaign namespace to the
                // GetGiftCertificateInfos class for the serializer.
                envelope.addMapping("http://campaign.mobile.server.vendor.example/", "getCouponInfos", GetGiftCertificateInfos.class);

                // The caller's string is used directly as the outgoing body object.
                envelope.setOutputSoapObject(couponInfos);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The reply is converted with the GetGiftCertificateInfosResponse class and the
                // key getCouponInfosResponse.
                return getResult(GetGiftCertificateInfosResponse.class, soapResult, "getCouponInfosResponse", envelope);
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * There is no shop argument, so no isValidShop check runs; the request is always handed to
     * executeAsyncRequest.
     */
    void getCouponInfos(String couponInfos, Response<Void> callback) {
        executeAsyncRequest(getCouponInfosProcessor(couponInfos, callback),
                "getCouponInfosResponse");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="GetCoupon">
    // region method - getCouponProcessor
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon> getCouponProcessor(final RetailerShop currentShop,
                                                                                                   final RetailerShopIds retailerShopIds,
                                                                                                   final Integer couponId,
                                                                                                   final Response<CampaignCoupon> callback) {
        // Single coupon lookup that appends couponId, retailerShopId and retailerShopIds in that
        // order. It mirrors getGiftCertificateProcessor.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // 1. Create the envelope
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject soapObj = new SoapObject("http://campaign.mobile.server.vendor.example/", "getCoupon");
                envelope.setOutputSoapObject(soapObj);

                // 2. Set couponId on the request
                PropertyInfo piCouponId = new PropertyInfo();
                piCouponId.namespace = "";
                piCouponId.name = "couponId";
                piCouponId.type = PropertyInfo.INTEGER_CLASS;
                // couponId is set without null substitution.
                piCouponId.setValue(couponId);
                soapObj.addProperty(piCouponId);

                // 3. Set currentRetailerShopId on the request
                PropertyInfo piShopId = new PropertyInfo();
                piShopId.namespace = "";
                piShopId.name = "retailerShopId";
                piShopId.type = PropertyInfo.INTEGER_CLASS;
                // A null shop yields a null shop id rather than NullSkip.
                piShopId.setValue(currentShop != null ? currentShop.getId() : null);
                soapObj.addProperty(piShopId);

                // 4. Set retailerShopIds on the request
                PropertyInfo piRetailerShopIds = new PropertyInfo();
                piRetailerShopIds.namespace = "";
                piRetailerShopIds.name = "retailerShopIds";
                piRetailerShopIds.type = PropertyInfo.VECTOR_CLASS;
                // A null id list becomes NullSkip; otherwise the caller's list is sent as the
                // vector.
                piRetailerShopIds.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                soapObj.addProperty(piRetailerShopIds);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object soapResult) {
                // The reply is converted to CampaignCoupon under the key coupon, the same string
                // passed to executeAsyncRequest below.
                return getResult(CampaignCoupon.class, soapResult, "coupon", envelope);
            }

            @Override
            public Response<CampaignCoupon> getCallback() {
                return callback;
            }
        };
    }
    // endregion

    // region method - getCoupon
    void getCoupon(RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer couponId, Response<CampaignCoupon> callback) {
        // The request is sent only when isValidShop accepts the shop and callback.
        if (isValidShop(retailerShop, callback)) {
            executeAsyncRequest(getCouponProcessor(retailerShop, retailerShopIds, couponId, callback),
                    "getCoupon");
        }
    }
    // endregion
    // </editor-fold>
}
