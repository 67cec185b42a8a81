/*
 * Holds a user's email, password and password padding mode for a SOAP request. The package-private
 * constructor reads these from a parsed SoapObject, and ksoap2 serialization reads them back
 * through indexed properties. Index 0 is the email, sent as a plain string. Index 1 is the
 * password, wrapped in a SoapPrimitive that carries the padding mode as a paddingMode attribute.
 * getPropertyCount, getProperty and getPropertyInfo must agree on these two indices, because the
 * serializer pairs each value with the name and type given for the same index.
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

public class AbstractPaymentUserAuthenticationRequest extends AttributeContainer implements KvmSerializable,
		Serializable {

	private String userEmail;
	private String userPassword;
	private PaddingMode userPasswordPaddingMode;

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public PaddingMode getUserPasswordPaddingMode() {
		return userPasswordPaddingMode;
	}

	public void setUserPasswordPaddingMode(PaddingMode userPasswordPaddingMode) {
		this.userPasswordPaddingMode = userPasswordPaddingMode;
	}

	public AbstractPaymentUserAuthenticationRequest() {
	}

	/**
	 * Expects from to be a SoapObject or null, and any other type fails the cast. A null source
	 * leaves all fields null, and an absent or null property leaves its field unset.
	 */
	AbstractPaymentUserAuthenticationRequest(Object from, ExtendedSoapSerializationEnvelope env) {

		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("userEmail")) {
			Object obj = soapObject.getProperty("userEmail");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.userEmail = j.toString();
			} else if (obj != null && obj instanceof String) {
				this.userEmail = (String) obj;
			}
		}
		if (soapObject.hasProperty("userPassword")) {
			Object obj = soapObject.getProperty("userPassword");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.userPassword = j.toString();
				// The padding mode is read only from an attribute on a SoapPrimitive password, so
				// a password that arrives as a plain String leaves the mode null.
				if (j.hasAttribute("paddingMode")) {
					this.userPasswordPaddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
				}
			} else if (obj != null && obj instanceof String) {
				this.userPassword = (String) obj;
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.userEmail;
		case 1: {
			SoapPrimitive j = new SoapPrimitive("", "", this.userPassword);
			// A null mode is sent as the name of PADDING_5, so every outgoing password carries a
			// paddingMode attribute.
			j.addAttribute("paddingMode",
					this.userPasswordPaddingMode == null ? PaddingMode.PADDING_5.name() : this.userPasswordPaddingMode);
			return j;
		}
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	/**
	 * Ignored, because incoming values are set by the parsing constructor or the setters.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "userEmail";
			info.namespace = "";
			break;
		case 1:
			info.type = SoapPrimitive.class;
			info.name = "userPassword";
			info.namespace = "";
			break;
		default:
			break;
		}
	}
}
