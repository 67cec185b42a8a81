/*
 * Holds the result of using an activation code: the kind of object it yields, as an
 * ActivationCodeObjectType, and a token string for creating that object. The package-private
 * constructor reads both fields from a SoapObject and converts the objectType text through
 * ActivationCodeObjectType.fromString. The KvmSerializable methods expose the two fields at
 * indexes 0 and 1 for writing.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ActivationCodeUsageResponse extends AttributeContainer implements Serializable, KvmSerializable {

    private ActivationCodeObjectType objectType;

    public ActivationCodeObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ActivationCodeObjectType objectType) {
        this.objectType = objectType;
    }

    private String objectCreationToken;

    public String getObjectCreationToken() {
        return objectCreationToken;
    }

    public void setObjectCreationToken(String objectCreationToken) {
        this.objectCreationToken = objectCreationToken;
    }

    public ActivationCodeUsageResponse() {
    }

    /**
     * Properties that are absent or null leave the matching field null.
     */
    ActivationCodeUsageResponse(Object response, ExtendedSoapSerializationEnvelope parser) {
        if (response == null) {
            return;
        }

        // The cast throws ClassCastException if the response is not a SoapObject.
        SoapObject soap = (SoapObject) (AttributeContainer) response;

        if (soap.hasProperty("objectType")) {
            Object obj = soap.getProperty("objectType");
            // For example, the text "LoyaltyVoucher" becomes LOYALTY_VOUCHER. An unknown name
            // makes fromString return null, so objectType stays null without an error.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    objectType = ActivationCodeObjectType.fromString(j.toString());
                }
            } else if (obj != null && obj instanceof ActivationCodeObjectType) {
                objectType = (ActivationCodeObjectType) obj;
            }
        }

        if (soap.hasProperty("objectCreationToken")) {
            Object obj = soap.getProperty("objectCreationToken");
            // The token text is copied unchanged, from either a SoapPrimitive or a String.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    objectCreationToken = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                objectCreationToken = (String) obj;
            }
        }
    }

    @Override
    public void setProperty(int index, java.lang.Object value) {
    }

    @Override
    public java.lang.Object getProperty(int index) {
        // Index 0 is objectType and 1 is objectCreationToken, matching getPropertyInfo; any other
        // index gives null.
        switch (index) {
            case 0:
                return objectType;
            case 1:
                return objectCreationToken;
            default:
                return null;
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable propertyMap, PropertyInfo info) {
        switch (index) {
            case 0:
                // The declared type is the enum class itself, unlike objectCreationToken, which is
                // typed as a string.
                info.type = ActivationCodeObjectType.class;
                info.name = "objectType";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "objectCreationToken";
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // This count must match the cases in getProperty and getPropertyInfo.
        return 2;
    }

}
