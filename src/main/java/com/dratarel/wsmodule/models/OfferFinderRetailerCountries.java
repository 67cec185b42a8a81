/*
 * Holds a list of offer-finder retailer countries read from a SOAP response and turns it into a
 * plain RetailerCountries list. The package-private constructor walks the child properties of a
 * SoapObject. It hands each AttributeContainer child to the envelope's get with
 * OfferFinderRetailerCountry as the target class and appends the result. transform then copies
 * each element into a new RetailerCountry. For ksoap2 serialization every element is reported
 * under the name retailerCountry.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class OfferFinderRetailerCountries extends Vector<OfferFinderRetailerCountry> implements KvmSerializable {

    public OfferFinderRetailerCountries() {}

    OfferFinderRetailerCountries(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // A null input leaves an empty list; a non-null input must be a SoapObject, or the cast
        // throws ClassCastException.
        if (soapObject == null) return;

        SoapObject soapObjectValue = (SoapObject)soapObject;
        int numberOfProperties = soapObjectValue.getPropertyCount();
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = soapObjectValue.getProperty(i);
            // Children that are null or not an AttributeContainer are skipped, so the list can be
            // shorter than the property count.
            if (property != null && property instanceof AttributeContainer ) {
                add((OfferFinderRetailerCountry)envelope.get((AttributeContainer)soapObjectValue.getProperty(i), OfferFinderRetailerCountry.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The index i is not used: every element gets the same name, type and empty namespace
        // because all elements share one type.
        propertyInfo.name = "retailerCountry";
        propertyInfo.type = OfferFinderRetailerCountry.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {}

    /**
     * Builds a new list in iteration order, copying only id, retailer name, country code and logo
     * image id, so each element's retailerOfferGroups is dropped.
     */
    public RetailerCountries transform() {
        RetailerCountries retailerCountries = new RetailerCountries();
        for (OfferFinderRetailerCountry offerFinderRetailerCountry : this) {
            RetailerCountry country = new RetailerCountry();
            country.setId(offerFinderRetailerCountry.getId());
            country.setRetailerName(offerFinderRetailerCountry.getRetailerName());
            country.setCountryAlpha2(offerFinderRetailerCountry.getCountryAlpha2());
            country.setLogoImageId(offerFinderRetailerCountry.getLogoImageId());
            retailerCountries.add(country);
        }
        return retailerCountries;
    }
}
