/*
 * Represents a list of MobileDevice entries as a Vector that also acts as a ksoap2
 * KvmSerializable. The wrapping constructor fills it from a parsed SoapObject, and the serializer
 * writes each element back out under the name mobileDevice.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class MobileDevices extends Vector<MobileDevice> implements KvmSerializable {
    public MobileDevices() {
    }

    MobileDevices(Object wrapped, ExtendedSoapSerializationEnvelope cached) {
        if (wrapped == null) {
            return;
        }
        SoapObject soap = (SoapObject) wrapped;
        int size = soap.getPropertyCount();
        for (int i = 0; i < size; ++i) {

            // each complex child is converted to a MobileDevice by the envelope
            Object obj = soap.getProperty(i);
            // Children that are not AttributeContainer instances, such as plain primitives, are
            // skipped, so the list can be shorter than the property count.
            if (obj != null && obj instanceof AttributeContainer) {
                add((MobileDevice) cached.get((AttributeContainer) soap.getProperty(i), MobileDevice.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Delegates to Vector.get, so an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Same name and type for every index, because all elements are MobileDevice.
        info.name = "mobileDevice";
        info.type = MobileDevice.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
