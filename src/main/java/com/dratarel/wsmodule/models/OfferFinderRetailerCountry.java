/*
 * Extends RetailerCountry with one extra field, the retailer's offer groups, read from and written
 * to SOAP. The constructor first lets RetailerCountry parse the four shared fields, then reads
 * retailerOfferGroups from the same SoapObject. For serialization the extra field is appended
 * after the parent's properties. The parent reports 4, so the extra field sits at index 4 and the
 * count becomes 5. transform produces a plain RetailerCountry without the offer groups.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class OfferFinderRetailerCountry extends RetailerCountry implements KvmSerializable, Serializable {
    private RetailerOfferGroups retailerOfferGroups;

    public RetailerOfferGroups getRetailerOfferGroups() {
        return retailerOfferGroups;
    }

    public void setRetailerOfferGroups(RetailerOfferGroups retailerOfferGroups) {
        this.retailerOfferGroups = retailerOfferGroups;
    }

    public OfferFinderRetailerCountry() {}

    OfferFinderRetailerCountry(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super(soapObject, envelope);

        // The parent constructor returns early on null but this constructor continues, so the same
        // check is needed here before the cast.
        if (soapObject == null) return;

        SoapObject soapObjectValue = (SoapObject)(AttributeContainer)soapObject;
        // When the element is absent retailerOfferGroups stays null; when it is present, its raw
        // value is passed to the RetailerOfferGroups constructor even if that value is null.
        if (soapObjectValue.hasProperty("retailerOfferGroups")) {
            Object origObj = soapObjectValue.getProperty("retailerOfferGroups");
            retailerOfferGroups = new RetailerOfferGroups(origObj, envelope);
        }
    }

    @Override
    public Object getProperty(int index) {
        // Indexes below the parent's count are delegated, so this offset depends on the parent's
        // count staying in step with its own index layout.
        if (index == 0 + super.getPropertyCount()) {
            return retailerOfferGroups;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // After the extra index is described, the call still goes on to the parent, which sets
        // nothing for an index outside 0 to 3.
        if (index == 0 + super.getPropertyCount()) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "retailerOfferGroups";
            propertyInfo.namespace = "";
        }
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    @Override
    public void setProperty(int index, Object value) {}

    public RetailerCountry transform() {
        RetailerCountry country = new RetailerCountry();
        country.setId(getId());
        country.setRetailerName(getRetailerName());
        country.setCountryAlpha2(getCountryAlpha2());
        country.setLogoImageId(getLogoImageId());
        return country;
    }
}
