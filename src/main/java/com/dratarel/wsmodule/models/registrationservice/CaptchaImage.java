/*
 * Carries a captcha image as an id plus an image string, for ksoap2 serialization in both
 * directions. The package-private constructor fills it from a received SoapObject by element name.
 * The three index methods expose id at 0 and image at 1 for sending. Unlike Captcha, it implements
 * KvmSerializable directly without extending AttributeContainer.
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
 * The type Captcha image.
 */
public class CaptchaImage implements KvmSerializable, Serializable {
    /**
     * Stays null when the received node has no id element.
     */
    private Integer id;
    /**
     * Holds the image content as the string received; nothing here decodes it.
     */
    private String image;

    /**
     * Instantiates a new Captcha image.
     */
    public CaptchaImage() {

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
     * Gets image.
     *
     * @return the image
     */
    public String getImage() {
        return image;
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
     * Sets image.
     *
     * @param image the image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Instantiates a new Captcha image.
     *
     * @param soapObject the soap object
     * @param ese        the ese
     */
    CaptchaImage(Object soapObject, ExtendedSoapSerializationEnvelope ese) {
        // The constructor is package-private, so only classes in this package build the object
        // from SOAP. A null node returns an object with empty fields.
        if (soapObject == null) {
            return;
        }
        SoapObject root = (SoapObject) soapObject;

        if (root.hasProperty("id")) {
            Object property = (Object) root.getProperty("id");
            // Numeric text such as "42" becomes 42, and non-numeric text throws
            // NumberFormatException out of the constructor.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.id = (Integer) property;
            }
        }
        if (root.hasProperty("image")) {
            Object property = (Object) root.getProperty("image");
            // A SoapPrimitive gives its text and a String is taken as is; any other type leaves
            // image null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.image = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.image = (String) property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Null fields are passed through as null.
        if (i == 0) return id;
        else if (i == 1) return image;

        return null;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Not needed.
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Index-to-name mapping must agree with getProperty: id at 0, image at 1.
        if (i == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "image";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Two properties, kept in step with getProperty and getPropertyInfo.
        return 2;
    }
}
