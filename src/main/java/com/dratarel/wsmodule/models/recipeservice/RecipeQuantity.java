/*
 * Describes one quantity variant of a recipe: a person count, a portion type text and the
 * ingredient groups, mapped from and to a SOAP element. The constructor reads the two scalar
 * children and hands the "ingredientGroups" child to RecipeIngredientGroups. That class converts
 * each group, and each group converts its ingredients, so one call builds the whole tree below
 * this element. The serializer methods expose the same three values at indexes 0 to 2, with the
 * groups declared as a vector.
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

public class RecipeQuantity extends AttributeContainer implements KvmSerializable, Serializable {

    private Integer personCount;
    private String portionType;
    /**
     * Stays null when the element has no ingredientGroups child, so callers of getIngredientGroups
     * must handle null.
     */
    private RecipeIngredientGroups ingredientGroups;

    public RecipeQuantity() {

    }

    /**
     * A null obj leaves all three fields null. An obj that is not a SoapObject fails with
     * ClassCastException.
     */
    public RecipeQuantity(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;

        if (soapObject.hasProperty("personCount")) {

            Object personCount = soapObject.getProperty("personCount");
            if (personCount != null && personCount.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) personCount;
                if (primitive.toString() != null) {
                    // Text such as "4" gives 4. Empty or non-numeric text throws
                    // NumberFormatException out of the constructor.
                    this.personCount = Integer.parseInt(primitive.toString());

                }
            } else if (personCount != null && personCount instanceof Integer) {
                this.personCount = (Integer) personCount;

            }
        }
        if (soapObject.hasProperty("portionType")) {
            Object property = soapObject.getProperty("portionType");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.portionType = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.portionType = (String) property;
            }
        }
        if (soapObject.hasProperty("ingredientGroups")) {
            // Built directly rather than through envelope.get. If getProperty returns null here,
            // the RecipeIngredientGroups constructor returns early, and the field becomes an empty
            // vector, not null.
            this.ingredientGroups = new RecipeIngredientGroups(soapObject.getProperty("ingredientGroups"), envelope);
        }

    }

    /**
     * Quantity of persons
     */
    public Integer getPersonCount() {
        return personCount;
    }

    /**
     * @see #getPersonCount
     */
    public void setPersonCount(Integer value) {
        this.personCount = value;
    }

    public String getPortionType() {
        return portionType;
    }

    public void setPortionType(String value) {
        this.portionType = value;
    }

    public RecipeIngredientGroups getIngredientGroups() {
        return this.ingredientGroups;
    }

    public void setIngredientGroups(RecipeIngredientGroups array) {
        this.ingredientGroups = array;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // personCount and ingredientGroups are returned as is, even when null. Only
            // portionType is replaced by the NullSkip marker.
            return this.personCount;
        } else if (index == 1) {
            return this.portionType == null ? SoapPrimitive.NullSkip : this.portionType;

        } else if (index == 2) {
            return this.ingredientGroups;
        }
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "personCount";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "portionType";
            info.namespace = "";
        }
        if (index == 2) {
            // VECTOR_CLASS fits the Vector subclass returned for index 2, whose items the
            // serializer writes as "group" elements.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "ingredientGroups";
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
