/*
 * Collects image ids as integers from a SOAP node and writes them back as repeated imgid elements.
 * The Vector's order and size drive serialisation.
 */
package com.dratarel.wsmodule.models.infosafeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class InfoImageIds extends Vector<Integer> implements KvmSerializable {

	

	public InfoImageIds() {
	}

	/**
	 * Null input gives an empty list. Each AttributeContainer child's text is parsed as an int;
	 * text 7 adds 7, and non-numeric text throws NumberFormatException.
	 */
	public InfoImageIds(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject soap = (SoapObject) soapObject;
		int propertyCount = soap.getPropertyCount();
		for (int i = 0; i < propertyCount; i++) {
			Object property = soap.getProperty(i);
			if (property != null && property instanceof AttributeContainer) {
				add(Integer.parseInt(((AttributeContainer)soap.getProperty(i)).toString()));
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		return get(arg0);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// The index is ignored, so every element is described as imgid of type Integer in the
		// empty namespace.
		arg2.name = "imgid";
		arg2.type = Integer.class;
		arg2.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
