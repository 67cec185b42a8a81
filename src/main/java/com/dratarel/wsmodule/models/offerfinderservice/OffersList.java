/*
 * A Vector of Offer that ksoap2 fills from a SoapObject and writes back as a sequence of elements
 * named "o", one per entry.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class OffersList extends Vector<Offer> implements KvmSerializable {

	/*
	 * Constructor
	 */

	public OffersList() {

	}

	public OffersList(Object instance, ExtendedSoapSerializationEnvelope se) {

		if (instance == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) instance;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++) {

			Object property = soapObject.getProperty(i);
			// Children that are not AttributeContainers, such as plain text, are skipped, so the
			// list can be shorter than the property count.
			if (property != null && property instanceof AttributeContainer) {
				this.add((Offer) se.get((AttributeContainer) soapObject.getProperty(i), Offer.class));
			}

		}

	}

	public Object getProperty(int index) {

		// Indexes straight into the Vector, so an index outside 0 to size()-1 throws
		// ArrayIndexOutOfBoundsException.
		return this.get(index);
	}

	public int getPropertyCount() {

		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		info.name = "o";
		info.type = Offer.class;
		info.namespace = "";

	}

	public void setProperty(int index, Object value) {

		// Not needed
	}


}
