/*
 * Holds the device id returned after a device is registered. The wrapping constructor reads it
 * from a ksoap2 SoapObject, and it is exposed at index 0 for serialization. The id is stored
 * boxed, but the accessors use int.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileDeviceRegistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {
    private Integer mobileDeviceId;

    public MobileDeviceRegistrationResponse() {
    }

    /**
     * Precondition: the id must have been set or parsed first, because returning a null Integer as
     * int auto-unboxes it and throws NullPointerException.
     */
    public int getMobileDeviceId() {
        return mobileDeviceId;
    }

    public void setMobileDeviceId(int mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    /**
     * A null wrapped or a missing mobileDeviceId property leaves the id null; a non-SoapObject
     * throws ClassCastException.
     */
    public MobileDeviceRegistrationResponse(Object wrapped, ExtendedSoapSerializationEnvelope cached) {
        if (wrapped == null) {
            return;
        }
        SoapObject soap = (SoapObject) wrapped;

        if (soap.hasProperty("mobileDeviceId")) {
            Object obj = soap.getProperty("mobileDeviceId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // "31" parses to 31; non-numeric text throws NumberFormatException out of the
                    // constructor.
                    mobileDeviceId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                mobileDeviceId = (Integer) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return mobileDeviceId;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Only index 0 exists; for any other index getProperty returns null and getPropertyInfo
        // leaves info untouched.
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "mobileDeviceId";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
