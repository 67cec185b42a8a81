/*
 * Wraps a single string for dummy bank account confirmation data and converts it to and from a
 * ksoap2 SoapObject. The Java field dummy is read from, and declared as, the wire property
 * "identifier". The constructor and getPropertyInfo must therefore change together if that name
 * changes.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class DummyBankAccountConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String dummy;

	public String getDummy() { return dummy; }
	public void setDummy(String dummy) {
		this.dummy = dummy;
	}

	public DummyBankAccountConfirmationData() { }

	/**
	 * Returns at once on a null result. Otherwise the SoapObject cast must succeed, and only a
	 * SoapPrimitive's text or a String value fills dummy.
	 */
	DummyBankAccountConfirmationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if(result == null) return;
		AttributeContainer obj = (AttributeContainer)result;
		SoapObject inputObject = (SoapObject)obj;

		if (inputObject.hasProperty("identifier")) {
			Object prop = inputObject.getProperty("identifier");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.dummy = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.dummy = (String) prop;
			}
		}
	}

	/**
	 * Index 0 is the only property, matching getPropertyCount of 1; any other index returns null.
	 */
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return dummy;
		}
		return null;
	}

	public void setProperty(int index, Object value) { }

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "identifier";
				info.namespace = "";
				break;
		}
	}

	public int getPropertyCount() { return 1; }
}
