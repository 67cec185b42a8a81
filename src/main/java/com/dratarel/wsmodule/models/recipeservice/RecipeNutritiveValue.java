/*
 * Holds one nutritive value, made of a name, a decimal amount and a unit, and maps it from and to
 * a SOAP element. The constructor copies the name and unit text and parses the amount text into a
 * BigDecimal. For serialization the amount is turned back into text, so all three slots at indexes
 * 0 to 2 are declared as strings.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeNutritiveValue extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    /**
     * BigDecimal keeps the digits exactly as sent. For example, "12.50" stays 12.50 with scale 2
     * instead of becoming a rounded double.
     */
    private BigDecimal value;
    private String unit;

    public RecipeNutritiveValue() {
    }

    public RecipeNutritiveValue(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("name")) {
            Object name = soapObject.getProperty("name");
            if (name != null && name.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) name;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (name != null && name instanceof String) {
                this.name = (String) name;
            }
        }
        if (soapObject.hasProperty("value")) {
            Object property = soapObject.getProperty("value");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // The text must be a valid BigDecimal literal, for example "0.5" or "1E3".
                    // Empty or non-numeric text throws NumberFormatException out of the
                    // constructor.
                    value = new BigDecimal(primitive.toString());
                }
            } else if (property != null && property instanceof BigDecimal) {
                value = (BigDecimal) property;
            }
        }
        if (soapObject.hasProperty("unit")) {
            Object property = soapObject.getProperty("unit");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    unit = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                unit = (String) property;
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

    @Override
    public Object getProperty(int index) {

        if (index == 0) {
            // name and unit are returned as is, even when null, whereas a null value becomes the
            // NullSkip marker.
            return this.name;

        } else if (index == 1) {
            // toString can use exponent notation, and that text is what gets written. For example,
            // a BigDecimal built from "1E3" prints as "1E+3".
            return this.value != null ? this.value.toString() : SoapPrimitive.NullSkip;

        } else if (index == 2) {
            return this.unit;

        }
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
            // Declared as a string to match the text that getProperty returns for index 1, not as
            // a decimal type.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "value";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unit";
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
