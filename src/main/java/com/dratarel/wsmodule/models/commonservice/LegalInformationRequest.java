/*
 * Requests legal information in a preferred language for a retailer country, optionally narrowed
 * by a LegalKeyword. The package-private constructor reads the three fields from a SoapObject. The
 * KvmSerializable methods write them at indexes 0 to 2 and send the keyword as its constant name,
 * or as the SoapPrimitive.NullSkip marker when it is unset.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class LegalInformationRequest extends AttributeContainer implements Serializable, KvmSerializable {

    private static final String PREFERRED_LANGUAGE_SOAP_KEY = "preferredLanguage";
    private static final String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
    private static final String LEGAL_KEYWORD_SOAP_KEY = "legalKeyword";

    private String preferredLanguage;
    private int retailerCountryId;
    private LegalKeyword legalKeyword;

    public LegalInformationRequest() {
        super();
    }

    LegalInformationRequest(Object response, ExtendedSoapSerializationEnvelope parser) {
        if (response == null) {
            return;
        }

        SoapObject soap = (SoapObject) response;

        if (soap.hasProperty(PREFERRED_LANGUAGE_SOAP_KEY)) {
            // This direct cast needs the envelope to have delivered a String already; a
            // SoapPrimitive here throws ClassCastException, unlike the keyword, which is read
            // through getPropertyAsString.
            preferredLanguage = (String) soap.getProperty(PREFERRED_LANGUAGE_SOAP_KEY);
        }

        if (soap.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
            // The value is unboxed into an int, so a null value throws NullPointerException, and
            // an absent key leaves the field at 0.
            retailerCountryId = (Integer) soap.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
        }

        if (soap.hasProperty(LEGAL_KEYWORD_SOAP_KEY)) {
            legalKeyword = LegalKeyword.fromString(soap.getPropertyAsString(LEGAL_KEYWORD_SOAP_KEY));
        }
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public int getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(int retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    /**
     * This returns the constant's name, not the enum, and throws NullPointerException if no
     * keyword was set.
     */
    public String getLegalKeyword() {
        return legalKeyword.name();
    }

    public void setLegalKeyword(LegalKeyword legalKeyword) {
        this.legalKeyword = legalKeyword;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return preferredLanguage;

            case 1:
                // The int is autoboxed, so 0 is sent if no country id was ever set.
                return retailerCountryId;

            case 2:
                // An unset keyword yields the NullSkip marker instead of null, while a set keyword
                // yields its name.
                return legalKeyword != null ? legalKeyword.name() : SoapPrimitive.NullSkip;

            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must match the cases in getProperty and getPropertyInfo.
        return 3;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Index order matches getProperty: 0 is preferredLanguage, 1 is retailerCountryId and 2 is
        // legalKeyword. There is no default case, so any other index leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PREFERRED_LANGUAGE_SOAP_KEY;
                info.namespace = "";
                break;

            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = RETAILER_COUNTRY_ID_SOAP_KEY;
                info.namespace = "";
                break;

            case 2:
                info.name = LEGAL_KEYWORD_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                info.namespace = "";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
