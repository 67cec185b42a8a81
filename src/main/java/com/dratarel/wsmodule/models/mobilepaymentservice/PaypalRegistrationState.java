/*
 * Holds one billing agreement identifier string, which the package-private constructor fills from
 * a SOAP object and the KvmSerializable methods serialize back as property 0.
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

public class PaypalRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {
	private String billingAgreementId;

	public String getBillingAgreementId() {
		return billingAgreementId;
	}

	public void setBillingAgreementId(String billingAgreementId) {
		this.billingAgreementId = billingAgreementId;
	}

	public PaypalRegistrationState() {
	}

	/**
	 * With a null result the method returns at once and billingAgreementId stays null; the same
	 * holds when the property is absent.
	 */
	PaypalRegistrationState(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("billingAgreementId")) {
			Object prop = inputObject.getProperty("billingAgreementId");
			// Text from an exact SoapPrimitive is stored as a string, a String is stored directly,
			// and anything else leaves the field null.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.billingAgreementId = prop.toString();
			} else if (prop instanceof String) {
				this.billingAgreementId = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// NullSkip stands in for an unset identifier, and index values other than 0 give
				// null.
				return billingAgreementId == null ? SoapPrimitive.NullSkip : billingAgreementId;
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
				info.name = "billingAgreementId";
				info.namespace = "";
				break;
		}
	}
}
