/*
 * Abstract SOAP model with a single string property, identifier, which is read from and written to
 * the element of the same name at index 0. The constructor takes the child as SoapPrimitive text
 * or as a String already converted. Other types, a null value or a missing child leave identifier
 * null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public abstract class AbstractPaymentProviderTenderRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public AbstractPaymentProviderTenderRegistrationState() {
    }

    /**
     * Package-private, so only subclasses in this package can build from SOAP. A null root returns
     * early, and a root that is not a SoapObject throws ClassCastException.
     */
    AbstractPaymentProviderTenderRegistrationState(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        SoapObject obj = (SoapObject) root;

        if (obj.hasProperty("identifier")) {
            Object j = obj.getProperty("identifier");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    identifier = j_cast.toString();
            } else if (j != null && j instanceof String) {
                identifier = (String) j;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // May return null when identifier was never set; any index other than 0 also gives
            // null.
            return identifier;
        }
        return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Other indices leave info unchanged, and getPropertyCount below limits callers to
            // index 0.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "identifier";
            info.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        int propertyCount = 0;
        // One property, so subclasses that add fields would start their indices at 1.
        propertyCount++;
        return propertyCount;
    }
}
