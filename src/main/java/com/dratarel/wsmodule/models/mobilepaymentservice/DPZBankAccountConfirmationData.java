/*
 * Holds the two secure codes for a DPZ bank account confirmation, an SMS code and an account code,
 * and converts them to and from ksoap2 SOAP objects. The package-private constructor fills the
 * fields from a parsed SoapObject. getPropertyCount, getProperty and getPropertyInfo describe the
 * same two fields by index for serialization, so in both index methods index 0 is smsSecureCode
 * and index 1 is accountSecureCode.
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

public class DPZBankAccountConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String smsSecureCode;
	private String accountSecureCode;

	public String getSmsSecureCode() {
		return smsSecureCode;
	}

	public void setSmsSecureCode(String smsSecureCode) {
		this.smsSecureCode = smsSecureCode;
	}

	public String getAccountSecureCode() {
		return accountSecureCode;
	}

	public void setAccountSecureCode(String accountSecureCode) {
		this.accountSecureCode = accountSecureCode;
	}

	public DPZBankAccountConfirmationData() {
	}

	/**
	 * A field is read only when the SoapObject has a property of that name; a missing or
	 * differently typed property leaves the field null. A null result returns at once with both
	 * fields null, and a result that is not a SoapObject fails the cast with ClassCastException.
	 */
	DPZBankAccountConfirmationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		AttributeContainer obj = (AttributeContainer) result;
		SoapObject inputObject = (SoapObject) obj;

		if (inputObject.hasProperty("smsSecureCode")) {
			Object prop = inputObject.getProperty("smsSecureCode");
			// getClass().equals matches SoapPrimitive exactly, so a subclass of it falls through
			// to the String check and is ignored.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.smsSecureCode = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.smsSecureCode = (String) prop;
			}
		}

		if (inputObject.hasProperty("accountSecureCode")) {
			Object prop = inputObject.getProperty("accountSecureCode");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.accountSecureCode = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.accountSecureCode = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// An unset code is returned as the SoapPrimitive.NullSkip marker instead of null;
				// indices other than 0 and 1 return null.
				if (smsSecureCode == null) {
					return SoapPrimitive.NullSkip;
				} else {
					return smsSecureCode;
				}
			case 1:
				if (accountSecureCode == null) {
					return SoapPrimitive.NullSkip;
				} else {
					return accountSecureCode;
				}
		}
		return null;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "smsSecureCode";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "accountSecureCode";
				info.namespace = "";
				break;
		}
	}

	public int getPropertyCount() {
		return 2;
	}
}
