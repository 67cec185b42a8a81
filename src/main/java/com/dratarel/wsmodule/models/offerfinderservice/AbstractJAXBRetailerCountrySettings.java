/*
 * Empty KvmSerializable base: it reports zero properties, returns null for any index and ignores
 * setProperty and getPropertyInfo. A subclass carrying fields has to override all four methods to
 * expose them. Both constructors leave the object unchanged, the second ignoring its source and
 * envelope.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;

/**
 * Common base of the provider specific types; it has no properties of its own.
 */
public abstract class AbstractJAXBRetailerCountrySettings extends AttributeContainer implements KvmSerializable, Serializable {

	public AbstractJAXBRetailerCountrySettings() {
	}

	public AbstractJAXBRetailerCountrySettings(Object source, ExtendedSoapSerializationEnvelope envelope) {
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {
		return 0;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	}
}
