/*
 * Carries a country code and a language code as two strings for SOAP exchange, and is also Java
 * Serializable. The (Object, envelope) constructor copies both values from a received SoapObject.
 * getProperty, getPropertyInfo and getPropertyCount expose them as elements 0 and 1, named
 * countryAlpha2 and languageAlpha2.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileContext extends AttributeContainer implements KvmSerializable, Serializable {
	private String countryAlpha2;
	private String languageAlpha2;

	public MobileContext() {
	}

	public String getCountryAlpha2() {
		return countryAlpha2;
	}

	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	public String getLanguageAlpha2() {
		return languageAlpha2;
	}

	public void setLanguageAlpha2(String languageAlpha2) {
		this.languageAlpha2 = languageAlpha2;
	}

	/**
	 * A null src leaves both fields null. Any other src must be a SoapObject, or the cast throws
	 * ClassCastException.
	 */
	public MobileContext(Object src, ExtendedSoapSerializationEnvelope createdEnvelope) {
		if (src == null)
		{
		    return;
		}

		SoapObject obj = (SoapObject)(AttributeContainer)src;

		if (obj.hasProperty("countryAlpha2")) {
			Object objcountryAlpha2 = obj.getProperty("countryAlpha2");
			// Text from a SoapPrimitive (matched by exact class) or a plain String is stored
			// unchanged; an absent property, or a value of any other type, leaves the field null.
			if (objcountryAlpha2 != null && objcountryAlpha2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objcountryAlpha2;
				if (j.toString() != null) {
					this.countryAlpha2 = j.toString();
				}
			} else if (objcountryAlpha2 != null && objcountryAlpha2 instanceof String) {
				this.countryAlpha2 = (String)objcountryAlpha2;
			}
		}

		if (obj.hasProperty("languageAlpha2")) {
			Object objlanguageAlpha2 = obj.getProperty("languageAlpha2");
			if (objlanguageAlpha2 != null && objlanguageAlpha2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objlanguageAlpha2;
				if (j.toString() != null) {
					this.languageAlpha2 = j.toString();
				}
			} else if (objlanguageAlpha2 != null && objlanguageAlpha2 instanceof String) {
				this.languageAlpha2 = (String)objlanguageAlpha2;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Null fields are returned as plain null, with no SoapPrimitive markers, and any index
		// other than 0 or 1 also gives null.
		if (arg0 == 0) {
			return this.countryAlpha2;
		}

		if (arg0 == 1) {
			return this.languageAlpha2;
		}

		return null;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		if(arg0==0) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "countryAlpha2";
			pi.namespace = "";
		}

		if(arg0==1) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "languageAlpha2";
			pi.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}
}
