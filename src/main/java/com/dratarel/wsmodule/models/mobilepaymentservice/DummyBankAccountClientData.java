/*
 * Wraps a single string for dummy bank account client data and maps it to and from a ksoap2
 * SoapObject. The field is named dummyInfo in Java but travels on the wire as the property
 * "identifier". That name is used both when the constructor reads a response and when
 * getPropertyInfo names index 0 for serialization.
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

public class DummyBankAccountClientData extends AttributeContainer implements KvmSerializable, Serializable {
	private String dummyInfo;

	public String getDummyInfo() { return dummyInfo; }
	public void setDummyInfo(String dummyInfo) {
		this.dummyInfo = dummyInfo;
	}

	public DummyBankAccountClientData() { }

	/**
	 * A null result leaves dummyInfo null. A non-SoapObject result fails the cast, and a value
	 * that is neither a SoapPrimitive nor a String is ignored.
	 */
	DummyBankAccountClientData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if(result == null) return;
		AttributeContainer obj = (AttributeContainer)result;
		SoapObject inputObject = (SoapObject)obj;

		if (inputObject.hasProperty("identifier")) {
			Object prop = inputObject.getProperty("identifier");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.dummyInfo = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.dummyInfo = (String) prop;
			}
		}
	}

	/**
	 * Only index 0 exists; an unset value is returned as plain null, and other indices also return
	 * null.
	 */
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return dummyInfo;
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
