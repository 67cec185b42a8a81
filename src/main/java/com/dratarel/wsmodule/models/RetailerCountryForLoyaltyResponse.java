/*
 * Holds a retailer-in-country record read from a SOAP response. Its element names differ from
 * RetailerCountry's: id, n for the retailer name, liid for the retailer image id, and countryCode
 * for the two-letter code. The constructor reads each element that is present, parsing
 * SoapPrimitive text for the integers and taking typed Integer or String values directly. The
 * getters, setters and no-argument constructor are package-private, and only the SOAP constructor
 * is public. For serialization the four fields are exposed at fixed indexes 0 to 3 under the same
 * short names.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Unlike RetailerCountry it does not extend AttributeContainer, and the two types are not related
 * by inheritance.
 */
public class RetailerCountryForLoyaltyResponse implements KvmSerializable, Serializable {
    private Integer id;
    private String retailerName;
    private Integer retailerImageId;
    private String countryAlpha2;

    RetailerCountryForLoyaltyResponse() {}

    Integer getId() {
        return id;
    }

    void setId(Integer id){
        this.id = id;
    }

    String getRetailerName(){
        return retailerName;
    }

    void setRetailerName(String retailerName){
        this.retailerName = retailerName;
    }

    Integer getRetailerImageId(){
        return retailerImageId;
    }

    void setRetailerImageId(Integer retailerImageId){
        this.retailerImageId = retailerImageId;
    }

    String getCountryAlpha2(){
        return countryAlpha2;
    }

    void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public RetailerCountryForLoyaltyResponse(Object retailerCountryObject, ExtendedSoapSerializationEnvelope envelope) {
        // Null input leaves all four fields null; non-null input must be a SoapObject, or the cast
        // throws ClassCastException.
        if (retailerCountryObject == null) return;

        SoapObject retailerCountryObjectValue = (SoapObject)(AttributeContainer)retailerCountryObject;
        if (retailerCountryObjectValue.hasProperty("id")) {
            Object geoIdAttribute = retailerCountryObjectValue.getProperty("id");
            // Numeric text such as "7" becomes 7; non-numeric text throws NumberFormatException
            // and ends construction.
            if (geoIdAttribute != null && geoIdAttribute.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)geoIdAttribute;
                if(j.toString() != null)
                    id = Integer.parseInt(j.toString());
            }else if (geoIdAttribute != null && geoIdAttribute instanceof Integer){
                id = (Integer)geoIdAttribute;
            }
        }
        // The retailer name arrives under the short element name n, and its text is kept as it is.
        if (retailerCountryObjectValue.hasProperty("n")) {
            Object retailerNameAttribute = retailerCountryObjectValue.getProperty("n");
            if (retailerNameAttribute != null && retailerNameAttribute.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)retailerNameAttribute;
                if(j.toString() != null)
                    retailerName = j.toString();
            }else if (retailerNameAttribute != null && retailerNameAttribute instanceof String){
                retailerName = ((String)retailerNameAttribute);
            }
        }
        // liid carries the retailer image id and is parsed the same way as id.
        if (retailerCountryObjectValue.hasProperty("liid")) {
            Object retailerImageIdAttribute = retailerCountryObjectValue.getProperty("liid");
            if (retailerImageIdAttribute != null && retailerImageIdAttribute.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)retailerImageIdAttribute;
                if(j.toString() != null)
                    retailerImageId = Integer.parseInt(j.toString());
            }else if (retailerImageIdAttribute != null && retailerImageIdAttribute instanceof Integer){
                retailerImageId = (Integer)retailerImageIdAttribute;
            }
        }
        // countryCode fills countryAlpha2; a missing element leaves it null.
        if (retailerCountryObjectValue.hasProperty("countryCode")) {
            Object countryAlpha2Attribute = retailerCountryObjectValue.getProperty("countryCode");
            if (countryAlpha2Attribute != null && countryAlpha2Attribute.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)countryAlpha2Attribute;
                if(j.toString() != null)
                    countryAlpha2 = j.toString();
            }else if (countryAlpha2Attribute != null && countryAlpha2Attribute instanceof String){
                countryAlpha2 = ((String)countryAlpha2Attribute);
            }
        }

    }

    @Override
    public Object getProperty(int index) {
        // Unlike RetailerCountry, null strings are returned as plain null, not as a NullSkip
        // marker.
        if(index == 0){
            return id;
        }
        if (index == 1) {
            return retailerName;
        }
        if (index == 2) {
            return retailerImageId;
        }
        if (index == 3){
            return countryAlpha2;
        }
        // Indexes outside 0 to 3 return null.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // These names match the element names that the constructor reads, so the two must change
        // together.
        if(index == 0){
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "n";
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "liid";
            propertyInfo.namespace = "";
        }
        if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryCode";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void setProperty(int index, Object value) {}
}
