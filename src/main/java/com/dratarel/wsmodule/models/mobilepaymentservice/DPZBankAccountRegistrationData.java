/*
 * Holds account holder name, IBAN and BIC as strings and converts them to and from SOAP. The
 * package-private constructor reads each named property from a SoapObject. getProperty,
 * getPropertyInfo and getPropertyCount must agree on one index order: 0 accountHolder, 1 iban, 2
 * bic, with a count of 3.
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

public class DPZBankAccountRegistrationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String accountHolder;
	private String iban;
	private String bic;

	public String getAccountHolder() {
		return accountHolder;
	}

	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getBic() {
		return bic;
	}

	public void setBic(String bic) {
		this.bic = bic;
	}

	public DPZBankAccountRegistrationData() {
	}

	/**
	 * Returns with every field null when result is null; otherwise result must be a SoapObject,
	 * and each missing property leaves its field null.
	 */
	DPZBankAccountRegistrationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("accountHolder")) {
			Object prop = inputObject.getProperty("accountHolder");
			// A value whose class is exactly SoapPrimitive is taken as its text, and a plain
			// String is taken as is. Any other value, including a nested SoapObject, is ignored.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.accountHolder = prop.toString();
			} else if (prop instanceof String) {
				this.accountHolder = (String) prop;
			}
		}

		if (inputObject.hasProperty("iban")) {
			Object prop = inputObject.getProperty("iban");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.iban = prop.toString();
			} else if (prop instanceof String) {
				this.iban = (String) prop;
			}
		}

		if (inputObject.hasProperty("bic")) {
			Object prop = inputObject.getProperty("bic");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.bic = prop.toString();
			} else if (prop instanceof String) {
				this.bic = (String) prop;
			}
		}
	}

	/**
	 * Null fields yield the NullSkip marker instead of null, and indexes past 2 return null.
	 */
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return accountHolder == null ? SoapPrimitive.NullSkip : accountHolder;
			case 1:
				return iban == null ? SoapPrimitive.NullSkip : iban;
			case 2:
				return bic == null ? SoapPrimitive.NullSkip : bic;
		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void setProperty(int index, Object value) {
	}

	/**
	 * All three entries are declared as strings in the empty namespace, and an index past 2 leaves
	 * info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "accountHolder";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "iban";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "bic";
				info.namespace = "";
				break;
		}
	}
}
