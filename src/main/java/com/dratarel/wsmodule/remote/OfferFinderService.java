/*
 * Sends requests to the offer finder SOAP service, one remote operation per pair of methods. A
 * private factory returns an anonymous RequestProcessor, and a package-private entry method checks
 * its input before passing that processor and the operation name to executeAsyncRequest, which is
 * inherited from ServiceManager. Each processor holds the caller's arguments: getCallback returns
 * the caller's Response, getSoapEnvelope builds the request body, and processResult turns the
 * reply into the result object. Every request body uses the same target namespace with unqualified
 * child properties. The class has no fields of its own and builds a fresh processor per call, so
 * calls do not depend on each other's order.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderSettings;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in com.dratarel.wsmodule.remote can create it or call its entry
 * methods. Transport, validation helpers, envelope creation and reply parsing all come from
 * ServiceManager.
 */
class OfferFinderService extends ServiceManager {

    /**
     * Binds this manager to the OFFER_FINDER_SERVICE entry of ServicesConstant. The Context goes
     * straight to the base class, and nothing else in this class reads it.
     */
    OfferFinderService(Context context) {
	super(context, ServicesConstant.OFFER_FINDER_SERVICE);
    }

    /**
     * Notifies the server that the given offer group has been visited by the
     * user of the current client.
     * 
     * @param countryAlpha2
     *            country code of the shop publishing the offer group
     * @param retailerOfferGroupId
     *            the id of the offer group
     * @param callback
     *            receives the result of the request
     * 
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferGroupVisitedProcessor(
	    final String countryAlpha2, final Integer retailerOfferGroupId,
	    final Response<Void> callback) {
	// The returned processor only keeps the final arguments; no SOAP object exists until
	// getSoapEnvelope is called on it.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		// Returns the caller's Response unchanged; nothing here checks it for null.
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		// Each operation starts from the envelope that ServiceManager sets up, so envelope-wide
		// settings are shared by every request in this class.
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyOfferGroupVisited");
		// The operation SoapObject becomes the request body before its properties are added. The
		// properties still reach the request because bodyOut is a plain field holding the same
		// object reference.
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		// A null country code is replaced by SoapPrimitive.NullSkip, which tells the ksoap2
		// serializer to leave the element out instead of writing it.
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferGroupId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The group id is set as given, without the NullSkip substitution used for the country
		// code.
		property.setValue(retailerOfferGroupId);
		soapObject.addProperty(property);

		return envelope;
	    }

	    // Ignores both envelope and bodyIn and returns a fresh non-null Object, so the content of
	    // a successful reply is never read.
	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// The response carries no data
		return new Object();
	    }

	};
    }

    /**
     * Reads the country code from the shop and passes the group id through unchecked. When
     * isValidShop returns false, no processor is built and nothing is queued; any report to
     * response in that case is left to isValidShop.
     */
    void notifyOfferGroupVisited(RetailerShop shop,
	    Integer retailerOfferGroupId, Response<Void> response) {
	if (isValidShop(shop, response)) {
	    // The label given to executeAsyncRequest is the same string as the SOAP operation name
	    // built in getSoapEnvelope.
	    executeAsyncRequest(notifyOfferGroupVisitedProcessor(
		    shop.getCountryAlpha2(), retailerOfferGroupId, response),
		    "notifyOfferGroupVisited");
	}
    }

    /**
     * Returns wrapped banner list from the server.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerCountryId
     *            Retailer country ID.
     * @param retailerShops
     *            {@link RetailerShopIds}
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Banners> getBannersProcessor(
	    final String countryAlpha2, final Integer retailerCountryId,
	    final RetailerShopIds retailerShops, final Response<Banners> callback) {
	// Builds getAppBanners from the country code, country id and an optional list of shop ids, and
	// parses the reply into Banners.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Banners>() {

	    @Override
	    public Response<Banners> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		// One empty namespace serves both the type mapping and every property, so the mapping and
		// the retailerShops property below refer to the same unqualified name.
		String namespace = "";
		// Registers RetailerShopIds with the envelope under the element name retailerShops, which
		// is the name the list property is given below.
		envelope.addMapping(namespace, "retailerShops",
			RetailerShopIds.class);

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getAppBanners");

		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("retailerCountryId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// retailerCountryId is not routed through NullSkip, unlike the country code before it and
		// the shop list after it.
		property.setValue(retailerCountryId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("retailerShops");
		// The shop list is declared with ksoap2's vector type. A null list becomes NullSkip, so it
		// is left out of the request.
		property.setType(PropertyInfo.VECTOR_CLASS);
		property.setValue(retailerShops == null ? SoapPrimitive.NullSkip : retailerShops);
		soapObject.addProperty(property);
		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// Parsing goes to the base class's getResult, which is given Banners as the target type
		// and getAppBannersResponse as the reply element name.
		return getResult(Banners.class, bodyIn, "getAppBannersResponse", envelope);
	    }
	};
    }

    /**
     * No validity check runs first. The country is dereferenced at once, so a null country throws
     * NullPointerException on the calling thread before anything is queued. retailerShops may be
     * null and is then left out of the request.
     */
    void getBanners(RetailerCountry country, RetailerShopIds retailerShops,
	    Response<Banners> response) {
	executeAsyncRequest(getBannersProcessor(country.getCountryAlpha2(),
		country.getId(), retailerShops, response),
		"getAppBanners");
    }

    /**
     * Returns wrapped offers from the server.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerShopId
     *            {@link RetailerShop} ID.
     * @param loid
     *            Optional, skipped when <code>null</code>.
     * @param limit
     *            Maximum count of elements in the returned list, skipped when
     *            <code>null</code>.
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList> getOffersProcessor(
	    final String countryAlpha2, final Integer retailerShopId,
	    final Integer loid, final Integer limit,
	    final Response<OffersList> callback) {
	// Builds downloadO. The wire names sid, loid and lim differ from the Java parameter names, so
	// a rename on either side must be matched by hand.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList>() {

	    @Override
	    public Response<OffersList> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"downloadO");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("sid");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The shop id is sent as sid without NullSkip, so this element is added even when the id
		// is null.
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("loid");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// loid and lim are optional and each becomes NullSkip when null. getOffers always passes
		// null for both, so its requests carry only countryAlpha2 and sid.
		property.setValue(loid == null ? SoapPrimitive.NullSkip : loid);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("lim");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(limit == null ? SoapPrimitive.NullSkip : limit);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// getResult reads the downloadOResponse element into an OffersList.
		return getResult(OffersList.class, bodyIn, "downloadOResponse", envelope);
	    }
	};
    }

    /**
     * Fetches one shop's offers. The country code and shop id are read here, at call time, and
     * both paging values are passed as null.
     */
    void getOffers(RetailerShop shop, Response<OffersList> response) {
	if (isValidShop(shop, response)) {
	    String countryAlpha2 = shop != null ? shop.getCountryAlpha2() : null;
	    Integer retailerShopId = shop != null ? shop.getId() : null;
	    executeAsyncRequest(getOffersProcessor(
		    countryAlpha2, retailerShopId, null, null, response),
		    "downloadO");
	}
    }

    /**
     * Returns wrapped teasers from the server.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerCountryId
     *            Retailer country ID.
     * @param size
     *            The display size of the client device.
     * @param retailerShops
     *            {@link RetailerShopIds}
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers> getTeasersProcessor(
	    final String countryAlpha2, final Integer retailerCountryId,
	    final DisplaySize size, final RetailerShopIds retailerShops,
	    final Response<Teasers> callback) {
	// Builds getRetailerTeasers, which has two custom-typed arguments. Both DisplaySize and
	// RetailerShopIds are therefore registered with the envelope before the body is built.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers>() {

	    @Override
	    public Response<Teasers> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();

		String namespace = "";
		// The displaySize mapping uses the same unqualified name as the property added further
		// down, so the property and its registered class line up.
		envelope.addMapping(namespace, "displaySize", DisplaySize.class);
		envelope.addMapping(namespace, "retailerShops",
			RetailerShopIds.class);

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getRetailerTeasers");
		// The body is attached here before its properties are added. The envelope keeps this same
		// SoapObject, so the later addProperty calls still end up in the request.
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("retailerCountryId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The country id comes from the RetailerCountry that getTeasers has already checked with
		// isValidId.
		property.setValue(retailerCountryId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("displaySize");
		// displaySize is declared with its own class as the property type, matching the mapping
		// above. size is set as given, without a NullSkip substitution.
		property.setType(DisplaySize.class);
		property.setValue(size);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace(namespace);
		property.setName("retailerShops");
		property.setType(PropertyInfo.VECTOR_CLASS);
		// As in the banner request, a null shop list is left out through NullSkip.
		property.setValue(retailerShops == null ? SoapPrimitive.NullSkip : retailerShops);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// The reply element passed to getResult is getRetailerTeasersResponse, and the target type
		// is Teasers.
		return getResult(Teasers.class, bodyIn, "getRetailerTeasersResponse", envelope);
	    }
	};
    }

    /**
     * With a country, isValidId on its id decides whether the request is queued. With a null
     * country, nothing is sent; if both response and the inherited missingTagsServiceResult are
     * non-null, the response is finished at once with that stored result, and otherwise nothing
     * happens.
     */
    void getTeasers(RetailerCountry country, DisplaySize size,
	    RetailerShopIds retailerShops, Response<Teasers> response) {
	if (country != null) {
	    if (isValidId(country.getId(), response)) {
		executeAsyncRequest(getTeasersProcessor(
			country.getCountryAlpha2(), country.getId(), size,
			retailerShops, response), "getRetailerTeasers");
	    }
	} else if (response != null && missingTagsServiceResult != null) {
	    // Runs on the calling thread; only the non-null-country path goes through
	    // executeAsyncRequest.
	    response.onFinished(missingTagsServiceResult);
	}
    }

    /**
     * Builds notifyRetailerOfferRecommended from a whole RetailerShop. Only the shop's country
     * code is sent, not its id, together with the offer id and the string value of the receiving
     * service. The reply is ignored.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerOfferRecommendedProcessor(
	    final RetailerShop retailerShop, final Integer retailerOfferId,
	    final ReceivingService receivingService, final Response<Void> callback) {
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyRetailerOfferRecommended");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		// The shop is null-tested when the envelope is built; a null shop gives NullSkip, so the
		// country element is left out.
		property.setValue(retailerShop != null ? retailerShop
			.getCountryAlpha2() : SoapPrimitive.NullSkip);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerOfferId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("receivingService");
		property.setType(PropertyInfo.STRING_CLASS);
		// ReceivingService goes on the wire as the string from getValue(). A null service sets the
		// value to null directly, not to NullSkip.
		property.setValue(receivingService != null ? receivingService
			.getValue() : null);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// Ignores the reply and returns a fresh Object, as the other notifications here do.
		return new Object();
	    }

	};
    }

    /**
     * The shop object itself is handed to the processor, so getCountryAlpha2 is read when the
     * envelope is built, not at this call. A change to the shop in between would change what is
     * sent.
     */
    void notifyOfferRecommended(RetailerShop retailerShop,
	    Integer retailerOfferId, ReceivingService receivingService,
	    Response<Void> response) {
	if (isValidShop(retailerShop, response)) {
	    executeAsyncRequest(notifyRetailerOfferRecommendedProcessor(
		    retailerShop, retailerOfferId, receivingService, response),
		    "notifyRetailerOfferRecommended");
	}
    }

    /**
     * Notifies the server that the offer on a flyer page has been visited by
     * the user of the current client.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerFlyerId
     *            Retailer flyer ID.
     * @param retailerShopId
     *            {@link RetailerShop} ID publishing the offer
     * @param index
     *            The index of the flyer page containing the offer.
     * @param retailerOfferId
     *            The id of the offer.
     * @param callback
     *            Receives the result of the request.
     * 
     */
    @SuppressWarnings("unused")
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerFlyerOfferVisitedProcessor(
	    final String countryAlpha2, final Integer retailerFlyerId,
	    final Integer retailerShopId, final Integer index,
	    final Integer retailerOfferId, final Response<Void> callback) {
	// Sends five values in this order: country code, flyer id, shop id, page index and offer id.
	// Only the country code has a NullSkip substitution.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyRetailerFlyerOfferVisited");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerFlyerId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerFlyerId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("index");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// index is the position of the flyer page holding the offer and is sent exactly as the
		// caller gave it.
		property.setValue(index);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerOfferId);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		return null;
	    }
	};
    }

    /**
     * Takes bare ids instead of a RetailerShop, so only retailerShopId is checked, through
     * isValidId. The country code is not checked and is left out of the request when null.
     */
    @SuppressWarnings("unused")
    private void notifyRetailerFlyerOfferVisited(String countryAlpha2,
	    Integer retailerFlyerId, Integer retailerShopId, Integer index,
	    Integer retailerOfferId, Response<Void> response) {
	if (isValidId(retailerShopId, response)) {
	    executeAsyncRequest(notifyRetailerFlyerOfferVisitedProcessor(
		    countryAlpha2, retailerFlyerId, retailerShopId, index,
		    retailerOfferId, response),
		    "notifyRetailerFlyerOfferVisited");
	}
    }

    /**
     * Notifies the server that a flyer page has been visited by the user of
     * the current client.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerFlyerId
     *            The id of the flyer
     * @param retailerShopId
     *            {@link RetailerShop} id publishing the flyer
     * @param index
     *            The index of the flyer page
     * @param callback
     *            Receives the result of the request.
     * 
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerPageVisitedProcessor(
	    final String countryAlpha2, final Integer retailerFlyerId,
	    final Integer retailerShopId, final Integer index,
	    final Response<Void> callback) {
	// Builds notifyRetailerFlyerPageVisited with the same first four values as the flyer-offer
	// notification, without an offer id. The reply is ignored.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyRetailerFlyerPageVisited");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerFlyerId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerFlyerId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The shop id comes from the shop that notifyFlyerPageVisited has already checked with
		// isValidShop.
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("index");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(index);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		return new Object();
	    }

	};
    }

    /**
     * The country code and shop id both come from the checked shop. The flyer id and page index
     * pass through unchecked.
     */
    void notifyFlyerPageVisited(RetailerShop shop, Integer retailerFlyerId,
	    Integer index, Response<Void> response) {
	if (isValidShop(shop, response)) {
	    executeAsyncRequest(notifyFlyerPageVisitedProcessor(
		    shop.getCountryAlpha2(), retailerFlyerId, shop.getId(),
		    index, response),
		    "notifyRetailerFlyerPageVisited");
	}
    }

    /**
     * Builds the request retrieving the settings for the current service.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param callback
     *            Receives the offer finder settings.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings> getSettingsProcessor(
	    final String countryAlpha2, final Response<OfferFinderSettings> callback) {
	// Builds getSettings, which has a single country-code argument and returns
	// OfferFinderSettings.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings>() {

	    @Override
	    public Response<OfferFinderSettings> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getSettings");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// Here getResult is given the reply element name settings.
		return getResult(OfferFinderSettings.class, bodyIn, "settings",
			envelope);
	    }
	};
    }

    /**
     * Queues getSettings with no pre-check; a null country code is simply left out of the request.
     */
    private void getSettings(String countryAlpha2, Response<OfferFinderSettings> callback) {
	executeAsyncRequest(getSettingsProcessor(countryAlpha2, callback),
		"getSettings");
    }

    /**
     * Returns wrapped flyers from the server.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerShopId
     *            ID of a specific {@link RetailerShop}
     * @param width
     *            The image width.
     * @param height
     *            The image height
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers> getFlyersProcessor(
	    final String countryAlpha2, final Integer retailerShopId,
	    final Integer width, final Integer height,
	    final Response<Flyers> callback) {
	// Builds getAllRetailerFlyers from the shop's country and id plus the requested image width
	// and height. Neither dimension has a NullSkip substitution.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers>() {

	    @Override
	    public Response<Flyers> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getAllRetailerFlyers");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("width");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(width);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("height");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The width and height are passed to the server as given; this code neither scales nor
		// checks them.
		property.setValue(height);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// getResult maps the getAllRetailerFlyersResponse element into Flyers.
		return getResult(Flyers.class, bodyIn, "getAllRetailerFlyersResponse", envelope);
	    }
	};
    }

    /**
     * Fetches every flyer of one shop at the given image size. The shop is unpacked at call time,
     * the same way getOffers does it.
     */
    void getFlyers(RetailerShop shop, Integer width, Integer height, Response<Flyers> response) {
	if (isValidShop(shop, response)) {
	    String countryAlpha2 = shop != null ? shop.getCountryAlpha2() : null;
	    Integer retailerShopId = shop != null ? shop.getId() : null;
	    executeAsyncRequest(getFlyersProcessor(
		    countryAlpha2, retailerShopId, width, height, response),
		    "getAllRetailerFlyers");
	}
    }

    /**
     * Returns all retailer countries for which the client subscribed to any of
     * their offer services.
     * 
     * @param countryAlpha2
     *            Retailer country alpha 2.
     * @param callback
     *            Receives the result of the request.
     */
    RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries> getSubscribedRetailerCountriesProcssor(
	    final String countryAlpha2,
	    final Response<OfferFinderRetailerCountries> callback) {
	// This factory is package-private, unlike the others here, so other code in this package can
	// get the processor directly. It sends only the country code.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries>() {

	    @Override
	    public Response<OfferFinderRetailerCountries> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getSubscribedRetailerCountries");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);
		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// getResult maps the getSubscribedRetailerCountriesResponse element into
		// OfferFinderRetailerCountries.
		return getResult(OfferFinderRetailerCountries.class, bodyIn,
			"getSubscribedRetailerCountriesResponse", envelope);
	    }
	};
    }

    /**
     * No validation runs. The country code passes straight through, and a null code is left out of
     * the request.
     */
    void getSubscribedRetailerCountries(String countryAlpha2,
	    Response<OfferFinderRetailerCountries> response) {
	executeAsyncRequest(
		getSubscribedRetailerCountriesProcssor(countryAlpha2, response),
		"getSubscribedRetailerCountries");
    }

    /**
     * Notifies the server that the offer has been visited by the user of the
     * current client.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerOfferId
     *            ID of the offer.
     * @param retailerShopId
     *            {@link RetailerShop} ID publishing the offer
     * @param callback
     *            Receives the result of the request.
     * 
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferVisitedProcessor(
	    final String countryAlpha2, final String retailerOfferId,
	    final Integer retailerShopId, final Response<Void> callback) {
	// Builds notifyOfferVisited from the country code, the offer id as the caller's String, and
	// the shop id. The reply is ignored.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyOfferVisited");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerOfferId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The shop id is set as given, with no NullSkip substitution.
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		return new Object();
	    }
	};
    }

    /**
     * Like notifyFlyerVisited, but the offer id is taken as a String. The country code and shop id
     * are read from the checked shop at call time.
     */
    void notifyOfferVisited(RetailerShop shop, String retailerOfferId,
	    Response<Void> response) {
	if (isValidShop(shop, response)) {
	    executeAsyncRequest(notifyOfferVisitedProcessor(
		    shop.getCountryAlpha2(), retailerOfferId, shop.getId(),
		    response), "notifyOfferVisited");
	}
    }

    /**
     * Notifies the server that the flyer has been visited by the user of the
     * current client.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerFlyerId
     *            ID of the flyer
     * @param retailerShopId
     *            {@link RetailerShop} id publishing the flyer
     * @param callback
     *            Receives the result of the request.
     * 
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerVisitedProcessor(
	    final String countryAlpha2, final Integer retailerFlyerId,
	    final Integer retailerShopId, final Response<Void> callback) {
	// Builds notifyRetailerFlyerVisited from the country code, flyer id and shop id. Only the
	// country code is null-skipped.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();

		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"notifyRetailerFlyerVisited");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerFlyerId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerFlyerId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The shop id comes from the shop checked in notifyFlyerVisited.
		property.setValue(retailerShopId);
		soapObject.addProperty(property);
		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// Ignores the reply and returns a fresh Object.
		return new Object();
	    }

	};
    }

    /**
     * The flyer id passes through unchecked. The country code and shop id are read from the shop
     * once isValidShop accepts it.
     */
    void notifyFlyerVisited(RetailerShop shop, Integer retailerFlyerId, Response<Void> response) {
	if (isValidShop(shop, response)) {
	    executeAsyncRequest(notifyFlyerVisitedProcessor(
		    shop.getCountryAlpha2(), retailerFlyerId, shop.getId(),
		    response), "notifyRetailerFlyerVisited");
	}
    }

    /**
     * Returns the offer specified by the arguments.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerOfferId
     *            The id of the offer.
     * @param retailerShopId
     *            {@link RetailerShop} ID
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Offer> getOfferProcessor(
	    final String countryAlpha2, final Integer retailerOfferId,
	    final Integer retailerShopId, final Response<Offer> callback) {
	// Builds getOffer, which asks for a single offer by country code, offer id and shop id.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Offer>() {

	    @Override
	    public Response<Offer> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"getOffer");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerOfferId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerShopId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		// The shop id is sent as given, with no NullSkip substitution.
		property.setValue(retailerShopId);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		// The reply element is named offer, not getOfferResponse, and getResult reads it into
		// Offer.
		return getResult(Offer.class, bodyIn, "offer", envelope);
	    }
	};
    }

    /**
     * Looks up one offer of a checked shop. Unlike notifyOfferRecommended, the country code and
     * shop id are read here at call time, not when the envelope is built.
     */
    void getOffer(RetailerShop shop, Integer retailerOfferId, Response<Offer> response) {
	if (isValidShop(shop, response)) {
	    executeAsyncRequest(getOfferProcessor(
		    shop.getCountryAlpha2(), retailerOfferId,
		    shop != null ? shop.getId() : null, response),
		    "getOffer");
	}
    }

    /**
     * Sends a recommendation of the offer to the given phone number.
     * 
     * @param countryAlpha2
     *            Retailer country code.
     * @param retailerOfferId
     *            ID of the offer
     * @param phoneNumber
     *            Recipient of the recommendation.
     * @param message
     *            Message to be sent.
     * @param callback
     *            Receives the result of the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> recommendRetailerOfferProcessor(
	    final String countryAlpha2, final Integer retailerOfferId,
	    final String phoneNumber, final String message,
	    final Response<Void> callback) {
	// Builds recommendRetailerOffer from a country code, offer id, recipient phone number and
	// message text. Only countryAlpha2 has a NullSkip substitution.
	return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

	    @Override
	    public Response<Void> getCallback() {
		return callback;
	    }

	    @Override
	    public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
		ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		SoapObject soapObject = new SoapObject("http://offerfinder.server.example/",
			"recommendRetailerOffer");
		envelope.bodyOut = soapObject;
		envelope.setOutputSoapObject(soapObject);

		PropertyInfo property;
		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("countryAlpha2");
		property.setType(PropertyInfo.STRING_CLASS);
		property.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("retailerOfferId");
		property.setType(PropertyInfo.INTEGER_CLASS);
		property.setValue(retailerOfferId);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("phoneNumber");
		property.setType(PropertyInfo.STRING_CLASS);
		// The phone number is sent as the caller gave it; nothing here checks its format.
		property.setValue(phoneNumber);
		soapObject.addProperty(property);

		property = new PropertyInfo();
		property.setNamespace("");
		property.setName("message");
		property.setType(PropertyInfo.STRING_CLASS);
		// The message text is set as given.
		property.setValue(message);
		soapObject.addProperty(property);

		return envelope;
	    }

	    @Override
	    public Object processResult(
		    ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
		return null;
	    }
	};
    }

    /**
     * No pre-check runs. All four values go straight into the processor, and the request is queued
     * under recommendRetailerOffer.
     */
    private void recommendRetailerOffer(String countryAlpha2, Integer retailerOfferId,
	    String phoneNumber, String message, Response<Void> response) {
	executeAsyncRequest(recommendRetailerOfferProcessor(countryAlpha2,
		retailerOfferId, phoneNumber, message, response),
		"recommendRetailerOffer");
    }

}
