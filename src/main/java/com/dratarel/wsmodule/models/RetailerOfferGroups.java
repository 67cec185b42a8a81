/*
 * Decodes and encodes a list of RetailerOfferGroup elements. As a Vector it stores the decoded
 * items itself, and its KvmSerializable methods expose them by index with one shared property
 * description.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class RetailerOfferGroups extends Vector<RetailerOfferGroup> implements KvmSerializable {

	public RetailerOfferGroups( ) {
		super();
	}

	/**
	 * Walks the SoapObject's children in order, skipping null ones and any that are not an
	 * AttributeContainer, and asks the envelope to turn each remaining child into a
	 * RetailerOfferGroup. A SoapObject with no children gives an empty list.
	 */
	RetailerOfferGroups(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;

		SoapObject soapObject2 = (SoapObject) soapObject;
		int count = ((SoapObject) soapObject).getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object obj = soapObject2.getProperty(i);
			if (obj != null && (obj instanceof AttributeContainer)) {
				this.add((RetailerOfferGroup)envelope.get((AttributeContainer) ((SoapObject) soapObject).getProperty(i),RetailerOfferGroup.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index reports the same name and type, since all elements are of one kind.
		info.name = "retailerOfferGroup";
		info.type = RetailerOfferGroup.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
