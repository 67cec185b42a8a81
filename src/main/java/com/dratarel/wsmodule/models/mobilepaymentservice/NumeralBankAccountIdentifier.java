/*
 * Carries a bank account as two strings, account number and bank number, mapped to SOAP child
 * elements of the same names. The envelope constructor copies each field from a parsed SoapObject
 * when the element is present, taking either the text of a SoapPrimitive or a plain String value,
 * and otherwise leaves the field null. Writing uses index 0 for the account number and 1 for the
 * bank number, matched by getPropertyInfo and the fixed count of two.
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

public class NumeralBankAccountIdentifier extends AttributeContainer implements KvmSerializable, Serializable {

	private String accountNumber;
	private String bankNumber;

	public NumeralBankAccountIdentifier() {
	}

	NumeralBankAccountIdentifier(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		if (envelopeObject == null) return;
		// A non-null envelope object must be a SoapObject; any other type makes these casts throw
		// ClassCastException.
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("accountNumber")) {
			Object temp = container.getProperty("accountNumber");
			// The exact class comparison means a SoapPrimitive subclass matches neither branch, so
			// the field stays null.
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					accountNumber = j.toString();
				}
			} else if (temp != null && temp instanceof java.lang.String){
				accountNumber = (java.lang.String)temp;
			}
		}

		if (container.hasProperty("bankNumber")) {
			Object temp = container.getProperty("bankNumber");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					bankNumber = j.toString();
				}
			} else if (temp != null && temp instanceof java.lang.String){
				bankNumber = (java.lang.String)temp;
			}
		}
	}

	public Object getProperty(int index) {
		switch(index) {
		case 0: return accountNumber;
		case 1: return bankNumber;
		}
		// Indexes outside 0 and 1 return null rather than throwing.
		return null;
	}

	public void setProperty(int index, Object o) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "accountNumber";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "bankNumber";
			info.namespace = "";
			break;
		}
	}

	public int getPropertyCount() {
		return 2;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}
}
