/*
 * Holds the singular and plural name of an ingredient and maps them from and to a SOAP element
 * with two text children. The constructor copies each child that is present as text. The
 * serializer methods expose singular at index 0 and plural at index 1, with a fixed count of two.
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

public class RecipeIngredientTitle extends AttributeContainer implements KvmSerializable, Serializable {

    private String singular;
    private String plural;

    public RecipeIngredientTitle() {

    }

    /**
     * A null obj leaves both names null, the same as the no-argument constructor.
     */
    public RecipeIngredientTitle(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        // obj must be a SoapObject; any other type fails here with ClassCastException.
        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;

        // A missing child leaves the field null. A value of any type other than SoapPrimitive or
        // String is ignored the same way.
        if (soapObject.hasProperty("singular")) {
            Object property = soapObject.getProperty("singular");
            // getClass().equals matches only SoapPrimitive itself, not a subclass.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    singular = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                singular = (String) property;
            }
        }

        if (soapObject.hasProperty("plural")) {
            Object property = soapObject.getProperty("plural");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    plural = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                plural = (String) property;
            }
        }
    }

    /**
     * Name of the ingredient when the amount is exactly one
     */
    public String getSingular() {
        return singular;
    }

    /**
     * @see #getSingular
     */
    public void setSingular(String value) {
        this.singular = value;
    }


    /**
     * Name of the ingredient when the amount is 2 or more
     */
    public String getPlural() {
        return plural;
    }

    /**
     * @see #getPlural
     */
    public void setPlural(String value) {
        this.plural = value;
    }

    @Override
    public Object getProperty(int index) {

        // singular is returned as is, even when null, while plural goes through the NullSkip
        // substitution below.
        if (index == 0) {
            return this.singular;
        } else if (index == 1) {
            // A null plural is handed to the serializer as the library's NullSkip marker rather
            // than as null.
            return this.plural == null ? SoapPrimitive.NullSkip : this.plural;
        }
        // Indexes other than 0 and 1 return null, matching the count of two.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "singular";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "plural";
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
