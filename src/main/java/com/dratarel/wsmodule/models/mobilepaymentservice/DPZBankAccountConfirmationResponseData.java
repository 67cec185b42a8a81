/*
 * Carries the outcome of a DPZ bank account confirmation, a numeric error code and a
 * DPZRegistrationStatus. Both are read from a ksoap2 SoapObject and exposed again through the
 * KvmSerializable index methods. The constructor parses the wire text into an Integer and an enum
 * value. getProperty turns the enum back into its constant name, so it matches the STRING_CLASS
 * type that getPropertyInfo declares for index 1.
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

public class DPZBankAccountConfirmationResponseData extends AttributeContainer implements KvmSerializable, Serializable {
	private Integer errorCode;
	private DPZRegistrationStatus dpzRegistrationStatus;

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public DPZRegistrationStatus getDpzRegistrationStatus() {
		return dpzRegistrationStatus;
	}

	public void setDpzRegistrationStatus(DPZRegistrationStatus dpzRegistrationStatus) {
		this.dpzRegistrationStatus = dpzRegistrationStatus;
	}

	public DPZBankAccountConfirmationResponseData() {
	}

	DPZBankAccountConfirmationResponseData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		AttributeContainer obj = (AttributeContainer) result;
		SoapObject inputObject = (SoapObject) obj;

		if (inputObject.hasProperty("errorCode")) {
			Object prop = inputObject.getProperty("errorCode");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					// parseInt throws NumberFormatException for non-numeric text: "7" becomes 7,
					// while "abc" aborts the constructor.
					this.errorCode = Integer.parseInt(primitive.toString());
				}
			} else if (prop != null && prop instanceof Integer) {
				this.errorCode = (Integer) prop;
			}
		}

		if (inputObject.hasProperty("dpzRegistrationStatus")) {
			Object prop = inputObject.getProperty("dpzRegistrationStatus");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					// fromString matches constant names exactly, so text such as "registered" or
					// an unknown status leaves the field null.
					this.dpzRegistrationStatus = DPZRegistrationStatus.fromString(primitive.toString());
				}
			} else if (prop != null && prop instanceof DPZRegistrationStatus) {
				this.dpzRegistrationStatus = (DPZRegistrationStatus) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Unlike DPZBankAccountConfirmationData, an unset errorCode or status is returned
				// as plain null, not as SoapPrimitive.NullSkip.
				return this.errorCode;
			case 1:
				return this.dpzRegistrationStatus != null ? this.dpzRegistrationStatus.name() : null;
		}
		return null;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "errorCode";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "dpzRegistrationStatus";
				info.namespace = "";
				break;
		}
	}

	public int getPropertyCount() {
		return 2;
	}
}
