/*
 * Wraps one payer identifier string, which the package-private constructor reads from a SOAP
 * object and which is written back as property 0.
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

public class PaypalConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String payerId;

	public String getPayerId() {
		return payerId;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public PaypalConfirmationData() {
	}

	/**
	 * Null input returns early, leaving payerId null; non-null input must be a SoapObject or the
	 * cast throws ClassCastException.
	 */
	PaypalConfirmationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("payerId")) {
			Object prop = inputObject.getProperty("payerId");
			// Only a value of exactly class SoapPrimitive is converted through its text; a String
			// is used directly, and other types are skipped.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.payerId = prop.toString();
			} else if (prop instanceof String) {
				this.payerId = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// An unset payerId is reported as the NullSkip marker, and other indexes get null,
				// matching the count of 1.
				return payerId == null ? SoapPrimitive.NullSkip : payerId;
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
				info.name = "payerId";
				info.namespace = "";
				break;
		}
	}
}
