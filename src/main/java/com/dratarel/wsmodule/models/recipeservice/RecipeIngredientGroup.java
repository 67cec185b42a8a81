/*
 * Maps one SOAP ingredient-group element to a Java object and back. The envelope-based constructor
 * reads the "name" text and each "ingredient" child, converting that child through the envelope
 * into a RecipeIngredient. The serializer methods expose the same data as one indexed list, with
 * the name at index 0 and the ingredients at indexes 1 to the list size. getPropertyCount,
 * getProperty and getPropertyInfo must therefore keep that layout.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeIngredientGroup extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    /**
     * Starts empty, so a group without ingredient children reports a property count of 1. It must
     * not be null, because getProperty and getPropertyCount call size() on it.
     */
    private ArrayList<RecipeIngredient> ingredient = new ArrayList<>();

    public RecipeIngredientGroup() {
    }

    public RecipeIngredientGroup(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("name")) {
            Object name = soapObject.getProperty("name");
            // getClass().equals matches only an exact SoapPrimitive, not a subclass. A String is
            // taken as is, and any other type leaves name null.
            if (name != null && name.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) name;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (name != null && name instanceof String) {
                this.name = (String) name;
            }
        }
        if (soapObject.hasProperty("ingredient")) {

            int propCount = soapObject.getPropertyCount();
            this.ingredient = new ArrayList<>();
            // every "ingredient" child element becomes one list entry
            for (int i = 0; i < propCount; i++) {
                PropertyInfo pi = new PropertyInfo();
                soapObject.getPropertyInfo(i, pi);
                // Other children, such as "name", and null values are skipped. With children name,
                // ingredient, ingredient, the list ends with two entries in document order.
                if (pi.getValue() != null && pi.name.equals("ingredient")) {
                    RecipeIngredient ingredientChild = (RecipeIngredient) envelope.get(pi.getValue(), RecipeIngredient.class);
                    this.ingredient.add(ingredientChild);
                }
            }
        }
    }


    /**
     * Name of the ingredient group
     */
    public String getName() {
        return name;
    }

    /**
     * @see #getName
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * A list of the ingredients for this group, as a collection
     */
    public ArrayList<RecipeIngredient> getIngredient() {
        return ingredient;
    }

    public void setIngredient(ArrayList<RecipeIngredient> array) {
        ingredient = array;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.name;
        } else if (index >= 1 && index < this.ingredient.size() + 1) {
            return this.ingredient.get(index - 1);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return this.ingredient.size() + 1;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index >= 1 && index <= this.ingredient.size() + 1) {
            info.type = RecipeIngredient.class;
            info.name = "ingredient";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
