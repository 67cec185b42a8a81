/*
 * Describes one rejected registration field: its name, the kind of ValidationViolation and a
 * detail text, converted to and from a ksoap2 SoapObject. The constructor reads the three
 * properties by name from a response. The KvmSerializable methods expose them at indices 0 to 2 in
 * the order name, violation, detail, and getProperty and getPropertyInfo must keep that order in
 * step.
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

public class InvalidRegistrationItem extends AttributeContainer implements KvmSerializable, Serializable {
	private String name;
	private ValidationViolation violation;
	private String detail;

	public String getName() { return name; }
	public void setName(String name) {
		this.name = name;
	}

	public ValidationViolation getViolation() { return violation; }
	public void setViolation(ValidationViolation violation) {
		this.violation = violation;
	}

	public String getDetail() { return detail; }
	public void setDetail(String detail) {
		this.detail = detail;
	}

	public InvalidRegistrationItem() { }

	/**
	 * Each property is optional: a missing one, or one of another type, leaves its field null,
	 * while a null result skips all three.
	 */
	InvalidRegistrationItem(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if(result == null) return;
		AttributeContainer obj = (AttributeContainer)result;
		SoapObject inputObject = (SoapObject)obj;

		if (inputObject.hasProperty("name")) {
			Object prop = inputObject.getProperty("name");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.name = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.name = (String) prop;
			}
		}

		if (inputObject.hasProperty("violation")) {
			Object prop = inputObject.getProperty("violation");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					// The primitive's text is turned into a value by
					// ValidationViolation.fromString; an object that already is a
					// ValidationViolation is taken directly.
					this.violation = ValidationViolation.fromString(primitive.toString());
				}
			} else if (prop != null && prop instanceof ValidationViolation) {
				this.violation = (ValidationViolation) prop;
			}
		}

		if (inputObject.hasProperty("detail")) {
			Object prop = inputObject.getProperty("detail");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.detail = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.detail = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return name;
			case 1:
				// The violation is returned as the object itself, not as its name, matching the
				// ValidationViolation.class type declared for index 1.
				return violation;
			case 2:
				return detail;
		}
		return null;
	}

	public void setProperty(int index, Object value) {}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "name";
				info.namespace = "";
				break;
			case 1:
				// Declares the class itself as the type rather than a string type. In
				// DPZBankAccountConfirmationResponseData, by contrast, the status enum is sent by
				// its name.
				info.type = ValidationViolation.class;
				info.name = "violation";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "detail";
				info.namespace = "";
				break;
		}
	}

	public int getPropertyCount() {
		return 3;
	}
}
