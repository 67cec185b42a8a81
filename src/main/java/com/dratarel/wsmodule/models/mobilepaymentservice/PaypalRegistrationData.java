/*
 * Carries one email string, read from a SOAP object by the package-private constructor and exposed
 * to the serializer as its only property, index 0.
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

public class PaypalRegistrationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public PaypalRegistrationData() {
	}

	/**
	 * Leaves email null when result is null or has no email property; a non-null result has to be
	 * a SoapObject.
	 */
	PaypalRegistrationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("email")) {
			Object prop = inputObject.getProperty("email");
			// Because the test checks for the exact SoapPrimitive class, a subclass instance is
			// not converted here and is ignored, since it is not a String either.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.email = prop.toString();
			} else if (prop instanceof String) {
				this.email = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return email == null ? SoapPrimitive.NullSkip : email;
		}
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void setProperty(int index, Object value) {
	}

	/**
	 * Describes index 0 as a string named email in the empty namespace; other indexes leave info
	 * as it was.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "email";
				info.namespace = "";
				break;
		}
	}
}
