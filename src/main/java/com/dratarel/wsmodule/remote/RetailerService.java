/*
 * Builds SOAP requests for a retailer web service and hands them to executeAsyncRequest together
 * with an operation name. Most operations pair a private factory, which returns an anonymous
 * RequestProcessor, with an entry method that may validate input first. Each processor's
 * getSoapEnvelope builds a fresh envelope, registers type mappings and adds parameters in a fixed
 * order. processResult turns the raw result into a model through getResult, keyed by a response
 * element name, and getCallback returns the caller's Response. Shop searches across several
 * countries, and the lookup by id, also write a countryAlpha2 value onto every shop they return.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountriesForShopsRequest;
import com.dratarel.wsmodule.models.RetailerCountryForShopsRequest;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Holds no fields of its own; every processor captures its inputs as final locals, so each request
 * carries its own snapshot of the arguments.
 */
class RetailerService extends ServiceManager {

    /**
     * Passes the retailer service constant to ServiceManager, which supplies createEnvelope,
     * getResult and executeAsyncRequest used throughout.
     */
    RetailerService(Context context) {
        super(context, ServicesConstant.RETAILER_SERVICE);
    }

    /**
     * Creates the processor for the single-country "findRetailerShops" operation; nothing is sent
     * until the returned processor is run.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsProcessor(final String countryAlpha2, final Integer retailerCountryId, final String zipOrPlace, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // A new envelope is created on every call, so mappings and parameters never carry
                // over from an earlier request.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // These mappings tie the "metatags" and "storegroups" element names to their model
                // classes, so the list-valued parameters below can be serialized as those types.
                envelope.addMapping("", "metatags", Metatags.class);
                envelope.addMapping("", "storegroups", ShopGroups.class);
                // The namespace and method name here form the SOAP operation; the response key
                // passed to getResult later must match this name plus "Response".
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShops");
                envelope.setOutputSoapObject(request);

                // Parameters are added in the order the operation expects: country, retailer
                // country id, search text, metatags, store groups, limit, offset.
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "countryAlpha2";
                pi.type = PropertyInfo.STRING_CLASS;
                // countryAlpha2, retailerCountryId and zipOrPlace are set as given, null included;
                // only the later optional parameters get a substitute for null.
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerCountryId";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(retailerCountryId);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "zipOrPlace";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(zipOrPlace);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "metatags";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // A null metatags argument is replaced by the SoapPrimitive.NullSkip marker rather
                // than being set directly.
                pi.setValue(metatags != null ? metatags : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "storegroups";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(storegroups != null ? storegroups : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "limit";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // Unlike the multi-country searches, no default applies here: a null limit becomes
                // NullSkip, not 25.
                pi.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "offset";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                // The request is assigned to bodyOut as well as passed to setOutputSoapObject
                // above.
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult receives the target class, the raw result and the response element
                // name, and its value becomes the processor's result as is.
                return getResult(RetailerShops.class, result, "findRetailerShopsResponse", envelope);
            }

            @Override
            public Response<RetailerShops> getCallback() {
                // Returns the Response captured when the processor was created, so each request
                // reports to its own caller.
                return callback;
            }
        };
        return processor;
    }

    /**
     * Passes every argument straight to the processor with no validation, and names the request
     * "findRetailerShops" for executeAsyncRequest.
     */
    private void findRetailerShops(String countryAlpha2, Integer retailerCountryId, String zipOrPlace, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        executeAsyncRequest(findRetailerShopsProcessor(countryAlpha2, retailerCountryId, zipOrPlace, metatags, storegroups, limit, offset, callback), "findRetailerShops");

    }

    /**
     * Same request shape as findRetailerShopsProcessor, but the search text is replaced by a
     * Coordinate object and the operation is "findRetailerShopsByCoordinate".
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByCoordinateProcessor(final String countryAlpha2, final Integer retailerCountryId, final Coordinate coordinate, final Metatags metatags, final ShopGroups storegroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The extra "coordinate" mapping is needed because this request carries a
                // Coordinate as a complex parameter.
                envelope.addMapping("", "coordinate", Coordinate.class);
                envelope.addMapping("", "metatags", Metatags.class);
                envelope.addMapping("", "storegroups", ShopGroups.class);
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByCoordinate");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "countryAlpha2";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerCountryId";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(retailerCountryId);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "coordinate";
                // The parameter type is the model class itself rather than a primitive constant,
                // and a null coordinate is set as is.
                pi.type = Coordinate.class;
                pi.setValue(coordinate);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "metatags";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(metatags != null ? metatags : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "storegroups";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(storegroups != null ? storegroups : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "limit";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "offset";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response key follows the operation name; a name change here without a
                // matching change in the request would misread the result.
                return getResult(RetailerShops.class, result, "findRetailerShopsByCoordinateResponse", envelope);
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Runs the single-country coordinate search with no argument checks.
     */
    private void findRetailerShopsByCoordinateAsync(String countryAlpha2, Integer retailerCountryId, Coordinate coordinate, Metatags metatags, ShopGroups storegroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        executeAsyncRequest(findRetailerShopsByCoordinateProcessor(countryAlpha2, retailerCountryId, coordinate, metatags, storegroups, limit, offset, callback), "findRetailerShopsByCoordinate");

    }

    /**
     * Builds the "findRetailerShopsMultipleCountries" request, which searches by text across the
     * countries listed in retailerCountries.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByZipOrPlaceProcessor(final RetailerCountries retailerCountries, final String zipOrPlace, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {

        // The request list is built once, when the factory runs, and getSoapEnvelope reuses it
        // each time it is called.
        final RetailerCountriesForShopsRequest retailerCountriesIdsCountries = new RetailerCountriesForShopsRequest();
        // A null retailerCountries gives an empty request list rather than an exception.
        if (retailerCountries != null) {
            for (int i = 0; i < retailerCountries.size(); i++) {
                final RetailerCountryForShopsRequest retCountry = new RetailerCountryForShopsRequest();
                // Only the id and countryAlpha2 of each entry are copied into the request object;
                // other fields of the source entries are not sent.
                retCountry.setId(retailerCountries.get(i).getId());
                retCountry.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
                retailerCountriesIdsCountries.add(retCountry);
            }
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping registers RetailerCountriesForShopsRequest under "retailerCountries"
                // so the converted list, not the caller's RetailerCountries, is serialized.
                envelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
                envelope.addMapping("", "metatags", Metatags.class);
                envelope.addMapping("", "storegroups", ShopGroups.class);
                // The server operation name differs from the entry method name; the same name is
                // passed to executeAsyncRequest and, with "Response" added, to getResult.
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsMultipleCountries");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerCountries";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // The converted list is sent even when it is empty; there is no NullSkip here.
                pi.setValue(retailerCountriesIdsCountries);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "zipOrPlace";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(zipOrPlace);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "metatags";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(metatags != null ? metatags : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "storegroups";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // The "storegroups" element is filled from the shopGroups argument, so the name on
                // the wire differs from the Java parameter name.
                pi.setValue(shopGroups != null ? shopGroups : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "limit";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // A null limit defaults to 25; for example limit null sends 25, limit 10 sends 10,
                // while a null offset still becomes NullSkip.
                pi.setValue(limit != null ? limit : 25);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "offset";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult returns Object, so the result is cast to RetailerShops before the
                // country code is written onto it.
                RetailerShops resRetailerShops = (RetailerShops) getResult(RetailerShops.class, result, "findRetailerShopsMultipleCountriesResponse", envelope);
                // The stamping step runs only when both the input list and the parsed result are
                // non-null; otherwise the result is returned untouched.
                if (null != retailerCountries && null != resRetailerShops) {
                    for (int i = 0; i < resRetailerShops.size(); i++) {
                        // Every shop gets the code of entry 0. With countries [DE, AT] and three
                        // returned shops, all three get the countryAlpha2 of the DE entry.
                        resRetailerShops.get(i).setCountryAlpha2(retailerCountries.get(0).getCountryAlpha2());
                    }
                }
                return resRetailerShops;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * retailerCountriesAreValid receives both the list and the callback; when it returns false no
     * processor is built and no request is made.
     */
    void findRetailerShopsByZipOrPlace(RetailerCountries retailerCountries, String zipOrPlace, Metatags metatags, ShopGroups shopGroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        if (retailerCountriesAreValid(retailerCountries, callback))
            executeAsyncRequest(findRetailerShopsByZipOrPlaceProcessor(retailerCountries, zipOrPlace, metatags, shopGroups, limit, offset, callback), "findRetailerShopsMultipleCountries");
    }

    /**
     * Builds the "getRetailerShopsById" request for a known set of shop ids within one retailer
     * country.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByIdProcessor(final String countryAlpha2, final Integer retailerCountryId, final RetailerShopIds retailerShopIds, final Response<RetailerShops> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Only the id list needs a mapping, because it is the one complex parameter of
                // this request.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getRetailerShopsById");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "countryAlpha2";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(countryAlpha2);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerCountryId";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(retailerCountryId);
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "retailerShopIds";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // The id list is set as given, with no NullSkip or empty-list default for null.
                pi.setValue(retailerShopIds);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The cast to RetailerShops is needed before the shops can be stamped with a
                // country code.
                final RetailerShops retailerShops = (RetailerShops) getResult(RetailerShops.class, result, "getRetailerShopsByIdResponse", envelope);
                if (retailerShops != null) {
                    for (int i = 0; i < retailerShops.size(); i++) {
                        // Each shop is stamped with the countryAlpha2 captured at creation, so a
                        // null argument writes null onto every shop.
                        retailerShops.get(i).setCountryAlpha2(countryAlpha2);
                    }
                }
                return retailerShops;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Only the retailer country id is checked; countryAlpha2 and the shop id list pass through
     * unchecked.
     */
    void findRetailerShopsById(final String countryAlpha2, final Integer retailerCountryId, final RetailerShopIds retailerShopIds, final Response<RetailerShops> callback) {
        // isValidId gets the callback too; when it returns false the request is not started.
        if (isValidId(retailerCountryId, callback))
            executeAsyncRequest(findRetailerShopsByIdProcessor(countryAlpha2, retailerCountryId, retailerShopIds, callback), "getRetailerShopsById");
    }

    /**
     * Builds a request whose body is the ShopIds object itself rather than a SoapObject with
     * separate parameters.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopAddedToFavoritesProcessor(final ShopIds shopAddedToFavorites, final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Unlike the search mappings, this one uses the service namespace, so the body
                // element is mapped as "shopAddedToFavorites" in that namespace.
                envelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopAddedToFavorites", ShopIds.class);
                // The caller's ShopIds is used directly as the outgoing body, so a change to it
                // before serialization would change what is sent.
                envelope.setOutputSoapObject(shopAddedToFavorites);
                envelope.bodyOut = shopAddedToFavorites;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The server result is not parsed; a new Object is returned whatever came back.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * No validation is done; the ShopIds and callback go straight into the processor.
     */
    void shopAddedToFavorites(ShopIds shopAddedToFavorites, Response<Void> callback) {
        executeAsyncRequest(shopAddedToFavoritesProcessor(shopAddedToFavorites, callback), "shopAddedToFavorites");
    }

    /**
     * Overload for the multi-country coordinate search, picked by its RetailerCountries first
     * parameter; it builds "findRetailerShopsByCoordinateMultipleCountries".
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> findRetailerShopsByCoordinateProcessor(final RetailerCountries retailerCountries, final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        // Same conversion as the text search: id and countryAlpha2 are copied per entry, and a
        // null list gives an empty one.
        final RetailerCountriesForShopsRequest retailerCountriesIdsCountries = new RetailerCountriesForShopsRequest();
        if (null != retailerCountries) {
            for (int i = 0; i < retailerCountries.size(); i++) {
                final RetailerCountryForShopsRequest retCountry = new RetailerCountryForShopsRequest();
                retCountry.setCountryAlpha2(retailerCountries.get(i).getCountryAlpha2());
                retCountry.setId(retailerCountries.get(i).getId());
                retailerCountriesIdsCountries.add(retCountry);
            }
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerShops>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerCountries", RetailerCountriesForShopsRequest.class);
                // All four mappings are needed here because this request carries the country list,
                // a Coordinate and both optional lists as complex values.
                envelope.addMapping("", "coordinate", Coordinate.class);
                envelope.addMapping("", "metatags", Metatags.class);
                envelope.addMapping("", "storegroups", ShopGroups.class);
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "findRetailerShopsByCoordinateMultipleCountries");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerCountries";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(retailerCountriesIdsCountries);
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "coordinate";
                pi.type = Coordinate.class;
                pi.setValue(coordinate);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "metatags";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // Unlike the other searches, a null metatags becomes an empty Metatags instead of
                // NullSkip, so an element is always present.
                pi.setValue(metatags != null ? metatags : new Metatags());
                request.addProperty(pi);

                pi = new PropertyInfo();

                pi.namespace = "";
                pi.name = "storegroups";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // The same empty-list default applies to a null shopGroups.
                pi.setValue(shopGroups != null ? shopGroups : new ShopGroups());
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "limit";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // A null limit defaults to 25 here too; offset keeps the NullSkip marker when
                // null.
                pi.setValue(limit != null ? limit : 25);
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "offset";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                request.addProperty(pi);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response key matches the operation name sent above with "Response" added.
                RetailerShops resRetailerShops = (RetailerShops) getResult(RetailerShops.class, result, "findRetailerShopsByCoordinateMultipleCountriesResponse", envelope);
                if (retailerCountries != null && resRetailerShops != null) {
                    for (int i = 0; i < resRetailerShops.size(); i++) {
                        // As in the text search, every returned shop gets the countryAlpha2 of the
                        // first requested country.
                        resRetailerShops.get(i).setCountryAlpha2(retailerCountries.get(0).getCountryAlpha2());
                    }
                }
                return resRetailerShops;
            }

            @Override
            public Response<RetailerShops> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Runs only when retailerCountriesAreValid returns true; otherwise nothing is sent from here.
     */
    void findRetailerShopsByCoordinate(RetailerCountries retailerCountries, Coordinate coordinate, Metatags metatags, ShopGroups shopGroups, Integer limit, Integer offset, Response<RetailerShops> callback) {
        if (retailerCountriesAreValid(retailerCountries, callback)) {
            executeAsyncRequest(findRetailerShopsByCoordinateProcessor(retailerCountries, coordinate, metatags, shopGroups, limit, offset, callback), "findRetailerShopsByCoordinateMultipleCountries");
        }
    }

    /**
     * Mirror of the add-to-favorites processor, using the "shopRemovedFromFavorites" element name.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> shopRemovedFromFavoritesProcessor(final ShopIds shopRemovedFromFavorites, final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name must be the removal operation, or the body would be serialized
                // under a different element.
                envelope.addMapping("http://retailer.mobile.server.dratarel.com/", "shopRemovedFromFavorites", ShopIds.class);
                envelope.setOutputSoapObject(shopRemovedFromFavorites);
                envelope.bodyOut = shopRemovedFromFavorites;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result is ignored; a fresh Object is returned instead.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Passes the ids and callback through without checks.
     */
    void shopRemovedFromFavorites(ShopIds shopRemovedFromFavorites, Response<Void> callback) {
        executeAsyncRequest(shopRemovedFromFavoritesProcessor(shopRemovedFromFavorites, callback), "shopRemovedFromFavorites");
    }

    /**
     * Builds the "getBeaconHotspots" request, which takes no parameters.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> getBeaconHotspotsProcessor(final Response<BeaconHotspots> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, BeaconHotspots>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The SoapObject stays empty; only its namespace and method name define the call.
                final SoapObject soapObject = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getBeaconHotspots");
                envelope.setOutputSoapObject(soapObject);

                // Unlike the search processors, this one sets no bodyOut itself and relies on
                // setOutputSoapObject alone.
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The raw result is read as BeaconHotspots using the "getBeaconHotspotsResponse"
                // element name.
                return getResult(BeaconHotspots.class, result, "getBeaconHotspotsResponse", envelope);
            }

            @Override
            public Response<BeaconHotspots> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Takes no input, so there is nothing to validate before the request starts.
     */
    void getBeaconHotspots(final Response<BeaconHotspots> callback) {
        executeAsyncRequest(getBeaconHotspotsProcessor(callback), "getBeaconHotspots");
    }

    /**
     * Builds the "reachHotspot" request for a single hotspot id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> reachHotspotProcessor(final Integer hotspotId, final Response<HotspotActions> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, HotspotActions>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "reachHotspot");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "hotspotId";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // The hotspot id is set as given; a null id is not replaced by NullSkip.
                pi.setValue(hotspotId);
                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result is read under "hotspotActions", not under an element named after the
                // operation with "Response" added.
                return getResult(HotspotActions.class, result, "hotspotActions", envelope);
            }

            @Override
            public Response<HotspotActions> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * The id is not checked before the request starts.
     */
    void reachHotspot(final Integer hotspotId, final Response<HotspotActions> callback) {
        executeAsyncRequest(reachHotspotProcessor(hotspotId, callback), "reachHotspot");
    }

    /**
     * Builds the "getNearGeoHotspots" request from a coordinate and a retailer subsidiary country
     * id.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> getNearGeoHotspotsProcessor(final Coordinate coordinate, final Integer retailerSubsidiaryCountryId, final Response<GeoHotspots> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, GeoHotspots>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("http://retailer.mobile.server.dratarel.com/", "getNearGeoHotspots");
                envelope.setOutputSoapObject(request);

                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "latitude";
                pi.type = PropertyInfo.STRING_CLASS;
                // The coordinate is read when the envelope is built, not when the processor is
                // created, so a null coordinate throws a NullPointerException only at that later
                // point.
                pi.setValue(coordinate.getLatitude());
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "longitude";
                pi.type = PropertyInfo.STRING_CLASS;
                // Latitude and longitude go as two separate parameters declared as strings, rather
                // than as one Coordinate object as in the shop searches.
                pi.setValue(coordinate.getLongitude());
                request.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = "";
                pi.name = "retailerSubsidiaryCountryId";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // The subsidiary country id is sent as given; it was already checked by the entry
                // method.
                pi.setValue(retailerSubsidiaryCountryId);
                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result is read under "geoHotspots", which does not follow the operation
                // name.
                return getResult(GeoHotspots.class, result, "geoHotspots", envelope);
            }

            @Override
            public Response<GeoHotspots> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Checks the subsidiary country id but not the coordinate, which must be non-null for the
     * envelope to be built.
     */
    void getNearGeoHotspots(final Coordinate coordinate, final Integer retailerSubsidiaryCountryId, final Response<GeoHotspots> callback) {
        // When isValidId returns false, neither the processor nor the request is created.
        if (isValidId(retailerSubsidiaryCountryId, callback))
            executeAsyncRequest(getNearGeoHotspotsProcessor(coordinate, retailerSubsidiaryCountryId, callback), "getNearGeoHotspots");
    }

}
