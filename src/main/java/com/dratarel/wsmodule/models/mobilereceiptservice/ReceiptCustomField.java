/*
 * Holds one key and value pair of strings exchanged over SOAP. The package-private constructor
 * fills it from a SoapObject, and it is written back through two indexed properties whose order
 * getProperty and getPropertyInfo share.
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

public class ReceiptCustomField extends AttributeContainer implements KvmSerializable, Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ReceiptCustomField() {
    }

    /**
     * Both properties are text: a plain SoapPrimitive yields its string and a String value is
     * taken directly. Any other type, or an absent element, leaves the field null, and a null
     * param returns with both fields null.
     */
    ReceiptCustomField(Object param, ExtendedSoapSerializationEnvelope envelope) {
        if (param == null)
            return;
        SoapObject obj = (SoapObject) param;
        if (obj.hasProperty("key")) {
            Object j = obj.getProperty("key");
            // The class test is exact, so only SoapPrimitive itself, not a subclass, takes this
            // branch.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null) {
                    key = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                key = ((String) j);
            }
        }
        if (obj.hasProperty("value")) {
            Object j = obj.getProperty("value");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null) {
                    value = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                value = ((String) j);
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // An unset key or value is returned as SoapPrimitive.NullSkip instead of null, unlike
        // ReceiptCurrency. Indices beyond 1 give null.
        switch (propertyIndex) {
            case 0:
                return key == null ? SoapPrimitive.NullSkip : key;
            case 1:
                return value == null ? SoapPrimitive.NullSkip : value;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the two indices handled in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Both properties are strings with an empty namespace; any other index leaves info
        // unchanged.
        switch (propertyIndex) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "key";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "value";
                info.namespace = "";
                break;
        }
    }
}
