/*
 * SOAP client for the stamp card web service, built on ServiceManager. Each operation pairs a
 * private factory that returns a RequestProcessor with a short method that hands that processor
 * and an operation name to executeAsyncRequest. The processor supplies three things:
 * getSoapEnvelope builds the request body from the captured arguments plus a MobileContext holding
 * the device's country and language codes, processResult turns the reply into the callback's
 * result type, and getCallback returns the caller's Response. The activate and visit operations
 * ignore the reply body, while the stamp card listing unwraps a StampCardResponse.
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
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.CurrentRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.FavouriteRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.StampCard;
import com.dratarel.wsmodule.models.stampcardservice.StampCardIds;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;
import com.dratarel.wsmodule.models.stampcardservice.StampCardResponse;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisit;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisits;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

class StampCardService extends ServiceManager {
    /**
     * Registers this client under ServicesConstant.STAMP_CARD_SERVICE through the ServiceManager
     * constructor.
     */
    StampCardService(Context context) {
        super(context, ServicesConstant.STAMP_CARD_SERVICE);
    }

    /**
     * The arguments are final so the anonymous processor can read them later, when the envelope is
     * actually built.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeStampCardActiveProcessor(
            final Boolean active, final StampCardList stampCards, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Mapping klassen
                envelope.addMapping("", "mobileContext", MobileContext.class);
                // Registering these element names with their classes lets the serializer write the
                // context and the id list under the names used in the properties below.
                envelope.addMapping("", "stampCardIds", StampCardIds.class);

                // Name des WebServices Aufrufes
                SoapObject call = new SoapObject("http://stampcard.mobile.server.vendor.example/",
                        "makeStampCardActive");

                // Outputobjekt setzen
                envelope.setOutputSoapObject(call);

                // Country and language are read from the device each time the envelope is built,
                // not when the processor is created.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Only ids are sent: each list element is cast to StampCard and its id collected,
                // so an empty list yields an empty id set and a null list throws
                // NullPointerException here.
                StampCardIds stampCardIds = new StampCardIds();
                for (Object stampCard : stampCards) {
                    stampCardIds.add(((StampCard) stampCard).getId());
                }

                // Properties are added in a fixed order, mobileContext, stampCardIds, then active,
                // each with an empty namespace to match the mappings above.
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "";
                pi1.name = "mobileContext";
                pi1.type = MobileContext.class;
                pi1.setValue(mobileContext);
                call.addProperty(pi1);

                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.name = "stampCardIds";
                // Typed as a vector so the serializer treats the id collection as a list rather
                // than a single value.
                pi2.type = PropertyInfo.VECTOR_CLASS;
                pi2.setValue(stampCardIds);
                call.addProperty(pi2);

                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "";
                pi3.name = "active";
                pi3.type = PropertyInfo.BOOLEAN_CLASS;
                pi3.setValue(active);
                call.addProperty(pi3);

                envelope.bodyOut = call;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object data) {
                // The reply body is not read; a new non-null object is returned whatever the
                // server sent.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The second argument names the operation for executeAsyncRequest and matches the SOAP method
     * name set in the envelope.
     */
    public void makeStampCardActive(Boolean active, StampCardList stampCards, Response<Void> callback) {
        executeAsyncRequest(makeStampCardActiveProcessor(active, stampCards, callback), "makeStampCardActive");
    }

    /**
     * Takes both current and favourite shops as lists; either may be null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList> getAllStampCardsProcessor(
            final RetailerShops currentShops, final Integer offset, final Integer limit,
            final RetailerShops favouriteShops, final Response<StampCardList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Mapping klassen
                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "currentRetailerShopIds", CurrentRetailerShopsSet.class);
                envelope.addMapping("", "favouriteRetailerShopIds", FavouriteRetailerShopsSet.class);

                // Name des WebServices Aufrufes
                SoapObject call = new SoapObject("http://stampcard.mobile.server.vendor.example/",
                        "getAllStampCards");

                // Outputobjekt setzen
                envelope.setOutputSoapObject(call);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                CurrentRetailerShopsSet currentRetailerShopIds = new CurrentRetailerShopsSet();
                // A null shop list leaves its id set empty instead of failing, and the property is
                // still added below, carrying that empty set.
                if (currentShops != null)
                    for (RetailerShop currentRetailerShop : currentShops)
                        currentRetailerShopIds.add(currentRetailerShop.getId());

                FavouriteRetailerShopsSet favouriteRetailerShopIds = new FavouriteRetailerShopsSet();
                if (favouriteShops != null)
                    for (RetailerShop favouriteRetailerShop : favouriteShops)
                        favouriteRetailerShopIds.add(favouriteRetailerShop.getId());

                // Element order is mobileContext, current ids, favourite ids, limit, offset; limit
                // is added before offset even though the parameters arrive as offset then limit.
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "";
                pi1.name = "mobileContext";
                pi1.type = MobileContext.class;
                pi1.setValue(mobileContext);
                call.addProperty(pi1);

                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.name = "currentRetailerShopIds";
                pi2.type = PropertyInfo.VECTOR_CLASS;
                pi2.setValue(currentRetailerShopIds);
                call.addProperty(pi2);

                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "";
                pi3.name = "favouriteRetailerShopIds";
                pi3.type = PropertyInfo.VECTOR_CLASS;
                pi3.setValue(favouriteRetailerShopIds);
                call.addProperty(pi3);

                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "";
                pi4.name = "limit";
                pi4.type = PropertyInfo.INTEGER_CLASS;
                // A null limit is replaced by SoapPrimitive.NullSkip rather than passed as null;
                // offset below gets the same treatment.
                pi4.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
                call.addProperty(pi4);

                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "";
                pi5.name = "offset";
                pi5.type = PropertyInfo.INTEGER_CLASS;
                pi5.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                call.addProperty(pi5);

                envelope.bodyOut = call;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object data) {
                // Unwraps the stampCardResponse element into a StampCardResponse. A null response
                // yields null. A response whose stamp card list is null yields an empty
                // StampCardList, so such a reply reaches the callback as a list of size 0 rather
                // than as null.
                StampCardResponse response = (StampCardResponse) getResult(StampCardResponse.class, data, "stampCardResponse", envelope);
                if (response != null)
                    return response.getStampCards() != null ? response.getStampCards() : new StampCardList();
                else
                    return null;
            }

            @Override
            public Response<StampCardList> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Single-shop variant: the request is sent only if isValidShop returns true; otherwise nothing
     * is sent from here. A valid shop is wrapped in a one-element RetailerShops so both overloads
     * share the same processor.
     */
    void getAllStampCards(RetailerShop currentShop, Integer offset, Integer limit,
                          RetailerShops favouriteShops, Response<StampCardList> callback) {
        if (isValidShop(currentShop, callback)) {
            RetailerShops currentShops = new RetailerShops();
            currentShops.add(currentShop);
            executeAsyncRequest(getAllStampCardsProcessor(currentShops, offset, limit, favouriteShops, callback), "getAllStampCards");
        }
    }

    /**
     * No shop check here; a null list is accepted and ends up as an empty id set.
     */
    void getAllStampCards(RetailerShops currentShops, Integer offset, Integer limit,
                          RetailerShops favouriteShops, Response<StampCardList> callback) {
        executeAsyncRequest(getAllStampCardsProcessor(currentShops, offset, limit, favouriteShops, callback), "getAllStampCards");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyStampCardsVisitedProcessor(
            final RetailerShop currentShop, final StampCardList stampCards, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Mapping klassen
                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "stampCardIds", StampCardIds.class);

                // Name des WebServices Aufrufes
                SoapObject call = new SoapObject("http://stampcard.mobile.server.vendor.example/",
                        "notifyStampCardsVisited");

                // Outputobjekt setzen
                envelope.setOutputSoapObject(call);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Builds one visit per stamp card, each pairing the card id with the same current
                // shop id; for three cards at shop 7 that gives three visits, all carrying shop id
                // 7.
                StampCardVisits stampCardVisits = new StampCardVisits();
                for (int i = 0; i < stampCards.size(); i++) {
                    StampCardVisit stampCardVisit = new StampCardVisit();
                    stampCardVisit.setStampCardId(((StampCard) stampCards.get(i)).getId());
                    stampCardVisit.setRetailerShopId(currentShop.getId());
                    stampCardVisits.add(stampCardVisit);
                }

                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "";
                pi1.name = "mobileContext";
                pi1.type = MobileContext.class;
                pi1.setValue(mobileContext);
                call.addProperty(pi1);

                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "";
                pi2.name = "stampCardVisits";
                pi2.type = PropertyInfo.VECTOR_CLASS;
                pi2.setValue(stampCardVisits);
                call.addProperty(pi2);

                envelope.bodyOut = call;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object data) {
                // As in makeStampCardActive, the reply is ignored and a new object is returned.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The request is built and sent only when isValidShop returns true for the shop.
     */
    public void notifyStampCardsVisited(RetailerShop currentShop, StampCardList stampCards, Response<Void> callback) {
        if (isValidShop(currentShop, callback)) {
            executeAsyncRequest(notifyStampCardsVisitedProcessor(currentShop, stampCards, callback), "notifyStampCardsVisited");
        }
    }
}
