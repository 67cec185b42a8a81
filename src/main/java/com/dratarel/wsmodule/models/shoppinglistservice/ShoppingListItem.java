/*
 * Maps one shopping-list entry, a name and a checked flag, between ksoap2 SOAP objects and Java.
 * The two-argument constructor reads an incoming SoapObject by property name. For outgoing
 * serialization, getProperty and getPropertyInfo describe the same two fields by index: 0 is
 * "name" and 1 is "checked". setProperty does nothing, so incoming data is decoded only through
 * that constructor.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingListItem extends AttributeContainer implements KvmSerializable, Serializable {

    private String name;
    /**
     * Held as a Boolean so that null can mean the element was absent; on the wire it is named
     * "checked", not isChecked.
     */
    private Boolean isChecked;

    public ShoppingListItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isChecked() {
        return isChecked;
    }

    public void setChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * A null source leaves both fields null. Each field accepts either a SoapPrimitive, whose text
     * is used, or an already-typed value; any other value is ignored.
     */
    public ShoppingListItem(Object so, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (so == null)
            return;
        SoapObject rs = (SoapObject) so;
        if (rs.hasProperty("name")) {
            Object property = rs.getProperty("name");
            // The exact-class test means a subclass of SoapPrimitive skips this branch and then
            // fails the String check, leaving name null.
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if ((property != null) && (property instanceof String)) {
                this.name = (String) property;
            }
        }
        if (rs.hasProperty("checked")) {
            Object property = rs.getProperty("checked");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Boolean.valueOf ignores case and yields false for any other text, so "TRUE"
                    // gives true and "yes" gives false.
                    this.isChecked = Boolean.valueOf(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Boolean)) {
                this.isChecked = (Boolean) property;
            }
        }
    }

    // ---------- KvmSerializable impl

    public Object getProperty(int index) {
        // Index order must match getPropertyInfo; any index other than 0 or 1 returns null.
        if (index == 0) {
            return this.name;
        }
        if (index == 1) {
            return this.isChecked;
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "checked";
            info.namespace = "";
        }
    }

    public int getPropertyCount() {
        return 2;
    }

    public void setProperty(int index, Object value) {
    }
}
