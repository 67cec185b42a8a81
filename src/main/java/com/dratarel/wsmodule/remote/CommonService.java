/*
 * Wraps one remote SOAP service. Each entry method builds a RequestProcessor for a single remote
 * operation and passes it to executeAsyncRequest, inherited from ServiceManager, together with
 * that operation's name. Every processor keeps the same three-part contract: getSoapEnvelope
 * builds a ksoap2 request in the common service namespace, processResult turns the response body
 * into the typed result, and getCallback returns the caller's Response. Arguments are captured as
 * final values when the processor is created, except where the envelope reads device settings
 * itself while it is being built. Apart from the inherited context, the class holds no state of
 * its own.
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
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageRequest;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.commonservice.ConfirmLegalInformationsRequest;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformationRequest;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductInfoResponse;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

class CommonService extends ServiceManager {

    /**
     * Binds this manager to the COMMON_SERVICE configuration. The context handed to the superclass
     * is later read through the inherited context field whenever the device country or language is
     * needed.
     */
    CommonService(Context context) {
        super(context, ServicesConstant.COMMON_SERVICE);
    }

    /**
     * The device country is read here, at call time, and frozen into the processor. The request
     * therefore carries the country that was current when the lookup was asked for, not when the
     * envelope is built. The second argument to executeAsyncRequest equals the operation name
     * given to the SoapObject below; the same holds for every entry method in this class, and the
     * two should be changed together.
     */
    void getProductInformation(String ean, final Response<ProductInfo> callback) {
        executeAsyncRequest(getProductInformationProcessor(DeviceInfo.getCountryAlpha2(context), ean, callback), "getProductInfo");
    }

    /**
     * Builds a processor that sends a country code and an EAN and maps the reply to ProductInfo.
     * Both strings go out as typed string properties; a null value is handed to the serializer
     * unchanged.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo> getProductInformationProcessor(final String countryAlpha2, final String ean, final Response<ProductInfo> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getProductInfo");
                envelope.setOutputSoapObject(request);

                // Properties get an empty namespace so they are written as unqualified child
                // elements, while only the operation element carries the service namespace. The
                // order of addProperty calls is the order of the elements in the request body,
                // here countryAlpha2 then ean.
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("ean");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(ean);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The reply is mapped through getResult with the key productInfo.
                // getProductByEANCode uses the same key but a different target class,
                // ProductInfoResponse, so the two share a response name but not a result type.
                return getResult(ProductInfo.class, responseBodyObject, "productInfo", response);
            }

            @Override
            public Response<ProductInfo> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Uploads a user-entered product name for an EAN, using the device country read at call time,
     * as getProductInformation does.
     */
    void submitProductInformation(String ean, String name, Response<ProductStatus> callback) {
        executeAsyncRequest(submitProductInformationProcessor(DeviceInfo.getCountryAlpha2(context), ean, name, callback), "uploadUserEANCode");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus> submitProductInformationProcessor(final String countryAlpha2, final String ean, final String name, final Response<ProductStatus> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "uploadUserEANCode");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("ean");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(ean);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("name");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(name);
                request.addProperty(pi);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<ProductStatus> getCallback() {
                return callback;
            }

            // Parses the reply by hand instead of through getResult, because only the single
            // status property is needed.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The cast assumes the response body is a SoapObject; any other body type throws a
                // ClassCastException here.
                SoapObject bodyChild = (SoapObject) responseBodyObject;
                if (bodyChild.hasProperty("status")) {
                    Object propObject = bodyChild.getProperty("status");
                    // The exact class comparison means only a plain SoapPrimitive takes this
                    // branch, and a subclass of it does not. Its text is turned into an enum value
                    // by ProductStatus.fromString, so a reply such as status equal to OK becomes
                    // whatever that method returns for OK.
                    if (propObject != null && propObject.getClass().equals(SoapPrimitive.class)) {
                        return ProductStatus.fromString(((SoapPrimitive) propObject).toString());
                    } else if (propObject instanceof ProductStatus) {
                        return propObject;
                    }
                }
                // A missing status property, a null value, or a value of any other type all end
                // here, so the callback's result may be null.
                return null;
            }
        };
    }

    /**
     * Paging and filter arguments may all be null. Defaults are applied while the envelope is
     * built, not here.
     */
    void getLinkStructure(Integer groupId, RetailerShopIds retailerShopIds, Integer limit, Integer offset, RetailerCountry retailerCountry, Response<LinkStructure> callback) {
        executeAsyncRequest(getLinkStructureProcessor(groupId, retailerShopIds, limit, offset, retailerCountry, callback), "getLinkStructure");
    }

    /**
     * Builds the getLinkStructure request. It is the only processor here that substitutes values
     * for every missing optional argument except the country fields.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure> getLinkStructureProcessor(final Integer groupId, final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset, final RetailerCountry currentRetailerCountry, final Response<LinkStructure> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Registers RetailerShopIds under the element name retailerShopIds with an empty
                // namespace, so the envelope knows which class to use when serializing that vector
                // property.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getLinkStructure");
                envelope.setOutputSoapObject(request);

                // Both country values start as null and are filled only from a non-null
                // RetailerCountry. With no country, the countryAlpha2 and retailerCountryId
                // properties are still added, just with null values.
                Integer currentRetailerCountryId = null;
                String currentCountryAlpha = null;
                if (currentRetailerCountry != null) {
                    currentRetailerCountryId = currentRetailerCountry.getId();
                    currentCountryAlpha = currentRetailerCountry.getCountryAlpha2();
                }

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("groupId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // A null groupId is sent as 0. For example, calling with groupId, limit and offset
                // all null sends groupId 0, limit 25 and offset 0.
                pi.setValue(groupId != null ? groupId : 0);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // When no shop ids are given, the value becomes SoapPrimitive.NullSkip, the ksoap2
                // marker for leaving an element out of the request, instead of sending a null
                // retailerShopIds element.
                pi.setValue(retailerShopIds != null ? retailerShopIds : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("limit");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // A null limit defaults to a page size of 25. A caller passing limit 10 and offset
                // 20 asks for the third page of ten entries, and only the explicit values are
                // sent.
                pi.setValue(limit != null ? limit : 25);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("offset");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(offset != null ? offset : 0);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                // Takes the alpha-2 code from the supplied RetailerCountry, not from the device,
                // unlike most other requests in this class.
                pi.setValue(currentCountryAlpha);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerCountryId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(currentRetailerCountryId);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The LinkStructure result is looked up under the key getLinkStructureResponse.
                return getResult(LinkStructure.class, responseBodyObject, "getLinkStructureResponse", response);
            }

            @Override
            public Response<LinkStructure> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The request is sent only when isValidId accepts the id. The callback is passed to that
     * check, and when it fails, no processor is built and executeAsyncRequest is never called.
     */
    void getNewsletter(final Integer id, final Boolean excludeHTML, final Response<Newsletter> callback) {
        if (isValidId(id, callback)) {
            executeAsyncRequest(getNewsletterProcessor(DeviceInfo.getCountryAlpha2(context), id, excludeHTML, callback), "getNewsletter");
        }
    }

    /**
     * Builds a newsletter request from the device country captured at call time, the id, and the
     * excludeHTML flag.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter> getNewsletterProcessor(final String countryAlpha2, final Integer id, final Boolean excludeHTML, final Response<Newsletter> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getNewsletter");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("id");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // The id has already passed isValidId by the time this processor exists, since
                // getNewsletter is its only caller.
                pi.setValue(id);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("excludeHTML");
                pi.setType(PropertyInfo.BOOLEAN_CLASS);
                // excludeHTML is a boxed Boolean, so a caller may pass null; it is handed to the
                // serializer without a default, unlike limit and offset elsewhere.
                pi.setValue(excludeHTML);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                return getResult(Newsletter.class, responseBodyObject, "newsletter", response);
            }

            @Override
            public Response<Newsletter> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Lists newsletters for the device country captured now, optionally filtered by shop ids and
     * paged with limit and offset.
     */
    void getNewsletters(final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset, final Response<Newsletters> callback) {
        executeAsyncRequest(getNewslettersProcessor(DeviceInfo.getCountryAlpha2(context), retailerShopIds, limit, offset, callback), "getNewsletters");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters> getNewslettersProcessor(final String countryAlpha2, final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset, final Response<Newsletters> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Same vector type mapping as in getLinkStructure, needed so the retailerShopIds
                // property can be serialized as a RetailerShopIds object.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getNewsletters");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                // Here the shop ids are passed through unchanged, with no NullSkip substitution,
                // so a null list reaches the serializer as a null value.
                pi.setValue(retailerShopIds);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("limit");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // Same paging defaults as getLinkStructure: a null limit becomes 25 and a null
                // offset becomes 0.
                pi.setValue(limit != null ? limit : 25);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("offset");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(offset != null ? offset : 0);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The Newsletters result is looked up under the key getNewslettersResponse.
                return getResult(Newsletters.class, responseBodyObject, "getNewslettersResponse", response);

            }

            @Override
            public Response<Newsletters> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Reports that a newsletter's detail view was shown, together with the shop ids. Neither
     * argument is defaulted or checked before sending.
     */
    void notifyNewsletterVisited(Integer newsletterId, final RetailerShopIds retailerShopIds, Response<Void> callback) {
        executeAsyncRequest(notifyNewsletterVisitedProcessor(newsletterId, retailerShopIds, callback), "newsletterDetailDisplayedStats");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyNewsletterVisitedProcessor(final Integer newsletterId, final RetailerShopIds retailerShopIds, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The type mapping is registered again on this fresh envelope. Each call to
                // createEnvelope starts a new envelope, so mappings added for other requests do
                // not carry over.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "newsletterDetailDisplayedStats");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("newsletterId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(newsletterId);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerShopIds");
                pi.setType(PropertyInfo.VECTOR_CLASS);
                pi.setValue(retailerShopIds);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The body is ignored. A new plain Object is returned so that the result is never
                // null, in contrast with enableNews, whose processResult returns null.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Asks the server to apply an activation code for a retailer country. The device country and
     * language are not read here but later, while the envelope is built.
     */
    void requestActivationCodeUsage(Integer retailerCountryId, String activationCode, Response<ActivationCodeUsageResponse> callback) {
        executeAsyncRequest(requestActivationCodeUsageProcessor(retailerCountryId, activationCode, callback), "requestActivationCodeUsage");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivationCodeUsageResponse> requestActivationCodeUsageProcessor(final Integer retailerCountryId, final String activationCode, final Response<ActivationCodeUsageResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ActivationCodeUsageResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "requestActivationCodeUsage");
                envelope.setOutputSoapObject(request);

                // Unlike the flat requests above, this operation takes one structured property
                // that wraps a mobile context, the retailer country id and the code.
                ActivationCodeUsageRequest activationCodeUsageRequest = new ActivationCodeUsageRequest();

                MobileContext mobileContext = new MobileContext();
                // Country and language are read from the device each time getSoapEnvelope runs, so
                // they reflect the device settings at send time, not at call time.
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                activationCodeUsageRequest.setMobileContext(mobileContext);
                activationCodeUsageRequest.setRetailerCountryId(retailerCountryId);
                activationCodeUsageRequest.setActivationCode(activationCode);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("activationCodeUsageRequest");
                // The property type is the model class itself rather than a primitive type
                // constant, so the serializer writes the request object as a nested complex
                // element.
                pi.setType(ActivationCodeUsageRequest.class);
                pi.setValue(activationCodeUsageRequest);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The ActivationCodeUsageResponse is looked up under the key
                // activationCodeUsageResponse.
                return getResult(ActivationCodeUsageResponse.class, responseBodyObject, "activationCodeUsageResponse", response);

            }

            @Override
            public Response<ActivationCodeUsageResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The retailerShop must not be null, because its subsidiary country id is read immediately.
     * That id, not the device country, scopes the QR code lookup.
     */
    void getQRCodeInformation(RetailerShop retailerShop, String qrCode, Response<QrCodeInformation> callback) {
        executeAsyncRequest(getQRCodeInformationProcessor(retailerShop.getSubsidiaryCountryId(), qrCode, callback), "findObjectByQRCode");
    }

    /**
     * Sends the retailer country id and the raw scanned QR code text, and maps the reply to
     * QrCodeInformation under the key qrCodeObjectResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation> getQRCodeInformationProcessor(final Integer retailerCountryId, final String qrCode, final Response<QrCodeInformation> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "findObjectByQRCode");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("retailerCountryId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(retailerCountryId);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("qrCode");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(qrCode);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                return getResult(QrCodeInformation.class, responseBodyObject, "qrCodeObjectResult", response);
            }

            @Override
            public Response<QrCodeInformation> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Unlike getProductInformation, the caller supplies the country code, so a lookup can target a
     * country other than the device's. The reply is mapped to ProductInfoResponse instead of
     * ProductInfo.
     */
    public void getProductByEANCode(String countryAlpha2, String eanCode, Response<ProductInfoResponse> response) {
        executeAsyncRequest(getProductByEANCodeProcessor(countryAlpha2, eanCode, response), "getProductByEANCode");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse> getProductByEANCodeProcessor(final String countryAlpha2, final String eanCode, final Response<ProductInfoResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getProductByEANCode");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("countryAlpha2");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.setNamespace("");
                // The EAN goes out under the element name ean, the same name getProductInfo uses,
                // even though the parameter here is called eanCode.
                pi.setName("ean");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(eanCode);
                request.addProperty(pi);
                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The same productInfo key as getProductInformation is used, but the reply is
                // mapped to ProductInfoResponse.
                return getResult(ProductInfoResponse.class, responseBodyObject, "productInfo", response);
            }

            @Override
            public Response<ProductInfoResponse> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Turns news on or off. The flag is boxed, so null is allowed and is sent without a default.
     */
    public void enableNews(Boolean enabled, Response<Void> response) {
        executeAsyncRequest(executeEnableNews(enabled, response), "enableNews");
    }

    /**
     * Builds the enableNews request. The processor's name differs from the Processor naming used
     * elsewhere, but it plays the same role.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> executeEnableNews(final Boolean enabled, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "enableNews");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("enabled");
                pi.setType(PropertyInfo.BOOLEAN_CLASS);
                pi.setValue(enabled);
                request.addProperty(pi);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The reply body is not read at all, and the result handed on is null.
                return null;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * retailerCountryId is a primitive int, so unlike the boxed ids elsewhere it can never be
     * null. A caller without a country must still pass some number, for example 0.
     */
    protected void getLegalInformation(String preferredLanguage, int retailerCountryId, LegalKeyword legalKeyword, Response<LegalInformations> callback) {
        executeAsyncRequest(getLegalInformationProcessor(preferredLanguage, retailerCountryId, legalKeyword, callback), "getLegalInformation");
    }

    /**
     * Packs the language, country id and keyword into one LegalInformationRequest sent as a single
     * complex property.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations> getLegalInformationProcessor(final String preferredLanguage, final int retailerCountryId, final LegalKeyword legalKeyword, final Response<LegalInformations> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "getLegalInformation");
                envelope.setOutputSoapObject(request);

                LegalInformationRequest legalInformationRequest = new LegalInformationRequest();
                legalInformationRequest.setPreferredLanguage(preferredLanguage);
                legalInformationRequest.setRetailerCountryId(retailerCountryId);
                legalInformationRequest.setLegalKeyword(legalKeyword);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                // The element name getLegalInformationRequest is spelled differently from the
                // operation name getLegalInformation and from the model class name; it is used
                // exactly as written here.
                pi.setName("getLegalInformationRequest");
                pi.setType(LegalInformationRequest.class);
                pi.setValue(legalInformationRequest);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // The LegalInformations result is looked up under the key legalInformations.
                return getResult(LegalInformations.class, responseBodyObject, "legalInformations", response);
            }

            @Override
            public Response<LegalInformations> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Sends the user's legal confirmations. The callback receives only a placeholder object, since
     * no reply content is parsed.
     */
    protected void confirmLegalInformation(final Confirmations confirmations, Response<Object> callback) {
        executeAsyncRequest(confirmLegalInformations(confirmations, callback), "confirmLegalInformation");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> confirmLegalInformations(final Confirmations confirmations, final Response<Object> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://common.mobile.server.dratarel.com/", "confirmLegalInformation");
                envelope.setOutputSoapObject(request);

                // The confirmations object is wrapped as given, without copying or checking, and
                // serialized as the request's only property.
                ConfirmLegalInformationsRequest legalInformationsRequest = new ConfirmLegalInformationsRequest();
                legalInformationsRequest.setConfirmations(confirmations);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                // As with the legal information request, the element name
                // confirmLegalInformationRequest differs from the wrapper class name
                // ConfirmLegalInformationsRequest, so renaming one does not rename the other.
                pi.setName("confirmLegalInformationRequest");
                pi.setType(ConfirmLegalInformationsRequest.class);
                pi.setValue(legalInformationsRequest);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope response, Object responseBodyObject) {
                // As in notifyNewsletterVisited, the body is ignored and a new non-null Object is
                // returned, so the caller gets a non-null value whenever this method is reached.
                return new Object();
            }

            @Override
            public Response<Object> getCallback() {
                return callback;
            }
        };
    }
}
