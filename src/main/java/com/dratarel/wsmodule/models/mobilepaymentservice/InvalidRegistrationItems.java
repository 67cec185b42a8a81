/*
 * Holds a list of InvalidRegistrationItem elements that SOAP serialization reads and writes as a
 * repeated child element. The package-private constructor walks each child property of a parsed
 * SoapObject in order. It skips null children and children that are not AttributeContainers, and
 * lets the envelope convert each remaining child into an item appended to the list. For writing,
 * the list size is the property count and each index maps straight to the element at that
 * position.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class InvalidRegistrationItems extends Vector<InvalidRegistrationItem> implements KvmSerializable {
	public InvalidRegistrationItems() {
		super();
	}

	InvalidRegistrationItems(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		super();

		if (envelopeObject != null) {
			SoapObject container = (SoapObject)envelopeObject;
			int count = container.getPropertyCount();

			for (int i = 0; i < count; i++) {
				if (container.getProperty(i) == null || !(container.getProperty(i) instanceof AttributeContainer)) continue;

				InvalidRegistrationItem element = (InvalidRegistrationItem)envelope.get((AttributeContainer)container.getProperty(i), InvalidRegistrationItem.class);
				add(element);
			}
		}
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public void setProperty(int index, Object value) {
	}

	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Every index gets the same element name and type because all entries share one kind, so the
	 * index argument is not consulted.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "invalidRegistrationItem";
		info.type = InvalidRegistrationItem.class;
		info.namespace = "";
	}
}
