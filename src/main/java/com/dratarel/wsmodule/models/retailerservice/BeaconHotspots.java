/*
 * A list of Hotspot elements that can be read from and written to a SOAP node through ksoap2. The
 * constructor converts each structured child of the node through the envelope and appends it in
 * order. For output, the list reports its size as the property count, swaps null elements for a
 * nil marker and gives every element the same property info.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class BeaconHotspots extends Vector<Hotspot> implements KvmSerializable {
	public BeaconHotspots() {
	}

    /**
     * A null node leaves the list empty; children that are not AttributeContainer instances are
     * skipped.
     */
    public BeaconHotspots(Object o, ExtendedSoapSerializationEnvelope envelope) {
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        int cCount = object.getPropertyCount();

        for (int ii = 0; ii < cCount; ii++) {
            Object obj = object.getProperty(ii);
            if ((obj != null) && (obj instanceof AttributeContainer)) {
                Hotspot hotspot = (Hotspot) envelope
                        .get(
                                (AttributeContainer) object.getProperty(ii),
                                Hotspot.class);
                add(hotspot);
            }
        }
    }

	public Object getProperty(int i) {
		// A null element becomes SoapPrimitive.NullNilElement so it is written as a nil element
		// rather than omitted.
		return get(i) != null ? get(i): SoapPrimitive.NullNilElement;
	}

	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int i, Hashtable h, PropertyInfo info) {

		// The index is ignored: every element gets the name "beaconHotspots" and class Hotspot.
		info.name = "beaconHotspots";
		info.type = Hotspot.class;
		info.namespace = "";
	}

	public void setProperty(int arg0, Object arg1) {

	}
}
