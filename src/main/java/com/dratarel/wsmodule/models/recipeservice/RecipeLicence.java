/*
 * Holds three optional values and maps them from and to a SOAP element: an originator text, an
 * integer image id and a video URL text. The constructor reads each of the three children when
 * present and parses the image id from text. The serializer methods expose the values at indexes 0
 * to 2 in that order, substituting the NullSkip marker for any field that is null.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeLicence extends AttributeContainer implements KvmSerializable, Serializable {

    private String originator;
    /**
     * Boxed Integer, so an absent id stays null and can be told apart from 0.
     */
    private Integer imageId;
    private String videoUrl;

    public RecipeLicence() {

    }
    /**
     * A null obj leaves every field null. Any other object that is not a SoapObject fails with
     * ClassCastException at the cast below.
     */
    public RecipeLicence(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("originator")) {
            Object property = soapObject.getProperty("originator");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    originator = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                originator = (String) property;
            }
        }
        if (soapObject.hasProperty("imageId")) {
            Object property = soapObject.getProperty("imageId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // The text must be a decimal integer in int range; for example, "42" gives 42.
                    // Empty or non-numeric text such as "4.2" throws NumberFormatException out of
                    // the constructor.
                    imageId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                imageId = (Integer) property;
            }
        }
        if (soapObject.hasProperty("videoUrl")) {
            Object property = soapObject.getProperty("videoUrl");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    videoUrl = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                videoUrl = (String) property;
            }
        }
    }

    public String getOriginator() {
        return originator;
    }

    public void setOriginator(String value) {
        this.originator = value;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer value) {
        this.imageId = value;
    }

    /**
     * link to the video
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * @see #getVideoUrl
     */
    public void setVideoUrl(String value) {
        this.videoUrl = value;
    }

    @Override
    public Object getProperty(int index) {

        if (index == 0) {
            // Each null field becomes the NullSkip marker instead of null, so all three slots hand
            // the serializer a non-null value.
            return this.originator == null ? SoapPrimitive.NullSkip : this.originator;

        } else if (index == 1) {
            return this.imageId == null ? SoapPrimitive.NullSkip : this.imageId;

        } else if (index == 2) {
            return this.videoUrl == null ? SoapPrimitive.NullSkip : this.videoUrl;

        }
        // Indexes past 2 return null, since they fall outside the count of three.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "originator";
            info.namespace = "";
        }
        if (index == 1) {
            // INTEGER_CLASS here must fit the Integer that getProperty returns for index 1.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "videoUrl";
            info.namespace = "";
        }

    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {

    }


}
