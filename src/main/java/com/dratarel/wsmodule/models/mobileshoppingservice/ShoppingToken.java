/*
 * Holds a token with its creation and expiry dates, read from a SoapObject and written back
 * through the KvmSerializable index protocol. The package-private constructor fills each field
 * from the property of the same name. It takes either a SoapPrimitive, converted from its text, or
 * a value already of the field's type. getProperty, getPropertyInfo and getPropertyCount describe
 * the same three slots (created at 0, validTill at 1, token at 2), so a new field needs all three
 * changed together; setProperty accepts nothing.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Token the checkout shows to pay with the mobile payment.
 */
public class ShoppingToken extends AttributeContainer implements KvmSerializable, Serializable {
	private Date created;
	private Date validTill;
	private String token;

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getValidTill() {
		return validTill;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public ShoppingToken() {
	}

	/**
	 * A null result leaves all three fields null; any non-null result must be a SoapObject,
	 * otherwise the cast throws ClassCastException.
	 */
	ShoppingToken(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("created")) {
			Object prop = inputObject.getProperty("created");
			// The exact class test sends a subclass of SoapPrimitive to the next branch; a null
			// property or a value of neither kind leaves the field unset.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Dates arrive as text and go through Helper.ConvertFromWebService, which decides
				// the accepted format.
				this.created = Helper.ConvertFromWebService(prop.toString());
			} else if (prop instanceof Date) {
				this.created = (Date) prop;
			}
		}

		if (inputObject.hasProperty("validTill")) {
			Object prop = inputObject.getProperty("validTill");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.validTill = Helper.ConvertFromWebService(prop.toString());
			} else if (prop instanceof Date) {
				this.validTill = (Date) prop;
			}
		}

		if (inputObject.hasProperty("token")) {
			Object prop = inputObject.getProperty("token");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.token = prop.toString();
			} else if (prop instanceof String) {
				this.token = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Unset fields come back as SoapPrimitive.NullSkip rather than null; an index
				// outside 0 to 2 returns null.
				return created == null ? SoapPrimitive.NullSkip : created;
			case 1:
				return validTill == null ? SoapPrimitive.NullSkip : validTill;
			case 2:
				return token == null ? SoapPrimitive.NullSkip : token;
		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "created";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "validTill";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "token";
				info.namespace = "";
				break;
		}
	}
}
