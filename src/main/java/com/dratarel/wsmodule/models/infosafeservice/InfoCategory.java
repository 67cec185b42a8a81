/*
 * Models a named category holding a list of Info records, read from a SOAP node and written back
 * as two fields. The constructor decodes the name and the nested list, and the KvmSerializable
 * methods expose both by index 0 and 1.
 */
package com.dratarel.wsmodule.models.infosafeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class InfoCategory extends AttributeContainer implements KvmSerializable, Serializable {

	public String n;
	/**
	 * Filled from the is key of the response; stays null when that key is missing.
	 */
	public Infos _is;

	public InfoCategory() {
	}

	/**
	 * A null node leaves both fields null. The node must be a SoapObject, and n accepts either a
	 * SoapPrimitive, read through its text, or a String; any other value leaves n null.
	 */
	public InfoCategory(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject soap = (SoapObject) (AttributeContainer) soapObject;
		if (soap.hasProperty("n")) {
			Object obj = soap.getProperty("n");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					n = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				n = (String) obj;
			}
		}
		if (soap.hasProperty("is")) {
			Object newSoap = soap.getProperty("is");
			// Created whenever the key is present, so a null value still yields an empty Infos
			// list.
			_is = new Infos(newSoap, envelope);
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if (arg0 == 0) {
			return n;
		}
		if (arg0 == 1) {
			// n is returned even when null, while a missing list is reported as
			// SoapPrimitive.NullSkip.
			return this._is == null ? SoapPrimitive.NullSkip : _is;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		if (arg0 == 0) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "n";
			arg2.namespace = "";
		}
		if (arg0 == 1) {
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "is";
			arg2.namespace = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
