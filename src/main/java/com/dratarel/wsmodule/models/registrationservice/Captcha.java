/*
 * Represents a captcha as a numeric id and a challenge string, and converts it between ksoap2 SOAP
 * objects and Java fields. The two-argument constructor reads the id and challenge elements from a
 * received node. getPropertyCount, getPropertyInfo and getProperty describe the same two fields at
 * indexes 0 and 1 for sending.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * The type Captcha.
 */
public class Captcha extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Parsed from text, so a non-numeric id element makes the constructor throw
     * NumberFormatException.
     */
    private Integer id;
    private String challenge;

    /**
     * Instantiates a new Captcha.
     */
    public Captcha() {

    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Gets challenge.
     *
     * @return the challenge
     */
    public String getChallenge() {
        return challenge;
    }


    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets challenge.
     *
     * @param challenge the challenge
     */
    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    /**
     * Instantiates a new Captcha.
     *
     * @param soapObject the soap object
     * @param ese        the ese
     */
    public Captcha(Object soapObject, ExtendedSoapSerializationEnvelope ese) {
        // A null node gives a captcha with both fields null.
        if (soapObject == null) {
            return;
        }
        SoapObject root = (SoapObject) soapObject;

        if (root.hasProperty("id")) {
            Object property = (Object) root.getProperty("id");
            // Accepts either a SoapPrimitive, whose text is parsed, or an already decoded Integer.
            // Any other value type leaves id null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.id = (Integer) property;
            }
        }
        // The challenge text is kept exactly as received.
        if (root.hasProperty("challenge")) {
            Object property = (Object) root.getProperty("challenge");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.challenge = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.challenge = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Null fields are returned as plain null, not as SoapPrimitive.NullSkip as some other
        // models here do.
        if (i == 0) return id;
        else if (i == 1) return challenge;

        // Any index other than 0 or 1 yields null.
        return null;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Not needed.
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Must match getProperty, with id at index 0 and challenge at index 1.
        if (i == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "challenge";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at two, so adding a field means updating all three index methods together.
        return 2;
    }
}
