/*
 * Wraps the outcome of a PIN validation as one optional ValidationViolation value, exchanged as a
 * SOAP property named violation. The envelope constructor passes a SoapPrimitive's text through
 * ValidationViolation.fromString, or keeps a value that is already a ValidationViolation. It
 * leaves the field null when the element is absent. For writing, index 0 is the only property and
 * is described with the ValidationViolation type.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentPINValidationResponse extends AttributeContainer implements KvmSerializable, Serializable {

	private ValidationViolation violation;

	public PaymentPINValidationResponse() {
	}

	@SuppressWarnings({"rawtypes"})
	PaymentPINValidationResponse(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		// A null envelope object leaves violation null, the same as the public constructor.
		if (envelopeObject == null) return;
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("violation")) {
			Object temp = container.getProperty("violation");
			// Only a value whose class is exactly SoapPrimitive is treated as text to convert.
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					violation = ValidationViolation.fromString(j.toString());
				}
			} else if (temp != null && temp instanceof ValidationViolation){
				violation = (ValidationViolation)temp;
			}
		}
	}

	public Object getProperty(int index) {
		switch(index) {
			case 0: return violation;
		}
		// Indexes other than 0 return null, since getPropertyCount reports only one property.
		return null;
	}

	public void setProperty(int index, Object o) {
	}

	@SuppressWarnings({"rawtypes"})
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = ValidationViolation.class;
			info.name = "violation";
			info.namespace = "";
		}
	}

	public int getPropertyCount() {
		return 1;
	}

	public ValidationViolation getViolation() {
		return violation;
	}

	public void setViolation(ValidationViolation violation) {
		this.violation = violation;
	}
}
