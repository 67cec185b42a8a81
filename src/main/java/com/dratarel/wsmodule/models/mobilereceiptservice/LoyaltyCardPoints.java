/*
 * Carries a loyalty card's id, point total and name between SOAP and Java. The two-argument
 * constructor reads each named child of a SoapObject into a field. The KvmSerializable methods
 * write the fields back by index, and getProperty, getPropertyInfo and getPropertyCount must agree
 * that 0 is id, 1 is points and 2 is name. A property missing from the source leaves its field
 * null.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class LoyaltyCardPoints extends AttributeContainer implements KvmSerializable, Serializable {

    private String id;
    private Integer points;
    private String name;

    /**
     * Returns id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the value of id
     *
     * @param argid Value to assign to this.id
     */
    public void setId(String argid) {
        this.id = argid;
    }

    /**
     * Returns points
     */
    public Integer getPoints() {
        return this.points;
    }

    /**
     * Sets the value of points
     *
     * @param argpoints Value to assign to this.points
     */
    public void setPoints(Integer argpoints) {
        this.points = argpoints;
    }

    /**
     * Returns name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the value of name
     *
     * @param argname Value to assign to this.name
     */
    public void setName(String argname) {
        this.name = argname;
    }

    public LoyaltyCardPoints() {
    }

    /* constructor */
    public LoyaltyCardPoints(Object paramSource,
                             ExtendedSoapSerializationEnvelope paramSoapEnvelope) {
        Object TMP_OBJECT;

        // A null source gives an object with every field null, the same as the no-argument
        // constructor.
        if (paramSource == null) {
            return;
        }

        SoapObject inObj = (SoapObject) paramSource;


        /* 'id' was declared as 'String' */
        if (inObj.hasProperty("id")) {
            TMP_OBJECT = inObj.getProperty("id");
            // The class test is exact, so only a plain SoapPrimitive takes the text path; any
            // other value is kept only if it is already a String.
            if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
                    this.id = ((SoapPrimitive) TMP_OBJECT).toString();
                }
            } else if (TMP_OBJECT != null && TMP_OBJECT instanceof String) {
                this.id = (String) TMP_OBJECT;
            }
        }
        /* 'points' was declared as 'Integer' */
        if (inObj.hasProperty("points")) {
            TMP_OBJECT = inObj.getProperty("points");
            if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
                    // The primitive's text is parsed as a decimal int, so "250" becomes 250. Text
                    // that is not a whole number makes Integer.parseInt throw
                    // NumberFormatException out of the constructor.
                    this.points = Integer.parseInt((String) (((SoapPrimitive) TMP_OBJECT).toString()));
                }
            } else if (TMP_OBJECT != null && TMP_OBJECT instanceof Integer) {
                this.points = (Integer) TMP_OBJECT;
            }
        }
        /* 'name' was declared as 'String' */
        if (inObj.hasProperty("name")) {
            TMP_OBJECT = inObj.getProperty("name");
            if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
                    this.name = ((SoapPrimitive) TMP_OBJECT).toString();
                }
            } else if (TMP_OBJECT != null && TMP_OBJECT instanceof String) {
                this.name = (String) TMP_OBJECT;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Indices must match those in getPropertyInfo; an index outside 0 to 2 returns null.
        switch (propertyIndex) {
            /* 'id' was declared as 'String' */
            case 0: {
                // id and points are returned as they are even when null, while a null name is
                // replaced by SoapPrimitive.NullSkip.
                return this.id;
            }
            /* 'points' was declared as 'Integer' */
            case 1: {
                return this.points;
            }
            /* 'name' was declared as 'String' */
            case 2: {
                return this.name == null ? SoapPrimitive.NullSkip : this.name;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the number of indices handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
        switch (propertyIndex) {
            /* 'id' was declared as 'String' */
            case 0: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "id";
                propertyInfo.namespace = "";
                break;
            }
            /* 'points' was declared as 'Integer' */
            case 1: {
                // Declared as an integer type, so the points value is written as a number rather
                // than as text.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "points";
                propertyInfo.namespace = "";
                break;
            }
            /* 'name' was declared as 'String' */
            case 2: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "name";
                propertyInfo.namespace = "";
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
