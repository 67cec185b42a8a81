/*
 * Holds loyalty card details (a card number, a birthday and a zip code) and converts them to and
 * from ksoap2 SOAP objects. The package-private constructor reads each element by name from a
 * received node, turning the birthday text into a Date through Helper.ConvertFromWebService. For
 * sending, getProperty returns the fields at indexes 0 to 2 with null ones replaced by
 * SoapPrimitive.NullSkip, and getPropertyInfo names them cardNumber, birthday and zipCode.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * The type Loyalty card feature.
 */
public class LoyaltyCardFeature extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Kept as a string, so any leading zeros in the number survive.
     */
    private String cardNumber;
    /**
     * Filled either from text through Helper.ConvertFromWebService or from a value already decoded
     * as a Date.
     */
    private Date birthday;
    /**
     * Stored as text with no format check.
     */
    private String zipCode;

    /**
     * Instantiates a new Loyalty card feature.
     */
    public LoyaltyCardFeature() {

    }

    /**
     * Gets card number.
     *
     * @return the card number
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Gets birthday.
     *
     * @return the birthday
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Gets zip code.
     *
     * @return the zip code
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Sets card number.
     *
     * @param cardNumber the card number
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Sets birthday.
     *
     * @param birthday the birthday
     */
    public void setBirthday(Date birthday) {
        // Stores the given Date object itself, so changing that object afterwards changes what is
        // sent.
        this.birthday = birthday;
    }

    /**
     * Sets zip code.
     *
     * @param zipCode the zip code
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Instantiates a new Loyalty card feature.
     *
     * @param soapObject the soap object
     * @param ese        the ese
     */
    LoyaltyCardFeature(Object soapObject, ExtendedSoapSerializationEnvelope ese) {
        // A null node leaves all three fields null.
        if (soapObject == null) {
            return;
        }
        SoapObject root = (SoapObject) soapObject;

        if (root.hasProperty("cardNumber")) {
            Object property = (Object) root.getProperty("cardNumber");
            // The SoapPrimitive check is an exact class match. A value already decoded as a String
            // is taken in the else branch.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.cardNumber = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.cardNumber = (String) property;
            }
        }
        if (root.hasProperty("birthday")) {
            Object property = (Object) root.getProperty("birthday");
            // The birthday text goes through Helper.ConvertFromWebService, and a value that is
            // already a Date is used directly. Any other type leaves birthday null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (property != null && property instanceof Date) {
                this.birthday = (Date) property;
            }
        }
        if (root.hasProperty("zipCode")) {
            Object property = (Object) root.getProperty("zipCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.zipCode = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.zipCode = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Null fields become SoapPrimitive.NullSkip instead of null. The birthday is returned as
        // the Date object itself, not as text.
        if (i == 0) return cardNumber == null ? SoapPrimitive.NullSkip : cardNumber;
        else if (i == 1) return birthday == null ? SoapPrimitive.NullSkip : birthday;
        else if (i == 2) return zipCode == null ? SoapPrimitive.NullSkip : zipCode;

        return null;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Not needed.
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Indexes here must match getProperty: 0 cardNumber, 1 birthday, 2 zipCode.
        if (i == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "cardNumber";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "birthday";
            propertyInfo.namespace = "";
        }
        if (i == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "zipCode";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Three fixed properties; a null field still counts, because it is reported as NullSkip.
        return 3;
    }
}
