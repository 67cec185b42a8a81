/*
 * Holds a name and an integer image id and maps them from and to a SOAP element with two children.
 * The constructor copies each child that is present and parses the id from text. The serializer
 * methods expose name at index 0 and imageId at index 1, with the NullSkip marker in place of a
 * null field.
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

public class RecipePartner extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    /**
     * Boxed, so an absent id stays null rather than defaulting to 0.
     */
    private Integer imageId;


    public RecipePartner() {

    }

    /**
     * A null obj leaves both fields null. An obj that is not a SoapObject fails with
     * ClassCastException at the cast.
     */
    public RecipePartner(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }


        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("name")) {
            Object property = soapObject.getProperty("name");
            // Only an exact SoapPrimitive matches, not a subclass. A String name is also accepted,
            // and other types are ignored.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                name = (String) property;
            }
        }

        if (soapObject.hasProperty("imageId")) {
            Object property = soapObject.getProperty("imageId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Text such as "7" gives 7. Empty or non-numeric text throws
                    // NumberFormatException out of the constructor.
                    imageId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                imageId = (Integer) property;
            }
        }


    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }

    public Integer getImageId() {
        return imageId;
    }


    public void setImageId(Integer value) {
        this.imageId = value;
    }


    @Override
    public Object getProperty(int index) {

        if (index == 0) {
            return this.name == null ? SoapPrimitive.NullSkip : this.name;
        } else if (index == 1) {
            return this.imageId == null ? SoapPrimitive.NullSkip : this.imageId;

        }
        // Any index other than 0 or 1 returns null, matching the count of two.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 1) {
            // INTEGER_CLASS matches the Integer that getProperty returns for index 1.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }


    }

    @Override
    public int getPropertyCount() {
        return 2;
    }


    @Override
    public void setProperty(int index, Object value) {

    }
}
