/*
 * Maps a deregistration request made of application type, platform and two-letter country code to
 * and from a ksoap2 SoapObject. The wrapping constructor reads a parsed response. getProperty,
 * getPropertyCount and getPropertyInfo let the serializer write the object out by index, so these
 * three must agree on the same order of indexes 0 to 2. Enum fields travel as their toString text
 * and are rebuilt with fromString.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileApplicationDeregistration extends AttributeContainer implements KvmSerializable, Serializable {
    public ApplicationType mobileApplication;
    public MobilePlatform platform;
    public String countryAlpha2;

    public MobileApplicationDeregistration() {
    }

    /**
     * Casts wrapped to SoapObject, so any other non-null type throws ClassCastException, while a
     * null leaves every field null. Each property is taken only when present, either from a
     * SoapPrimitive's text or from an object already of the field's type; anything else leaves the
     * field null.
     */
    public MobileApplicationDeregistration(Object wrapped, ExtendedSoapSerializationEnvelope cached) {
        if (wrapped == null) {
            return;
        }
        SoapObject soap = (SoapObject) wrapped;

        if (soap.hasProperty("mobileApplication")) {
            Object obj = soap.getProperty("mobileApplication");
            // The check is on the exact class, so a SoapPrimitive subclass skips this branch and
            // reaches the instanceof test below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    mobileApplication = ApplicationType.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof ApplicationType) {
                mobileApplication = (ApplicationType) obj;
            }
        }

        if (soap.hasProperty("platform")) {
            Object obj = soap.getProperty("platform");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    platform = MobilePlatform.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof MobilePlatform) {
                platform = (MobilePlatform) obj;
            }
        }

        if (soap.hasProperty("countryAlpha2")) {
            Object obj = soap.getProperty("countryAlpha2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    countryAlpha2 = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                countryAlpha2 = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // unset enum values are left out of the serialized request
        if (index == 0) {
            return mobileApplication != null ? mobileApplication.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            return platform != null ? platform.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 2) {
            // Unlike the enum fields, a null country code is returned as is rather than as
            // NullSkip.
            return countryAlpha2;
        }
        // Any index outside 0 to 2 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the number of indexes handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            // Declared as a string because getProperty sends the enum's toString text, not the
            // enum itself.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mobileApplication";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "platform";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "countryAlpha2";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
