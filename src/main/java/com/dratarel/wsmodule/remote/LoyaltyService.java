/*
 * Builds and sends the client side of the loyalty SOAP operations. Each method that callers use
 * first runs the inherited isValidShop or isValidId checks where it needs them, and returns early
 * if one fails. It then passes a RequestProcessor to executeAsyncRequest, with a tag that in every
 * method here equals the SOAP operation name the processor uses. Each processor is an anonymous
 * class with three methods: getSoapEnvelope builds the request from the captured final arguments,
 * processResult turns the reply into the typed result (mostly through the inherited getResult and
 * a reply key), and getCallback returns the caller's Response. The class keeps no state of its
 * own. Mutable arguments such as id lists are read when the envelope is built, and device country
 * and language are read from DeviceInfo at that same moment.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequests;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.RetailerSubsidiaryCountries;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequests;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.text.SimpleDateFormat;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Implementation of loyalty related requests
 */
class LoyaltyService extends ServiceManager
{
    /**
     * Passes the Android context and the LOYALTY_SERVICE constant up to ServiceManager. No fields
     * are declared in this class, so every operation below works only from its own arguments and
     * what it inherits.
     */
    LoyaltyService(Context context)
    {
        super(context, ServicesConstant.LOYALTY_SERVICE);
    }

    /**
     * Captures the arguments for getPublicOrQRCodeGiftCertificate. The request gets five
     * properties in this fixed order: countryAlpha2, loyaltyCardId, giftCertificateId,
     * currentShopId, retailerShopIds. The reply is read as a GiftCertificate under the key
     * giftCertificate. Optional inputs get two kinds of fallback, SoapPrimitive.NullSkip or plain
     * null, as noted at each property.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getPublicOrQRCodeGiftCertificateProcessor(
            final Integer loyaltyCardId, final RetailerShop currentShop, final Integer giftCertificateId,
            final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers RetailerShopIds under the name retailerShopIds, so the vector property
                // added last can be mapped to that model class when the envelope is serialized.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                // The operation name given to the SoapObject is the same string the calling method
                // passes to executeAsyncRequest. Renaming one without the other breaks that
                // pairing.
                SoapObject request = new SoapObject("http://loyalty.server.example/",
                        "getPublicOrQRCodeGiftCertificate");
                // The request is attached to the envelope before its properties are filled in.
                // Properties added afterwards still land in the same SoapObject, so this order
                // does no harm.
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                // If the shop is missing, or has no country code, the property receives the
                // SoapPrimitive.NullSkip marker instead of null. The card and certificate ids
                // below get no such fallback.
                countryAlpha2.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop
                        .getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo loyaltyCardIdField = new PropertyInfo();
                loyaltyCardIdField.namespace = "";
                loyaltyCardIdField.name = "loyaltyCardId";
                loyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                // The card id is passed as given, with no NullSkip fallback. The calling method
                // has already run isValidId on it before this processor exists.
                loyaltyCardIdField.setValue(loyaltyCardId);
                request.addProperty(loyaltyCardIdField);

                PropertyInfo giftCertificateIdField = new PropertyInfo();
                giftCertificateIdField.namespace = "";
                giftCertificateIdField.name = "giftCertificateId";
                giftCertificateIdField.type = PropertyInfo.INTEGER_CLASS;
                // giftCertificateId is never checked by the calling method, so a null id is placed
                // into the request unchanged.
                giftCertificateIdField.setValue(giftCertificateId);
                request.addProperty(giftCertificateIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                // currentShopId falls back to plain null rather than NullSkip. In a single
                // request, a shop-less call therefore treats the country and the shop id
                // differently.
                currentShopIdField.setValue(currentShop != null ? currentShop.getId() : null);
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                // A null id list becomes NullSkip. An empty RetailerShopIds is a real object, so
                // it is sent as given and does not count as absent.
                retailerShopIdsField.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // Delegates to the inherited getResult with the GiftCertificate class, the raw
                // reply, the key giftCertificate and the envelope. That key is shared with
                // getGiftCertificate and both view and activate voucher processors.
                return getResult(GiftCertificate.class, response, "giftCertificate", result);
            }

            // Returns the Response captured when the processor was created. Which thread it is
            // called on, and with what, is decided by executeAsyncRequest, not here.
            @Override
            public Response<GiftCertificate> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getPublicOrQRCodeGiftCertificate request
     * 
     * @param loyaltyCardId
     * @param currentShop
     * @param giftCertificateId
     * @param retailerShopIds
     * @param callback
     */
    void getPublicOrQRCodeGiftCertificate(final Integer loyaltyCardId, final RetailerShop currentShop,
            final Integer giftCertificateId, final RetailerShopIds retailerShopIds,
            final Response<GiftCertificate> callback)
    {
        // Both guards run before any processor is built. If either returns false, the method
        // returns here and nothing is sent. The shop is checked first, so when both inputs are
        // invalid only isValidShop runs.
        if (!isValidShop(currentShop, callback) || !isValidId(loyaltyCardId, callback))
            return;
        executeAsyncRequest(getPublicOrQRCodeGiftCertificateProcessor(loyaltyCardId, currentShop, giftCertificateId,
                retailerShopIds, callback), "getPublicOrQRCodeGiftCertificate");
    }

    /**
     * Serializes a LoyaltyCardRegistration field by field, every value as a string. Each getter
     * call is guarded by a null test on the whole registration, so a null registration still
     * builds an envelope in which every property is NullSkip. The reply is parsed by hand, not
     * through getResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Integer> registerCustomerLoyaltyCardProcessor(
            final LoyaltyCardRegistration loyaltyCardRegistration, final Response<Integer> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Integer>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "registerCustomerLoyaltyCard");
                // Unlike the lookups, this operation registers no mappings, because every property
                // here is a plain string.
                envelope.setOutputSoapObject(request);

                // birthday stays null when there is no registration or no birthday, and becomes
                // NullSkip when the property is filled in further down.
                Object birthday = null;
                if (loyaltyCardRegistration != null && loyaltyCardRegistration.getBirthday() != null)
                {
                    // The pattern gives a four-digit year, a two-digit month and a two-digit day
                    // joined by hyphens. SimpleDateFormat built from a bare pattern uses the
                    // device's default locale and time zone, so the printed day can shift with the
                    // zone. A new instance is made per envelope because SimpleDateFormat is not
                    // thread-safe.
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try
                    {
                        // SimpleDateFormat.format throws IllegalArgumentException for values it
                        // cannot format, that is, anything other than a Date or a Number.
                        birthday = dayFormat.format(loyaltyCardRegistration.getBirthday());
                    }
                    catch (Exception e)
                    {
                        // The fallback sends whatever toString() of the birthday value produces,
                        // with no further formatting.
                        birthday = loyaltyCardRegistration.getBirthday().toString();
                    }
                }

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                // Reading getCountryAlpha2 twice is harmless only if the getter returns the same
                // value both times. The null test and the value sent come from separate calls.
                countryAlpha2.setValue(loyaltyCardRegistration != null
                        && loyaltyCardRegistration.getCountryAlpha2() != null ? loyaltyCardRegistration
                        .getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo loyaltyProvider = new PropertyInfo();
                loyaltyProvider.namespace = "";
                loyaltyProvider.name = "loyaltyProvider";
                loyaltyProvider.type = PropertyInfo.STRING_CLASS;
                // loyaltyProvider is sent as its toString() text, so what the server receives
                // depends on how that type prints itself.
                loyaltyProvider.setValue(loyaltyCardRegistration != null
                        && loyaltyCardRegistration.getLoyaltyProvider() != null ? loyaltyCardRegistration
                        .getLoyaltyProvider().toString() : SoapPrimitive.NullSkip);
                request.addProperty(loyaltyProvider);

                PropertyInfo cardNumber = new PropertyInfo();
                cardNumber.namespace = "";
                cardNumber.name = "cardNumber";
                cardNumber.type = PropertyInfo.STRING_CLASS;
                // The card number goes out as a string exactly as stored. It is not trimmed or
                // checked here, and no length or digit rule is applied before sending.
                cardNumber.setValue(loyaltyCardRegistration != null
                        && loyaltyCardRegistration.getCardNumber() != null ? loyaltyCardRegistration.getCardNumber()
                        : SoapPrimitive.NullSkip);
                request.addProperty(cardNumber);

                PropertyInfo birthdayProperty = new PropertyInfo();
                birthdayProperty.namespace = "";
                birthdayProperty.name = "birthday";
                birthdayProperty.type = PropertyInfo.STRING_CLASS;
                birthdayProperty.setValue(birthday == null ? SoapPrimitive.NullSkip : birthday);
                request.addProperty(birthdayProperty);

                PropertyInfo zipCode = new PropertyInfo();
                zipCode.namespace = "";
                zipCode.name = "zipCode";
                zipCode.type = PropertyInfo.STRING_CLASS;
                zipCode.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getZipCode() != null ? loyaltyCardRegistration
                        .getZipCode() : SoapPrimitive.NullSkip);
                request.addProperty(zipCode);

                PropertyInfo username = new PropertyInfo();
                username.namespace = "";
                username.name = "username";
                username.type = PropertyInfo.STRING_CLASS;
                username.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getUsername() != null ? loyaltyCardRegistration
                        .getUsername() : SoapPrimitive.NullSkip);
                request.addProperty(username);

                PropertyInfo password = new PropertyInfo();
                password.namespace = "";
                password.name = "password";
                password.type = PropertyInfo.STRING_CLASS;
                // The password is placed into the request as plain text, in the same way as the
                // other string fields.
                password.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getPassword() != null ? loyaltyCardRegistration
                        .getPassword() : SoapPrimitive.NullSkip);
                request.addProperty(password);

                PropertyInfo title = new PropertyInfo();
                title.namespace = "";
                title.name = "title";
                title.type = PropertyInfo.STRING_CLASS;
                // title is sent through name(), the declared name of the enum constant, not
                // toString(). Renaming a constant therefore changes the text the server receives.
                title.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getTitle() != null ? loyaltyCardRegistration
                        .getTitle().name() : SoapPrimitive.NullSkip);
                request.addProperty(title);

                PropertyInfo firstName = new PropertyInfo();
                firstName.namespace = "";
                firstName.name = "firstName";
                firstName.type = PropertyInfo.STRING_CLASS;
                firstName.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getFirstName() != null ? loyaltyCardRegistration
                        .getFirstName() : SoapPrimitive.NullSkip);
                request.addProperty(firstName);

                PropertyInfo lastName = new PropertyInfo();
                lastName.namespace = "";
                lastName.name = "lastName";
                lastName.type = PropertyInfo.STRING_CLASS;
                lastName.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getLastName() != null ? loyaltyCardRegistration
                        .getLastName() : SoapPrimitive.NullSkip);
                request.addProperty(lastName);

                PropertyInfo email = new PropertyInfo();
                email.namespace = "";
                email.name = "email";
                email.type = PropertyInfo.STRING_CLASS;
                email.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getEmail() != null ? loyaltyCardRegistration
                        .getEmail() : SoapPrimitive.NullSkip);
                request.addProperty(email);

                PropertyInfo street = new PropertyInfo();
                street.namespace = "";
                street.name = "street";
                street.type = PropertyInfo.STRING_CLASS;
                street.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getStreet() != null ? loyaltyCardRegistration
                        .getStreet() : SoapPrimitive.NullSkip);
                request.addProperty(street);

                PropertyInfo houseNumber = new PropertyInfo();
                houseNumber.namespace = "";
                houseNumber.name = "houseNumber";
                houseNumber.type = PropertyInfo.STRING_CLASS;
                houseNumber.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getHouseNumber() != null ? loyaltyCardRegistration
                        .getHouseNumber() : SoapPrimitive.NullSkip);
                request.addProperty(houseNumber);

                PropertyInfo city = new PropertyInfo();
                city.namespace = "";
                city.name = "city";
                city.type = PropertyInfo.STRING_CLASS;
                city.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getCity() != null ? loyaltyCardRegistration
                        .getCity() : SoapPrimitive.NullSkip);
                request.addProperty(city);

                PropertyInfo countryName = new PropertyInfo();
                countryName.namespace = "";
                // The Java variable is countryName but the wire name is country. This is a
                // separate property from countryAlpha2 at the top of the request.
                countryName.name = "country";
                countryName.type = PropertyInfo.STRING_CLASS;
                countryName.setValue(loyaltyCardRegistration != null && loyaltyCardRegistration.getCountry() != null ? loyaltyCardRegistration
                        .getCountry() : SoapPrimitive.NullSkip);
                request.addProperty(countryName);

                // This is the last of fifteen properties. Their order of addition is the order
                // they appear in the request body, so new fields should be inserted where the
                // operation expects them.
                envelope.bodyOut = request;

                return envelope;
            }

            // Casts the reply to SoapObject, so any other reply type throws ClassCastException
            // here. It reads customerLoyaltyCardId and accepts two shapes, an exact SoapPrimitive
            // whose text is parsed and an Integer. A null property or any other type yields null.
            @SuppressWarnings("boxing")
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                SoapObject soapResult = (SoapObject) response;

                Object customerLoyaltyCardIdObj = soapResult.getProperty("customerLoyaltyCardId");
                if (customerLoyaltyCardIdObj != null)
                {
                    // getClass().equals matches SoapPrimitive exactly. A subclass instance skips
                    // this branch, is not an Integer, and ends in null.
                    if (customerLoyaltyCardIdObj.getClass().equals(SoapPrimitive.class))
                    {
                        // For a primitive whose text is 42 the result is Integer 42. Text that is
                        // not a decimal int makes parseInt throw NumberFormatException, which
                        // propagates out of processResult.
                        return Integer.parseInt(((SoapPrimitive) customerLoyaltyCardIdObj).toString());
                    }
                    else if (customerLoyaltyCardIdObj instanceof Integer)
                        return ((Integer) customerLoyaltyCardIdObj);

                }
                return null;
            }

            @Override
            public Response<Integer> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of registerCustomerLoyaltyCard request
     * 
     * @param loyaltyCardRegistration
     * @param callback
     */
    void registerCustomerLoyaltyCard(final LoyaltyCardRegistration loyaltyCardRegistration,
            final Response<Integer> callback)
    {
        // No guard runs before registration. Every missing field is left to the NullSkip handling
        // inside the processor, so an empty registration is still sent.
        executeAsyncRequest(registerCustomerLoyaltyCardProcessor(loyaltyCardRegistration, callback),
                "registerCustomerLoyaltyCard");
    }

    /**
     * Same property layout as the gift-certificate lookup, with couponId in place of
     * giftCertificateId. The reply is read as a Coupon under the key coupon, which it shares with
     * getCoupon and the coupon view and activate processors.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getPublicOrQRCodeCouponProcessor(
            final Integer loyaltyCardId, final RetailerShop currentShop, final Integer couponId,
            final RetailerShopIds retailerShopIds, final Response<Coupon> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://loyalty.server.example/", "getPublicOrQRCodeCoupon");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                // A missing shop or country code becomes NullSkip, matching the gift-certificate
                // variant.
                countryAlpha2.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop
                        .getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo loyaltyCardIdField = new PropertyInfo();
                loyaltyCardIdField.namespace = "";
                loyaltyCardIdField.name = "loyaltyCardId";
                loyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                loyaltyCardIdField.setValue(loyaltyCardId);
                request.addProperty(loyaltyCardIdField);

                PropertyInfo couponIdField = new PropertyInfo();
                couponIdField.namespace = "";
                couponIdField.name = "couponId";
                couponIdField.type = PropertyInfo.INTEGER_CLASS;
                couponIdField.setValue(couponId);
                request.addProperty(couponIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                // As in the other lookups, a missing shop gives a plain null id here, not
                // NullSkip.
                currentShopIdField.setValue(currentShop != null ? currentShop.getId() : null);
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                // retailerShopIds is optional: null becomes NullSkip, while a non-null list, even
                // an empty one, is sent.
                retailerShopIdsField.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Coupon.class, response, "coupon", result);
            }

            @Override
            public Response<Coupon> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getPublicOrQRCodeCoupon request
     * 
     * @param loyaltyCardId
     * @param currentShop
     * @param couponId
     * @param retailerShopIds
     * @param callback
     */
    void getPublicOrQRCodeCoupon(final Integer loyaltyCardId, final RetailerShop currentShop, final Integer couponId,
            final RetailerShopIds retailerShopIds, final Response<Coupon> callback)
    {
        // Same guard order as the gift-certificate variant: shop first, then the card id. If
        // either guard fails, the processor is never created.
        if (!isValidShop(currentShop, callback) || !isValidId(loyaltyCardId, callback))
            return;
        executeAsyncRequest(getPublicOrQRCodeCouponProcessor(loyaltyCardId, currentShop, couponId, retailerShopIds,
                callback), "getPublicOrQRCodeCoupon");
    }

    /**
     * Before the processor exists, stamps every visit in couponVisits with the current shop's id
     * by calling setField on the retailerShopId field of CouponVisit. This changes the caller's
     * objects on the calling thread, before the asynchronous request starts. currentShop is
     * dereferenced without a null test here and again in getSoapEnvelope.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponsVisitedProcessor(
            final RetailerShop currentShop, final CouponVisits couponVisits, final Response<Void> callback)
    {
        // The loop is skipped for a null or empty list. The list itself is still attached to the
        // request below in both cases.
        if (couponVisits != null && couponVisits.size() > 0)
            for (CouponVisit visit : couponVisits)
                setField(visit, currentShop.getId(), "retailerShopId", CouponVisit.class);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps couponVisits to CouponVisits, so the vector of stamped visits is serialized
                // as that model class.
                envelope.addMapping("", "couponVisits", CouponVisits.class);

                SoapObject request = new SoapObject("http://loyalty.server.example/", "notifyCouponsVisited");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                // The country is taken without a NullSkip fallback, unlike the lookups. A shop
                // whose country is null passes null straight into the property.
                countryAlpha2.setValue(currentShop.getCountryAlpha2());
                request.addProperty(countryAlpha2);

                PropertyInfo couponVisitsField = new PropertyInfo();
                couponVisitsField.namespace = "";
                couponVisitsField.name = "couponVisits";
                couponVisitsField.type = PropertyInfo.VECTOR_CLASS;
                // The same list instance that was stamped above is attached here. Later changes by
                // the caller before the envelope is built are also picked up.
                couponVisitsField.setValue(couponVisits);
                request.addProperty(couponVisitsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // Returns a new non-null Object and ignores the reply's content. The single-visit
                // notifications return null instead.
                return new Object();
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of notifyCouponsVisited request
     * 
     * @param currentShop
     * @param couponVisits
     * @param callback
     */
    void notifyCouponsVisited(final RetailerShop currentShop, final CouponVisits couponVisits,
            final Response<Void> callback)
    {
        // Only the shop is checked. The visit list may be null or empty and the request is still
        // issued.
        if (!isValidShop(currentShop, callback))
            return;
        executeAsyncRequest(notifyCouponsVisitedProcessor(currentShop, couponVisits, callback), "notifyCouponsVisited");
    }

    /**
     * Gift-certificate twin of the coupon visits notifier. It stamps each GiftCertificateVisit's
     * retailerShopId with the current shop's id before building, and sends countryAlpha2 plus the
     * list under giftCertificateVisits.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificatesVisitedProcessor(
            final RetailerShop currentShop, final GiftCertificateVisits giftCertificateVisits,
            final Response<Void> callback)
    {
        // A null or empty list skips the stamping. With a non-empty list and a null shop,
        // currentShop.getId() here would throw NullPointerException.
        if (giftCertificateVisits != null && giftCertificateVisits.size() > 0)
            for (GiftCertificateVisit visit : giftCertificateVisits)
                setField(visit, currentShop.getId(), "retailerShopId", GiftCertificateVisit.class);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps giftCertificateVisits to GiftCertificateVisits for serializing the stamped
                // list.
                envelope.addMapping("", "giftCertificateVisits", GiftCertificateVisits.class);

                SoapObject request = new SoapObject("http://loyalty.server.example/", "notifyGiftCertificatesVisited");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                countryAlpha2.setValue(currentShop.getCountryAlpha2());
                request.addProperty(countryAlpha2);

                PropertyInfo giftCertificateVisitsField = new PropertyInfo();
                giftCertificateVisitsField.namespace = "";
                giftCertificateVisitsField.name = "giftCertificateVisits";
                giftCertificateVisitsField.type = PropertyInfo.VECTOR_CLASS;
                giftCertificateVisitsField.setValue(giftCertificateVisits);
                request.addProperty(giftCertificateVisitsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // The reply is discarded and replaced by a new Object, as in the coupon visits
                // notifier.
                return new Object();
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of notifyGiftCertificatesVisited request
     * 
     * @param currentShop
     * @param giftCertificateVisits
     * @param callback
     */
    void notifyGiftCertificatesVisited(final RetailerShop currentShop,
            final GiftCertificateVisits giftCertificateVisits, final Response<Void> callback)
    {
        if (!isValidShop(currentShop, callback))
            return;
        executeAsyncRequest(notifyGiftCertificatesVisitedProcessor(currentShop, giftCertificateVisits, callback),
                "notifyGiftCertificatesVisited");
    }

    /**
     * Single-visit form: sends giftCertificateId and retailerShopId as plain integers, with no
     * country and no mappings. processResult returns null, while the list variants return a new
     * Object.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificateVisitedProcessor(
            final Integer giftCertificateId, final Integer retailerShopId, final Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "notifyGiftCertificateVisited");
                envelope.setOutputSoapObject(request);

                PropertyInfo giftCertificateIdField = new PropertyInfo();
                giftCertificateIdField.namespace = "";
                giftCertificateIdField.name = "giftCertificateId";
                giftCertificateIdField.type = PropertyInfo.INTEGER_CLASS;
                giftCertificateIdField.setValue(giftCertificateId);
                request.addProperty(giftCertificateIdField);

                PropertyInfo retailerShopIdField = new PropertyInfo();
                retailerShopIdField.namespace = "";
                retailerShopIdField.name = "retailerShopId";
                retailerShopIdField.type = PropertyInfo.INTEGER_CLASS;
                retailerShopIdField.setValue(retailerShopId);
                request.addProperty(retailerShopIdField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return null;
            }
        };
    }

    /**
     * Implementation of notifyGiftCertificateVisited request
     * 
     * @param giftCertificateId
     * @param retailerShopId
     * @param callback
     */
    void notifyGiftCertificateVisited(final Integer giftCertificateId, final Integer retailerShopId,
            final Response<Void> callback)
    {
        // Only retailerShopId is validated. A null giftCertificateId is still sent in the request.
        if (!isValidId(retailerShopId, callback))
            return;
        executeAsyncRequest(notifyGiftCertificateVisitedProcessor(giftCertificateId, retailerShopId, callback),
                "notifyGiftCertificateVisited");
    }

    /**
     * Sends countryAlpha2, which falls back to NullSkip when null, and customerLoyaltyCardId as
     * given. processResult returns a new Object without reading the reply.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deregisterCustomerLoyaltyCardProcessor(
            final String countryAlpha2, final Integer customerLoyaltyCardId, final Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "deregisterCustomerLoyaltyCard");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2Field = new PropertyInfo();
                countryAlpha2Field.namespace = "";
                countryAlpha2Field.name = "countryAlpha2";
                countryAlpha2Field.type = PropertyInfo.STRING_CLASS;
                // Here the country comes from a plain string argument, not from a shop, so null is
                // the only case that switches to NullSkip.
                countryAlpha2Field.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
                request.addProperty(countryAlpha2Field);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                customerLoyaltyCardIdField.name = "customerLoyaltyCardId";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return new Object();
            }
        };
    }

    /**
     * Implementation of deregisterCustomerLoyaltyCard request
     * 
     * @param countryAlpha2
     * @param customerLoyaltyCardId
     * @param callback
     */
    void deregisterCustomerLoyaltyCard(final String countryAlpha2, final Integer customerLoyaltyCardId,
            final Response<Void> callback)
    {
        // Neither argument is validated before the request, unlike most card-based operations in
        // this class.
        executeAsyncRequest(deregisterCustomerLoyaltyCardProcessor(countryAlpha2, customerLoyaltyCardId, callback),
                "deregisterCustomerLoyaltyCard");
    }

    /**
     * Paged listing under the operation gGCs. The card id goes out under the wire name clcid, and
     * the reply is read as GiftCertificates under gGCsResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates> getGiftCertificatesProcessor(
            final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds,
            final Integer limit, final Integer offset, final Response<GiftCertificates> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://loyalty.server.example/", "gGCs");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                countryAlpha2.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop
                        .getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                // The wire name here is clcid, while getCoupon sends the same kind of argument as
                // customerLoyaltyCardId. Each operation keeps its own names.
                customerLoyaltyCardIdField.name = "clcid";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                currentShopIdField.setValue(currentShop != null ? currentShop.getId() : null);
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                // retailerShopIds is set as given, with no NullSkip fallback, so a null list is
                // passed as null. Every other retailerShopIds property in this class switches to
                // NullSkip.
                retailerShopIdsField.setValue(retailerShopIds);
                request.addProperty(retailerShopIdsField);

                PropertyInfo limitField = new PropertyInfo();
                limitField.namespace = "";
                limitField.name = "limit";
                limitField.type = PropertyInfo.INTEGER_CLASS;
                // A null limit or -1 sends 25. Any other value is sent unchanged: 10 sends 10, and
                // 0 or -5 are sent as they are. The value is unboxed to int before being set.
                limitField.setValue(limit != null && limit.intValue() != -1 ? limit.intValue() : 25);
                request.addProperty(limitField);

                PropertyInfo offsetField = new PropertyInfo();
                offsetField.namespace = "";
                offsetField.name = "offset";
                offsetField.type = PropertyInfo.INTEGER_CLASS;
                // offset has no default. Null becomes NullSkip, and -1 is sent as -1, unlike the
                // transactions listing, which also treats -1 as absent.
                offsetField.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
                request.addProperty(offsetField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // The reply key is gGCsResponse, the operation name plus Response, not a singular
                // element name as in the lookups.
                return getResult(GiftCertificates.class, response, "gGCsResponse", result);
            }

            @Override
            public Response<GiftCertificates> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getGiftCertificates request
     * 
     * @param customerLoyaltyCardId
     * @param currentShop
     * @param retailerShopIds the retailer shops which valid vouchers will be returned
     * @param limit
     * @param offset
     * @param callback
     */
    void getGiftCertificates(final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset,
            final Response<GiftCertificates> callback)
    {
        // The shop is checked before the card id. retailerShopIds, limit and offset are left to
        // the processor's defaults.
        if (!isValidShop(currentShop, callback) || !isValidId(customerLoyaltyCardId, callback))
            return;
        executeAsyncRequest(
                getGiftCertificatesProcessor(customerLoyaltyCardId, currentShop, retailerShopIds, limit, offset,
                        callback), "gGCs");
    }

    /**
     * Sends one optional countryId string. Null becomes NullSkip, and that is how the one-argument
     * overload asks without a country. The reply is read as RetailerSubsidiaryCountries under
     * getAllRetailerSubsidiaryCountriesResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerSubsidiaryCountries> getAllRetailerSubsidiaryCountriesProcessor(
            final String countryId, final Response<RetailerSubsidiaryCountries> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerSubsidiaryCountries>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "getAllRetailerSubsidiaryCountries");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryIdField = new PropertyInfo();
                countryIdField.namespace = "";
                countryIdField.name = "countryId";
                countryIdField.type = PropertyInfo.STRING_CLASS;
                countryIdField.setValue(countryId == null ? SoapPrimitive.NullSkip : countryId);
                request.addProperty(countryIdField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(RetailerSubsidiaryCountries.class, response, "getAllRetailerSubsidiaryCountriesResponse",
                        result);
            }

            @Override
            public Response<RetailerSubsidiaryCountries> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getAllRetailerSubsidiaryCountries request
     * 
     * @param countryId
     * @param callback
     */
    void getAllRetailerSubsidiaryCountries(final String countryId, final Response<RetailerSubsidiaryCountries> callback)
    {
        // No guard: the country id is optional, and the processor handles null.
        executeAsyncRequest(getAllRetailerSubsidiaryCountriesProcessor(countryId, callback),
                "getAllRetailerSubsidiaryCountries");
    }

    /**
     * Implementation of getAllRetailerSubsidiaryCountries request
     * 
     * @param callback
     */
    void getAllRetailerSubsidiaryCountries(final Response<RetailerSubsidiaryCountries> callback)
    {
        // Passes null for the country, which the processor turns into NullSkip. Otherwise it is
        // identical to the overload above.
        executeAsyncRequest(getAllRetailerSubsidiaryCountriesProcessor(null, callback),
                "getAllRetailerSubsidiaryCountries");
    }

    /**
     * Unlike getPublicOrQRCodeCoupon, this builder reads currentShop with no null test, for both
     * the country and currentShopId. It relies on getCoupon having passed isValidShop before it
     * runs. The reply is read as a Coupon under coupon.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getCouponProcessor(
            final Integer customerLoyaltyCardId, final RetailerShop currentShop, final Integer couponId,
            final RetailerShopIds retailerShopIds, final Response<Coupon> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                SoapObject request = new SoapObject("http://loyalty.server.example/", "getCoupon");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                // Only the shop's country is tested for null here, not the shop itself.
                countryAlpha2.setValue(currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2()
                        : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                // The card id goes out as customerLoyaltyCardId, not the short clcid used by the
                // listings.
                customerLoyaltyCardIdField.name = "customerLoyaltyCardId";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                PropertyInfo couponIdField = new PropertyInfo();
                couponIdField.namespace = "";
                couponIdField.name = "couponId";
                couponIdField.type = PropertyInfo.INTEGER_CLASS;
                couponIdField.setValue(couponId);
                request.addProperty(couponIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                // The shop id is read directly, so an id of null is sent as null, not as NullSkip.
                currentShopIdField.setValue(currentShop.getId());
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsField.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Coupon.class, response, "coupon", result);
            }

            @Override
            public Response<Coupon> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getCoupon request
     * 
     * @param customerLoyaltyCardId
     * @param currentShop
     * @param couponId
     * @param retailerShopIds
     * @param callback
     */
    void getCoupon(final Integer customerLoyaltyCardId, final RetailerShop currentShop, final Integer couponId,
            final RetailerShopIds retailerShopIds, final Response<Coupon> callback)
    {
        // Only the shop is validated. customerLoyaltyCardId and couponId go into the request
        // unchecked.
        if (!isValidShop(currentShop, callback))
            return;

        executeAsyncRequest(getCouponProcessor(customerLoyaltyCardId, currentShop, couponId, retailerShopIds, callback),
                "getCoupon");
    }

    /**
     * Minimal request: one clcid property under the operation getP, with the reply read as Points
     * under the key p.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Points> getPointsProcessor(
            final Integer customerLoyaltyCardId, final Response<Points> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Points>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "getP");
                envelope.setOutputSoapObject(request);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                customerLoyaltyCardIdField.name = "clcid";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Points.class, response, "p", result);
            }

            @Override
            public Response<Points> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getPoints request
     * 
     * @param customerLoyaltyCardId
     * @param callback
     */
    void getPoints(final Integer customerLoyaltyCardId, final Response<Points> callback)
    {
        // A card id that fails isValidId stops the call before any processor is made.
        if (!isValidId(customerLoyaltyCardId, callback))
            return;
        executeAsyncRequest(getPointsProcessor(customerLoyaltyCardId, callback), "getP");
    }

    /**
     * Sends one optional countryAlpha2, with NullSkip when null. The reply is read as
     * LoyaltyRetailerCountries under getSubscribedRetailerCountriesResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries> getSubscribedRetailerCountriesProcessor(
            final String countryAlpha2, final Response<LoyaltyRetailerCountries> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://loyalty.server.example/", "getSubscribedRetailerCountries");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2Field = new PropertyInfo();
                countryAlpha2Field.namespace = "";
                countryAlpha2Field.name = "countryAlpha2";
                countryAlpha2Field.type = PropertyInfo.STRING_CLASS;
                countryAlpha2Field.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
                request.addProperty(countryAlpha2Field);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(LoyaltyRetailerCountries.class, response, "getSubscribedRetailerCountriesResponse", result);
            }

            @Override
            public Response<LoyaltyRetailerCountries> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getSubscribedRetailerCountries request
     * 
     * @param countryAlpha2
     * @param callback
     */
    void getSubscribedRetailerCountries(final String countryAlpha2, final Response<LoyaltyRetailerCountries> callback)
    {
        // No guard, since the country is optional and null is mapped to NullSkip in the processor.
        executeAsyncRequest(getSubscribedRetailerCountriesProcessor(countryAlpha2, callback),
                "getSubscribedRetailerCountries");
    }

    /**
     * Cursor-style coupon listing under gAC. After country, clcid, currentShopId and
     * retailerShopIds it sends lcid, carrying lastCouponId, and lim, carrying the page size. The
     * reply is read as Coupons under gACResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons> getCouponsProcessor(
            final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds,
            final Integer lastCouponId, final Integer limit, final Response<Coupons> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "gAC");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2 = new PropertyInfo();
                countryAlpha2.namespace = "";
                countryAlpha2.name = "countryAlpha2";
                countryAlpha2.type = PropertyInfo.STRING_CLASS;
                countryAlpha2.setValue(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop
                        .getCountryAlpha2() : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                customerLoyaltyCardIdField.name = "clcid";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                currentShopIdField.setValue(currentShop != null ? currentShop.getId() : null);
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsField.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsField);

                PropertyInfo lastCouponIdField = new PropertyInfo();
                lastCouponIdField.namespace = "";
                lastCouponIdField.name = "lcid";
                lastCouponIdField.type = PropertyInfo.INTEGER_CLASS;
                // lastCouponId is optional: null becomes NullSkip, and any value, including -1, is
                // sent as given.
                lastCouponIdField.setValue(lastCouponId == null ? SoapPrimitive.NullSkip : lastCouponId);
                request.addProperty(lastCouponIdField);

                PropertyInfo limitField = new PropertyInfo();
                limitField.namespace = "";
                limitField.name = "lim";
                limitField.type = PropertyInfo.INTEGER_CLASS;
                // Same default of 25 as the gift-certificate listing, but under the wire name lim.
                // Null or -1 sends 25, and 50 sends 50.
                limitField.setValue(limit != null && limit.intValue() != -1 ? limit.intValue() : 25);
                request.addProperty(limitField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // The key is gACResponse, the operation name plus Response, as with gGCs.
                return getResult(Coupons.class, response, "gACResponse", result);

            }

            @Override
            public Response<Coupons> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getCoupons request
     * 
     * @param customerLoyaltyCardId
     * @param currentShop
     * @param retailerShopIds the retailer shops which valid coupons will be returned
     * @param lastCouponId
     * @param limit
     * @param callback
     */
    void getCoupons(final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds, final Integer lastCouponId, final Integer limit,
            final Response<Coupons> callback)
    {
        // The shop is checked, then the card id. Paging inputs are not validated here.
        if (!isValidShop(currentShop, callback) || !isValidId(customerLoyaltyCardId, callback))
            return;

        executeAsyncRequest(
                getCouponsProcessor(customerLoyaltyCardId, currentShop, retailerShopIds, lastCouponId, limit, callback),
                "gAC");
    }

    /**
     * Single-coupon visit notice with couponId and retailerShopId. There is no country and no
     * mapping, and processResult returns null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponVisitedProcessor(
            final Integer couponId, final Integer retailerShopId, final Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "notifyCouponVisited");
                envelope.setOutputSoapObject(request);

                PropertyInfo couponIdField = new PropertyInfo();
                couponIdField.namespace = "";
                couponIdField.name = "couponId";
                couponIdField.type = PropertyInfo.INTEGER_CLASS;
                couponIdField.setValue(couponId);
                request.addProperty(couponIdField);

                PropertyInfo retailerShopIdField = new PropertyInfo();
                retailerShopIdField.namespace = "";
                retailerShopIdField.name = "retailerShopId";
                retailerShopIdField.type = PropertyInfo.INTEGER_CLASS;
                retailerShopIdField.setValue(retailerShopId);
                request.addProperty(retailerShopIdField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return null;
            }
        };
    }

    /**
     * Implementation of notifyCouponVisited request
     * 
     * @param couponId
     * @param retailerShopId
     * @param callback
     */
    void notifyCouponVisited(final Integer couponId, final Integer retailerShopId, final Response<Void> callback)
    {
        // Only the shop id is validated. couponId is sent even if null.
        if (!isValidId(retailerShopId, callback))
            return;
        executeAsyncRequest(notifyCouponVisitedProcessor(couponId, retailerShopId, callback), "notifyCouponVisited");

    }

    /**
     * Sends only rid, unvalidated, under the operation setReceiptInvisible, and discards the reply
     * by returning null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> setReceiptInvisibleProcessor(
            final Integer rid, final Response<Void> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("http://loyalty.server.example/", "setReceiptInvisible");
                envelope.setOutputSoapObject(request);

                PropertyInfo ridField = new PropertyInfo();
                ridField.namespace = "";
                ridField.name = "rid";
                ridField.type = PropertyInfo.INTEGER_CLASS;
                ridField.setValue(rid);
                request.addProperty(ridField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback()
            {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return null;
            }
        };
    }

    /**
     * Implementation of setReceiptInvisible request
     * 
     * @param rid
     * @param callback
     */
    void setReceiptInvisible(final Integer rid, final Response<Void> callback)
    {
        // No guard: rid goes out as given, including null.
        executeAsyncRequest(setReceiptInvisibleProcessor(rid, callback), "setReceiptInvisible");
    }

    /**
     * Builds getGiftCertificate with country, clcid, giftCertificateId, currentShopId and the
     * optional retailerShopIds. Like getCouponProcessor, it reads currentShop with no null test,
     * so it depends on the isValidShop check in getGiftCertificate.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getGiftCertificateProcessor(
            final Integer clcid, final RetailerShop currentShop, final Integer giftCertificateId,
            final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "getGiftCertificate");
                envelope.setOutputSoapObject(request);

                PropertyInfo countryAlpha2Field = new PropertyInfo();
                countryAlpha2Field.namespace = "";
                countryAlpha2Field.name = "countryAlpha2";
                countryAlpha2Field.type = PropertyInfo.STRING_CLASS;
                // Only the country is checked for null. The shop object itself is dereferenced
                // directly.
                countryAlpha2Field.setValue(currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2()
                        : SoapPrimitive.NullSkip);
                request.addProperty(countryAlpha2Field);

                PropertyInfo clcidField = new PropertyInfo();
                clcidField.namespace = "";
                clcidField.name = "clcid";
                clcidField.type = PropertyInfo.INTEGER_CLASS;
                clcidField.setValue(clcid);
                request.addProperty(clcidField);

                PropertyInfo giftCertificateIdField = new PropertyInfo();
                giftCertificateIdField.namespace = "";
                giftCertificateIdField.name = "giftCertificateId";
                giftCertificateIdField.type = PropertyInfo.INTEGER_CLASS;
                giftCertificateIdField.setValue(giftCertificateId);
                request.addProperty(giftCertificateIdField);

                PropertyInfo currentShopIdField = new PropertyInfo();
                currentShopIdField.namespace = "";
                currentShopIdField.name = "currentShopId";
                currentShopIdField.type = PropertyInfo.INTEGER_CLASS;
                // The shop id is sent as stored. A null id is not replaced by NullSkip.
                currentShopIdField.setValue(currentShop.getId());
                request.addProperty(currentShopIdField);

                PropertyInfo retailerShopIdsField = new PropertyInfo();
                retailerShopIdsField.namespace = "";
                retailerShopIdsField.name = "retailerShopIds";
                retailerShopIdsField.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsField.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsField);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(GiftCertificate.class, response, "giftCertificate", result);
            }

            @Override
            public Response<GiftCertificate> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * Implementation of getGiftCertificate request
     * 
     * @param clcid customer loyalty card id
     * @param currentShop the shop which performs the current request
     * @param giftCertificateId id of the requested voucher
     * @param retailerShopIds
     * @param callback
     */
    void getGiftCertificate(final Integer clcid, final RetailerShop currentShop, final Integer giftCertificateId,
            final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback)
    {
        // Only the shop is validated. clcid and giftCertificateId pass unchecked into the request.
        if (!isValidShop(currentShop, callback))
            return;

        executeAsyncRequest(
                getGiftCertificateProcessor(clcid, currentShop, giftCertificateId, retailerShopIds, callback),
                "getGiftCertificate");
    }

    /**
     * Wraps one activation request, made of a string loyaltyCouponId and an instancesCount, in a
     * CouponActivationRequests list, so each call covers a single coupon id. The active flag is
     * sent as a boolean. A MobileContext goes first. None of the arguments is checked or replaced
     * by NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyCouponInstancesActiveProcessor(
            final Boolean active, final String loyaltyCouponId, final Integer instancesCount,
            final Response<Object> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Two mappings let the MobileContext object and the activation list be serialized
                // as their model classes under the names used for the properties below.
                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "loyaltyCouponInstanceActivationRequests", CouponActivationRequests.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "makeLoyaltyCouponInstancesActive");
                envelope.setOutputSoapObject(request);

                // Country and language are read from DeviceInfo each time the envelope is built.
                // They reflect device settings at send time, not at the time the processor was
                // created.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                CouponActivationRequests loyaltyCouponInstanceActivationRequests = new CouponActivationRequests();
                CouponActivationRequest couponInstanceActivationRequest = new CouponActivationRequest();
                couponInstanceActivationRequest.setLoyaltyCouponId(loyaltyCouponId);
                couponInstanceActivationRequest.setInstancesCount(instancesCount);
                // The list always holds exactly one element. Activating several coupons takes one
                // call each.
                loyaltyCouponInstanceActivationRequests.add(couponInstanceActivationRequest);

                PropertyInfo mobileContextField = new PropertyInfo();
                mobileContextField.namespace = "";
                mobileContextField.name = "mobileContext";
                // The type is the MobileContext class itself, not one of the PropertyInfo type
                // constants, which fits the mapping registered above.
                mobileContextField.type = MobileContext.class;
                mobileContextField.setValue(mobileContext);
                request.addProperty(mobileContextField);

                PropertyInfo loyaltyCouponInstanceActivationRequestsField = new PropertyInfo();
                loyaltyCouponInstanceActivationRequestsField.namespace = "";
                loyaltyCouponInstanceActivationRequestsField.name = "loyaltyCouponInstanceActivationRequests";
                loyaltyCouponInstanceActivationRequestsField.type = PropertyInfo.VECTOR_CLASS;
                loyaltyCouponInstanceActivationRequestsField.setValue(loyaltyCouponInstanceActivationRequests);
                request.addProperty(loyaltyCouponInstanceActivationRequestsField);

                PropertyInfo activeField = new PropertyInfo();
                activeField.namespace = "";
                activeField.name = "active";
                activeField.type = PropertyInfo.BOOLEAN_CLASS;
                // active is a boxed Boolean and is set as given. A null value is not replaced by
                // NullSkip.
                activeField.setValue(active);
                request.addProperty(activeField);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                // The reply is not inspected. Any successful completion delivers a new Object.
                return new Object();
            }

            @Override
            public Response<Object> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * @param active
     * @param loyaltyCouponId
     * @param instancesCount
     * @param callback
     */
    void makeLoyaltyCouponInstancesActive(final Boolean active, final String loyaltyCouponId,
            final Integer instancesCount, final Response<Object> callback)
    {
        // No guard runs. Null ids or counts reach the server inside the activation request.
        executeAsyncRequest(
                makeLoyaltyCouponInstancesActiveProcessor(active, loyaltyCouponId, instancesCount, callback),
                "makeLoyaltyCouponInstancesActive");
    }

    /**
     * Same shape as the coupon activation, but the id is an Integer, the list type is
     * VoucherActivationRequests under loyaltyVoucherInstanceActivationRequests, and the operation
     * is makeLoyaltyVoucherInstancesActive.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyGiftCertificateInstancesActiveProcessor(
            final Boolean active, final Integer loyaltyGiftCertificateId, final Integer instancesCount,
            final Response<Object> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                // The mapped name must equal the property name used further down,
                // loyaltyVoucherInstanceActivationRequests, for the mapping to apply to that
                // vector.
                envelope.addMapping("", "loyaltyVoucherInstanceActivationRequests",
                        VoucherActivationRequests.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "makeLoyaltyVoucherInstancesActive");
                envelope.setOutputSoapObject(request);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                VoucherActivationRequests loyaltyVoucherInstanceActivationRequests = new VoucherActivationRequests();
                VoucherActivationRequest voucherInstanceActivationRequest = new VoucherActivationRequest();
                // The gift-certificate id argument is stored as the loyalty voucher id of the
                // single request.
                voucherInstanceActivationRequest.setLoyaltyVoucherId(loyaltyGiftCertificateId);
                voucherInstanceActivationRequest.setInstancesCount(instancesCount);
                loyaltyVoucherInstanceActivationRequests.add(voucherInstanceActivationRequest);

                PropertyInfo mobileContextField = new PropertyInfo();
                mobileContextField.namespace = "";
                mobileContextField.name = "mobileContext";
                mobileContextField.type = MobileContext.class;
                mobileContextField.setValue(mobileContext);
                request.addProperty(mobileContextField);

                PropertyInfo loyaltyVoucherInstanceActivationRequestsField = new PropertyInfo();
                loyaltyVoucherInstanceActivationRequestsField.namespace = "";
                loyaltyVoucherInstanceActivationRequestsField.name = "loyaltyVoucherInstanceActivationRequests";
                loyaltyVoucherInstanceActivationRequestsField.type = PropertyInfo.VECTOR_CLASS;
                loyaltyVoucherInstanceActivationRequestsField.setValue(loyaltyVoucherInstanceActivationRequests);
                request.addProperty(loyaltyVoucherInstanceActivationRequestsField);

                PropertyInfo activeField = new PropertyInfo();
                activeField.namespace = "";
                activeField.name = "active";
                activeField.type = PropertyInfo.BOOLEAN_CLASS;
                activeField.setValue(active);
                request.addProperty(activeField);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return new Object();
            }

            @Override
            public Response<Object> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * @param active
     * @param loyaltyGiftCertificateId
     * @param instancesCount
     * @param callback
     */
    void makeLoyaltyGiftCertificateInstancesActive(final Boolean active, final Integer loyaltyGiftCertificateId,
            final Integer instancesCount, final Response<Object> callback)
    {
        // The method is named for gift certificates, but the tag and the operation both use the
        // voucher name.
        executeAsyncRequest(
                makeLoyaltyGiftCertificateInstancesActiveProcessor(active, loyaltyGiftCertificateId, instancesCount,
                        callback), "makeLoyaltyVoucherInstancesActive");
    }

    /**
     * Sends mobileContext, loyaltyCardId and pointsCount, none of them checked. The reply is read
     * as a SingleExchangedLoyaltyVoucher under exchangedLoyaltyVoucherResponse.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher> exchangeLoyaltyPointsForLoyaltyVoucherProcessor(
            final Integer loyaltyCardId, final Integer pointsCount, final Response<SingleExchangedLoyaltyVoucher> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "exchangeLoyaltyPointsForLoyaltyVoucher");
                envelope.setOutputSoapObject(request);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextField = new PropertyInfo();
                mobileContextField.namespace = "";
                mobileContextField.name = "mobileContext";
                mobileContextField.type = MobileContext.class;
                mobileContextField.setValue(mobileContext);
                request.addProperty(mobileContextField);

                PropertyInfo loyaltyCardIdField = new PropertyInfo();
                loyaltyCardIdField.namespace = "";
                loyaltyCardIdField.name = "loyaltyCardId";
                loyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                loyaltyCardIdField.setValue(loyaltyCardId);
                request.addProperty(loyaltyCardIdField);

                PropertyInfo pointsCountField = new PropertyInfo();
                pointsCountField.namespace = "";
                pointsCountField.name = "pointsCount";
                pointsCountField.type = PropertyInfo.INTEGER_CLASS;
                // pointsCount is sent as given. No range or sign check is made on the client.
                pointsCountField.setValue(pointsCount);
                request.addProperty(pointsCountField);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(SingleExchangedLoyaltyVoucher.class, response, "exchangedLoyaltyVoucherResponse",
                        result);
            }

            @Override
            public Response<SingleExchangedLoyaltyVoucher> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * @param loyaltyCardId
     * @param pointsCount
     * @param callback
     */
    void exchangePointsForGiftCertificate(final Integer loyaltyCardId, final Integer pointsCount,
            final Response<SingleExchangedLoyaltyVoucher> callback)
    {
        // Called without a guard, unlike getPoints, so a null card id is sent.
        executeAsyncRequest(exchangeLoyaltyPointsForLoyaltyVoucherProcessor(loyaltyCardId, pointsCount, callback),
                "exchangeLoyaltyPointsForLoyaltyVoucher");
    }

    /**
     * Builds getPointTransactions from mobileContext, customerLoyaltyCardId, and the optional
     * limit and offset. The reply is read as Transactions under transactions.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions> exchangeGetPointTransactionsProcessor(
            final Integer customerLoyaltyCardId, final Integer limit, final Integer offset,
            final Response<Transactions> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "getPointTransactions");
                envelope.setOutputSoapObject(request);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextField = new PropertyInfo();
                mobileContextField.namespace = "";
                mobileContextField.name = "mobileContext";
                mobileContextField.type = MobileContext.class;
                mobileContextField.setValue(mobileContext);
                request.addProperty(mobileContextField);

                PropertyInfo customerLoyaltyCardIdField = new PropertyInfo();
                customerLoyaltyCardIdField.namespace = "";
                customerLoyaltyCardIdField.name = "customerLoyaltyCardId";
                customerLoyaltyCardIdField.type = PropertyInfo.INTEGER_CLASS;
                customerLoyaltyCardIdField.setValue(customerLoyaltyCardId);
                request.addProperty(customerLoyaltyCardIdField);

                PropertyInfo limitField = new PropertyInfo();
                limitField.namespace = "";
                limitField.name = "limit";
                limitField.type = PropertyInfo.INTEGER_CLASS;
                // Here null or -1 means no limit at all. Both become NullSkip, with no default of
                // 25. A limit of 20 sends 20.
                limitField.setValue(limit != null && limit.intValue() != -1 ? limit : SoapPrimitive.NullSkip);
                request.addProperty(limitField);

                PropertyInfo offsetField = new PropertyInfo();
                offsetField.namespace = "";
                offsetField.name = "offset";
                offsetField.type = PropertyInfo.INTEGER_CLASS;
                // offset is treated the same way: null or -1 becomes NullSkip, and 0 is sent as 0.
                offsetField.setValue(offset != null && offset.intValue() != -1 ? offset : SoapPrimitive.NullSkip);
                request.addProperty(offsetField);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Transactions.class, response, "transactions", result);
            }

            @Override
            public Response<Transactions> getCallback()
            {
                return callback;
            }
        };
    }

    /**
     * @param customerLoyaltyCardId
     * @param limit
     * @param offset
     * @param callback
     */
    void getPointTransactions(final Integer customerLoyaltyCardId, final Integer limit, final Integer offset,
            final Response<Transactions> callback)
    {
        // The card id is validated. limit and offset are left to the processor's -1 and null
        // handling.
        if (!isValidId(customerLoyaltyCardId, callback))
            return;
        executeAsyncRequest(exchangeGetPointTransactionsProcessor(customerLoyaltyCardId, limit, offset, callback),
                "getPointTransactions");
    }
    
    /**
     * Sends mobileContext, the creation token, the card id under loyaltyCardId, the shop's id
     * under retailerShopId (singular, not the currentShopId used by the lookups), and the optional
     * retailerShopIds. The reply is read as a Coupon under coupon.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> activateCouponInstanceFromCreationTokenProcessor(
            final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds,  final Response<Coupon> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "activateCouponInstanceFromCreationToken");
                envelope.setOutputSoapObject(request);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.namespace = "";
                mobileContextProperty.name = "mobileContext";
                mobileContextProperty.type = MobileContext.class;
                mobileContextProperty.setValue(mobileContext);
                request.addProperty(mobileContextProperty);
                
                PropertyInfo creationTokenProperty = new PropertyInfo();
                creationTokenProperty.namespace = "";
                creationTokenProperty.name = "creationToken";
                creationTokenProperty.type = PropertyInfo.STRING_CLASS;
                // The token is sent as given, even null. Neither guard in the calling method
                // checks it.
                creationTokenProperty.setValue(creationToken);
                request.addProperty(creationTokenProperty);
                
                PropertyInfo loyaltyCardIdProperty = new PropertyInfo();
                loyaltyCardIdProperty.namespace = "";
                loyaltyCardIdProperty.name = "loyaltyCardId";
                loyaltyCardIdProperty.type = PropertyInfo.INTEGER_CLASS;
                loyaltyCardIdProperty.setValue(customerLoyaltyCardId);
                request.addProperty(loyaltyCardIdProperty);
                
                PropertyInfo retailerShopIdProperty = new PropertyInfo();
                retailerShopIdProperty.namespace = "";
                retailerShopIdProperty.name = "retailerShopId";
                retailerShopIdProperty.type = PropertyInfo.INTEGER_CLASS;
                // currentShop is dereferenced directly, which is why the public method runs
                // isValidShop first.
                retailerShopIdProperty.setValue(currentShop.getId());
                request.addProperty(retailerShopIdProperty);
                
                PropertyInfo retailerShopIdsProperty = new PropertyInfo();
                retailerShopIdsProperty.namespace = "";
                retailerShopIdsProperty.name = "retailerShopIds";
                retailerShopIdsProperty.type = PropertyInfo.VECTOR_CLASS;
                // An optional list, as elsewhere: null becomes NullSkip and an empty list is sent.
                retailerShopIdsProperty.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsProperty);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Coupon.class, response, "coupon", result);
            }

            @Override
            public Response<Coupon> getCallback()
            {
                return callback;
            }
        };
    }
    
    /**
     * Activates a coupon instance from the <i>creationToken</i>
     * 
     * @param creationToken
     * @param customerLoyaltyCardId
     * @param currentShop
     * @param retailerShopIds
     * @param callback
     */
    void activateCouponInstanceFromCreationToken(final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds, Response<Coupon> callback)
    {
        // The shop is validated first, then the card id. The token is not checked.
        if (!isValidShop(currentShop, callback) || !isValidId(customerLoyaltyCardId, callback))
            return;
        executeAsyncRequest(activateCouponInstanceFromCreationTokenProcessor(creationToken, customerLoyaltyCardId, currentShop, retailerShopIds, callback), "activateCouponInstanceFromCreationToken");
    }
    
    /**
     * Voucher twin of the coupon activation. It has the same five properties under
     * activateVoucherInstanceFromCreationToken, and the reply is read as a GiftCertificate under
     * giftCertificate.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> activateVoucherInstanceFromCreationTokenProcessor(
            final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds,  final Response<GiftCertificate> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "activateVoucherInstanceFromCreationToken");
                envelope.setOutputSoapObject(request);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.namespace = "";
                mobileContextProperty.name = "mobileContext";
                mobileContextProperty.type = MobileContext.class;
                mobileContextProperty.setValue(mobileContext);
                request.addProperty(mobileContextProperty);
                
                PropertyInfo creationTokenProperty = new PropertyInfo();
                creationTokenProperty.namespace = "";
                creationTokenProperty.name = "creationToken";
                creationTokenProperty.type = PropertyInfo.STRING_CLASS;
                creationTokenProperty.setValue(creationToken);
                request.addProperty(creationTokenProperty);
                
                PropertyInfo loyaltyCardIdProperty = new PropertyInfo();
                loyaltyCardIdProperty.namespace = "";
                loyaltyCardIdProperty.name = "loyaltyCardId";
                loyaltyCardIdProperty.type = PropertyInfo.INTEGER_CLASS;
                loyaltyCardIdProperty.setValue(customerLoyaltyCardId);
                request.addProperty(loyaltyCardIdProperty);
                
                PropertyInfo retailerShopIdProperty = new PropertyInfo();
                retailerShopIdProperty.namespace = "";
                retailerShopIdProperty.name = "retailerShopId";
                retailerShopIdProperty.type = PropertyInfo.INTEGER_CLASS;
                // The shop's id is read without a null test on the shop, relying on the calling
                // guard.
                retailerShopIdProperty.setValue(currentShop.getId());
                request.addProperty(retailerShopIdProperty);
                
                PropertyInfo retailerShopIdsProperty = new PropertyInfo();
                retailerShopIdsProperty.namespace = "";
                retailerShopIdsProperty.name = "retailerShopIds";
                retailerShopIdsProperty.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsProperty.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsProperty);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(GiftCertificate.class, response, "giftCertificate", result);
            }

            @Override
            public Response<GiftCertificate> getCallback()
            {
                return callback;
            }
        };
    }
    
    /**
     * Activates a voucher instance from the <i>creationToken</i>
     * 
     * @param creationToken
     * @param customerLoyaltyCardId
     * @param currentShop
     * @param retailerShopIds
     * @param callback
     */
    public void activateVoucherInstanceFromCreationToken(final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop,
            final RetailerShopIds retailerShopIds, Response<GiftCertificate> callback)
    {
        // Public, unlike most methods in this package-private class, but guarded the same way
        // before the processor is built.
        if (!isValidShop(currentShop, callback) || !isValidId(customerLoyaltyCardId, callback))
            return;
        executeAsyncRequest(activateVoucherInstanceFromCreationTokenProcessor(creationToken, customerLoyaltyCardId, currentShop, retailerShopIds, callback), "activateVoucherInstanceFromCreationToken");
    }
    
    /**
     * Sends mobileContext, the shop id as retailerShopId, the activation code, and the optional
     * retailerShopIds under viewVoucherByActivationCode. The reply is read as a GiftCertificate
     * under giftCertificate.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> viewGiftCertificateByActivationCodeProcessor(
            final RetailerShop currentShop, final String activationCode, final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "viewVoucherByActivationCode");
                envelope.setOutputSoapObject(request);
                
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.namespace = "";
                mobileContextProperty.name = "mobileContext";
                mobileContextProperty.type = MobileContext.class;
                mobileContextProperty.setValue(mobileContext);
                request.addProperty(mobileContextProperty);
                
                PropertyInfo retailerShopIdProperty = new PropertyInfo();
                retailerShopIdProperty.namespace = "";
                retailerShopIdProperty.name = "retailerShopId";
                retailerShopIdProperty.type = PropertyInfo.INTEGER_CLASS;
                // The shop id is read directly, relying on the isValidShop check in
                // viewGiftCertificateByActivationCode.
                retailerShopIdProperty.setValue(currentShop.getId());
                request.addProperty(retailerShopIdProperty);
                
                PropertyInfo activationCodeProperty = new PropertyInfo();
                activationCodeProperty.namespace = "";
                activationCodeProperty.name = "activationCode";
                activationCodeProperty.type = PropertyInfo.STRING_CLASS;
                // The activation code is sent as given. A null code is not replaced by NullSkip
                // and is not validated.
                activationCodeProperty.setValue(activationCode);
                request.addProperty(activationCodeProperty);
                
                PropertyInfo retailerShopIdsProperty = new PropertyInfo();
                retailerShopIdsProperty.namespace = "";
                retailerShopIdsProperty.name = "retailerShopIds";
                retailerShopIdsProperty.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsProperty.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsProperty);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(GiftCertificate.class, response, "giftCertificate", result);
            }

            @Override
            public Response<GiftCertificate> getCallback()
            {
                return callback;
            }
        };
    }
    
    /**
     * Retrieves the voucher pointed by the <i>activationCode</i>
     * 
     * @param currentShop
     * @param activationCode
     * @param retailerShops
     * @param callback
     */
    public void viewGiftCertificateByActivationCode(final RetailerShop currentShop, final String activationCode, final RetailerShops retailerShops, Response<GiftCertificate> callback)
    {
        // Only the shop is checked. The activation code may be null or empty.
        if (!isValidShop(currentShop, callback))
            return;
        
        // Turns the RetailerShops list into ids before the processor is built. Null stays null and
        // becomes NullSkip in the envelope. An empty list yields an empty RetailerShopIds, which
        // is still sent. Shops with ids 4, 7 and 9 give ids 4, 7 and 9 in iteration order.
        RetailerShopIds retailerShopIds = null;
        if(retailerShops != null)
        {
            retailerShopIds = new RetailerShopIds();
            for (RetailerShop retailerShop : retailerShops)
            {
                // Each id is added as returned, including a null id. A null element in
                // retailerShops would throw NullPointerException on getId.
                retailerShopIds.add(retailerShop.getId());
            }
        }
        
        executeAsyncRequest(viewGiftCertificateByActivationCodeProcessor(currentShop, activationCode, retailerShopIds, callback), "viewVoucherByActivationCode");
    }
    
    /**
     * Coupon twin of the voucher view. It sends the same four properties under
     * viewCouponByActivationCode and reads the reply as a Coupon under coupon.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> viewCouponByActivationCodeProcessor(
            final RetailerShop currentShop, final String activationCode, final RetailerShopIds retailerShopIds, final Response<Coupon> callback)
    {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>()
        {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                SoapObject request = new SoapObject("http://loyalty.server.example/", "viewCouponByActivationCode");
                envelope.setOutputSoapObject(request);
                
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PropertyInfo mobileContextProperty = new PropertyInfo();
                mobileContextProperty.namespace = "";
                mobileContextProperty.name = "mobileContext";
                mobileContextProperty.type = MobileContext.class;
                mobileContextProperty.setValue(mobileContext);
                request.addProperty(mobileContextProperty);
                
                PropertyInfo retailerShopIdProperty = new PropertyInfo();
                retailerShopIdProperty.namespace = "";
                retailerShopIdProperty.name = "retailerShopId";
                retailerShopIdProperty.type = PropertyInfo.INTEGER_CLASS;
                // As in the voucher view, the shop id comes from currentShop with no null test.
                retailerShopIdProperty.setValue(currentShop.getId());
                request.addProperty(retailerShopIdProperty);
                
                PropertyInfo activationCodeProperty = new PropertyInfo();
                activationCodeProperty.namespace = "";
                activationCodeProperty.name = "activationCode";
                activationCodeProperty.type = PropertyInfo.STRING_CLASS;
                activationCodeProperty.setValue(activationCode);
                request.addProperty(activationCodeProperty);
                
                PropertyInfo retailerShopIdsProperty = new PropertyInfo();
                retailerShopIdsProperty.namespace = "";
                retailerShopIdsProperty.name = "retailerShopIds";
                retailerShopIdsProperty.type = PropertyInfo.VECTOR_CLASS;
                retailerShopIdsProperty.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds);
                request.addProperty(retailerShopIdsProperty);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope result, Object response)
            {
                return getResult(Coupon.class, response, "coupon", result);
            }

            @Override
            public Response<Coupon> getCallback()
            {
                return callback;
            }
        };
    }
    
    /**
     * Retrieves the coupon pointed by the <i>activationCode</i>
     * 
     * @param currentShop
     * @param activationCode
     * @param retailerShops
     * @param callback
     */
    public void viewCouponByActivationCode(final RetailerShop currentShop, final String activationCode, final RetailerShops retailerShops, Response<Coupon> callback)
    {
        // The shop is validated before the id list is built, so an invalid shop never triggers the
        // conversion loop.
        if (!isValidShop(currentShop, callback))
            return;
        
        // Same conversion as the voucher view: null stays null, an empty list gives an empty id
        // list, and ids keep the iteration order of retailerShops.
        RetailerShopIds retailerShopIds = null;
        if(retailerShops != null)
        {
            retailerShopIds = new RetailerShopIds();
            for (RetailerShop retailerShop : retailerShops)
            {
                retailerShopIds.add(retailerShop.getId());
            }
        }
        
        // The tag equals the SOAP operation name viewCouponByActivationCode, as for every request
        // in this class.
        executeAsyncRequest(viewCouponByActivationCodeProcessor(currentShop, activationCode, retailerShopIds, callback), "viewCouponByActivationCode");
    }
}
