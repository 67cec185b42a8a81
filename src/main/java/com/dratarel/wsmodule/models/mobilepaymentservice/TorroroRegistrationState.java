/*
 * Holds one identification URL string, read from a SOAP object by the package-private constructor
 * and exposed back to the serializer as its only property.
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

public class TorroroRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {
	private String identificationURL;

	public String getIdentificationURL() {
		return identificationURL;
	}

	public void setIdentificationURL(String identificationURL) {
		this.identificationURL = identificationURL;
	}

	public TorroroRegistrationState() {
	}

	/**
	 * Returns early on null, so identificationURL stays null. A non-null result that is not a
	 * SoapObject fails the cast, and an absent property leaves the field null.
	 */
	TorroroRegistrationState(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("identificationURL")) {
			Object prop = inputObject.getProperty("identificationURL");
			// An exact SoapPrimitive contributes its text, a String is kept, and other value types
			// leave the field untouched.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.identificationURL = prop.toString();
			} else if (prop instanceof String) {
				this.identificationURL = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Null is replaced by the NullSkip marker, and indexes other than 0 return null,
				// matching a getPropertyCount of 1.
				return identificationURL == null ? SoapPrimitive.NullSkip : identificationURL;
		}
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "identificationURL";
				info.namespace = "";
				break;
		}
	}
}
