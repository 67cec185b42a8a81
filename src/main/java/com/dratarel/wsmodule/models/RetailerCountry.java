/*
 * Carries one retailer-in-country record between the SOAP layer and the app: id, retailer name,
 * two-letter country code and logo image id. The constructor reads each field by element name from
 * a SoapObject. It accepts either a SoapPrimitive, whose text is parsed, or a value that is
 * already an Integer or String. Serialization exposes the same four fields at fixed indexes 0 to
 * 3, and getProperty, getPropertyInfo and getPropertyCount must keep that order in step.
 * OfferFinderRetailerCountry relies on the count of 4 to put its own field at index 4.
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

public class RetailerCountry extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Each of the four fields stays null when its element is missing or holds a value of another
     * type.
     */
    private Integer id;
    private String retailerName;
    private String countryAlpha2;
    private Integer logoImageId;
    
    public Integer getId() {
        return id;
    }
    public String getRetailerName() {
        return retailerName;
    }
    public String getCountryAlpha2() {
        return countryAlpha2;
    }
    public Integer getLogoImageId() {
        return logoImageId;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }
    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }
    public void setLogoImageId(Integer logoImageId) {
        this.logoImageId = logoImageId;
    }
    
    public RetailerCountry() {}
    
    public RetailerCountry(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // Null input leaves every field null; otherwise the argument must be a SoapObject.
        if (soapObject == null) return;

        SoapObject soapObjectValue = (SoapObject)(AttributeContainer)soapObject;
        if (soapObjectValue.hasProperty("id")) {
            Object origObj = soapObjectValue.getProperty("id");
            // The exact-class check sends subclasses of SoapPrimitive to the Integer branch
            // instead. Text such as "42" becomes 42, while non-numeric text throws
            // NumberFormatException out of the constructor.
            if (origObj != null && origObj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)origObj;
                if(j.toString() != null)
                    id = Integer.parseInt(j.toString());
            }else if (origObj != null && origObj instanceof Integer){
                id = (Integer)origObj;
            }
        }
        if (soapObjectValue.hasProperty("retailerName")) {
            Object origObj = soapObjectValue.getProperty("retailerName");
            // String fields take the primitive's text as it is, with no trimming or validation.
            if (origObj != null && origObj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)origObj;
                if(j.toString() != null)
                    retailerName = j.toString();
            }else if (origObj != null && origObj instanceof String){
                retailerName = ((String)origObj);
            }
        }
        if (soapObjectValue.hasProperty("countryAlpha2")) {
            Object origObj = soapObjectValue.getProperty("countryAlpha2");
            if (origObj != null && origObj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)origObj;
                if(j.toString() != null)
                    countryAlpha2 = j.toString();
            }else if (origObj != null && origObj instanceof String){
                countryAlpha2 = ((String)origObj);
            }
        }
        if (soapObjectValue.hasProperty("logoImageId")) {
            Object origObj = soapObjectValue.getProperty("logoImageId");
            // Parsed like id: numeric text becomes an Integer, and any other text throws
            // NumberFormatException.
            if (origObj != null && origObj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive)origObj;
                if(j.toString() != null)
                    logoImageId = Integer.parseInt(j.toString());
            }else if (origObj != null && origObj instanceof Integer){
                logoImageId = (Integer)origObj;
            }
        }
    }
    
    @Override
    public Object getProperty(int index) {
        if(index == 0){
            return id;
        }
        if (index == 1) {
            // A null string is replaced by SoapPrimitive.NullSkip, while the null Integer fields
            // at indexes 0 and 3 are returned as plain null.
            return (retailerName == null ? SoapPrimitive.NullSkip : retailerName);
        }
        if (index == 2) {
            return (countryAlpha2 == null ? SoapPrimitive.NullSkip : countryAlpha2);
        }
        if (index == 3) {
            return logoImageId;
        }
        // Indexes outside 0 to 3 return null.
        return null;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Each index here must describe the field that getProperty returns at the same index.
        if(index == 0){
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "retailerName";
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryAlpha2";
            propertyInfo.namespace = "";
        }
        if (index == 3) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "logoImageId";
            propertyInfo.namespace = "";
        }
    }
    
    @Override
    public int getPropertyCount() {
        // Fixed at four; a subclass adds its own fields after this count.
        return 4;
    }
    
    @Override
    public void setProperty(int index, Object value) {}   
        
}
