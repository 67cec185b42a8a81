/*
 * Two-string model of a fault identifier, type and value, read from a SOAP response object and
 * exposed through the KvmSerializable index protocol, with type at index 0 and value at index 1.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Identifier of a service fault.
 */
public class Identifier extends AttributeContainer implements KvmSerializable, Serializable {
	private String type;
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Identifier() {
	}

	/**
	 * A null result leaves both fields null; a non-null result that is not a SoapObject throws
	 * ClassCastException at the cast.
	 */
	Identifier(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("type")) {
			Object prop = inputObject.getProperty("type");
			// Only an object of exactly the class SoapPrimitive is converted with toString; a
			// String is taken as it is, and any other type leaves the field null.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.type = prop.toString();
			} else if (prop instanceof String) {
				this.type = (String) prop;
			}
		}

		if (inputObject.hasProperty("value")) {
			Object prop = inputObject.getProperty("value");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.value = prop.toString();
			} else if (prop instanceof String) {
				this.value = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Null fields come back as SoapPrimitive.NullSkip instead of null; indexes other
				// than 0 and 1 give null.
				return type == null ? SoapPrimitive.NullSkip : type;
			case 1:
				return value == null ? SoapPrimitive.NullSkip : value;
		}
		return null;
	}

	public int getPropertyCount() {
		// Must stay equal to the number of indexes handled in getProperty and getPropertyInfo.
		return 2;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Both properties get an empty namespace; an index other than 0 or 1 leaves info
		// unchanged.
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "type";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "value";
				info.namespace = "";
				break;
		}
	}
}
