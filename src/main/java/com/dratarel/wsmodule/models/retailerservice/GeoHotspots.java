/*
 * Holds the result of a geographic hotspot lookup: the distance in kilometres to the farthest
 * hotspot returned, and the list of hotspots. The parsing constructor reads the distance from a
 * SoapObject as a SoapPrimitive's text or a BigDecimal value, and hands the hotspots property to
 * the Hotspots constructor. For serialization, index 0 is the distance and index 1 is the hotspot
 * list across getProperty, getPropertyInfo and getPropertyCount. The class implements
 * KvmSerializable directly rather than extending AttributeContainer.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class GeoHotspots implements KvmSerializable, Serializable {
	private BigDecimal farthestHotspotFromUserLocationKM;
	private Hotspots hotspots;

	public BigDecimal getFarthestHotspotFromUserLocationKM() {
		return farthestHotspotFromUserLocationKM;
	}

	public void setFarthestHotspotFromUserLocationKM(
			BigDecimal farthestHotspotFromUserLocationKM) {
		this.farthestHotspotFromUserLocationKM = farthestHotspotFromUserLocationKM;
	}

	public Hotspots getHotspots() {
		return hotspots;
	}

	public void setHotspots(Hotspots hotspots) {
		this.hotspots = hotspots;
	}

	public GeoHotspots() {
	}

	/**
	 * A null node leaves both fields null. The node is cast through AttributeContainer to
	 * SoapObject, so anything that is not a SoapObject fails with ClassCastException.
	 */
	GeoHotspots(Object o, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null)
            return;
        SoapObject object = (SoapObject) (AttributeContainer) o;

        if ((object.hasProperty("farthestHotspotFromUserLocationKM"))) {
            Object obj = object.getProperty("farthestHotspotFromUserLocationKM");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The text is parsed exactly, so "12.50" becomes a BigDecimal with scale 2.
                    // Malformed text throws NumberFormatException.
                    farthestHotspotFromUserLocationKM = new BigDecimal(primitive.toString());
                }
            } else if (obj != null && (obj instanceof BigDecimal)) {
                farthestHotspotFromUserLocationKM = (BigDecimal) obj;
            }
        }

        if ((object.hasProperty("hotspots"))) {
            Object obj = object.getProperty("hotspots");
            // The raw property object is passed on unchecked; whatever Hotspots does with a null
            // or primitive value decides the result.
            hotspots = new Hotspots(obj, envelope);
        }
	}

	public Object getProperty(int i) {
        if (i == 0) {
            // A null distance is replaced by SoapPrimitive.NullSkip so it is left out.
            return farthestHotspotFromUserLocationKM == null ? SoapPrimitive.NullSkip : farthestHotspotFromUserLocationKM;
        }

        if (i == 1) {
            // The list is returned even when null, with no NullSkip substitution.
            return hotspots;
        }

        return null;
    }

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			// The distance is declared as a string-typed property, while getProperty supplies the
			// BigDecimal itself.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "farthestHotspotFromUserLocationKM";
			info.namespace = "";
		}

		if (propertyIndex == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "hotspots";
			info.namespace = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
