/*
 * Holds an IBAN string and converts it to and from a ksoap2 SoapObject through one property named
 * "iban". getProperty and getPropertyInfo describe index 0 for serialization. The package-private
 * constructor at the end reads the field back from a parsed response.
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

public class IBANBankAccountIdentifier extends AttributeContainer implements KvmSerializable, Serializable {

	private String iban;

	public IBANBankAccountIdentifier() {

	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// An unset IBAN is returned as an empty string rather than null or NullSkip, so
				// serialization always gets a string value at index 0.
				if (this.iban == null) {
					return "";
				} else {
					return iban;
				}
			default:
				return null;
		}
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "iban";
				info.namespace = "";
			default:
				break;
		}
	}

	public int getPropertyCount() {
		return 1;
	}

	IBANBankAccountIdentifier(Object result, ExtendedSoapSerializationEnvelope envelope) {

		// A null result leaves iban null. A non-SoapObject result fails the cast, and a property
		// that is neither a SoapPrimitive nor a String is ignored.
		if (result == null) {
			return;
		}
		AttributeContainer obj = (AttributeContainer) result;
		SoapObject inputObject = (SoapObject) obj;

		if (inputObject.hasProperty("iban")) {
			Object prop = inputObject.getProperty("iban");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.iban = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.iban = (String) prop;
			}
		}
	}
}
