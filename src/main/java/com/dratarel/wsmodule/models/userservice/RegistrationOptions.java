/*
 * Holds registration options: global payment limits, user info, a user payment, lists of mobiles
 * and retailers, and a payment clearance flag. The package-private constructor reads each one by
 * its SOAP name, passing nested objects to the envelope, building the Mobiles and Retailers lists
 * with their own constructors, and parsing the flag from text. getProperty and getPropertyInfo
 * describe the same six fields at indices 0 to 5, and getPropertyCount returns 6 to match, so a
 * new field needs an entry in all three.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.UserPayment;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RegistrationOptions extends AttributeContainer implements
		KvmSerializable, Serializable {

	private GlobalPaymentLimits globalLimits;
	private UserInfo userInfo;
	private UserPayment userPayment;
	private Mobiles mobiles;
	private Retailers retailers;
	/**
	 * This is a Boolean rather than a boolean, so an absent flag stays null.
	 */
	private Boolean paymentClearance;

	public RegistrationOptions() {}

	public GlobalPaymentLimits getGlobalLimits() {
		return globalLimits;
	}

	public UserInfo getUser() {
		return userInfo;
	}

	public UserPayment getUserPayment() {
		return userPayment;
	}

	private Mobiles getMobiles() {
		return mobiles;
	}

	private Retailers getRetailers() {
		return retailers;
	}

	public Boolean getPaymentClearance() {
		return paymentClearance;
	}

	public void setGlobalLimits(GlobalPaymentLimits globalLimits) {
		this.globalLimits = globalLimits;
	}

	public void setUser(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setUserPayment(UserPayment userPayment) {
		this.userPayment = userPayment;
	}

	private void setMobiles(Mobiles mobiles) {
		this.mobiles = mobiles;
	}

	private void setRetailers(Retailers retailers) {
		this.retailers = retailers;
	}

	public void setPaymentClearance(Boolean paymentClearance) {
		this.paymentClearance = paymentClearance;
	}

	/**
	 * Each field stays null unless its property is present. The order of the checks does not
	 * change the result, because each one writes a different field.
	 */
	RegistrationOptions(Object soap, ExtendedSoapSerializationEnvelope se) {
		if (soap == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		if (soapObject.hasProperty("globalLimits")) {
			globalLimits = (GlobalPaymentLimits) se.get(
					soapObject.getProperty("globalLimits"), GlobalPaymentLimits.class);
		}
		if (soapObject.hasProperty("user")) {
			userInfo = (UserInfo) se.get(soapObject.getProperty("user"),
					UserInfo.class);
		}
		if (soapObject.hasProperty("userPayment")) {
			userPayment = (UserPayment) se.get(soapObject.getProperty("userPayment"), UserPayment.class);
		}
		if (soapObject.hasProperty("mobiles")) {
			Object element = soapObject.getProperty("mobiles");
			// The lists are built directly from the raw child. Mobiles skips children that are not
			// containers, so a list element holding plain text produces no entry.
			mobiles = new Mobiles(element, se);
		}
		if (soapObject.hasProperty("retailers")) {
			Object element = soapObject.getProperty("retailers");
			retailers = new Retailers(element, se);
		}
		if (soapObject.hasProperty("paymentClearance")) {
			Object obj = soapObject.getProperty("paymentClearance");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) {
					// Boolean.valueOf is true only for "true", in any letter case. Text like "1"
					// or "yes" gives false rather than an error.
					paymentClearance = Boolean.valueOf(sp.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				paymentClearance = (Boolean) obj;
			}
		}
	}

	@Override
	public java.lang.Object getProperty(int index) {
		if (index == 0) {
			// globalLimits and userInfo are returned even when null, while indices 2 to 4 return
			// NullSkip for a null field.
			return globalLimits;
		}
		if (index == 1) {
			return userInfo;
		}
		if (index == 2) {
			return userPayment != null ? userPayment : SoapPrimitive.NullSkip;
		}
		if (index == 3) {
			return mobiles != null ? mobiles : SoapPrimitive.NullSkip;
		}
		if (index == 4) {
			return retailers != null ? retailers : SoapPrimitive.NullSkip;
		}
		if (index == 5) {
			// A null flag is returned as null, and any index outside 0..5 also returns null.
			return paymentClearance;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable hashTable, PropertyInfo info) {
		if (index == 0) {
			info.type = GlobalPaymentLimits.class;
			info.name = "globalLimits";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = UserInfo.class;
			info.name = "user";
			info.namespace = "";
		}
		if (index == 2) {
			info.type = UserPayment.class;
			info.name = "userPayment";
			info.namespace = "";
		}
		if (index == 3) {
			// Both lists are typed as VECTOR_CLASS. The Mobiles entries are described by
			// Mobiles.getPropertyInfo.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "mobiles";
			info.namespace = "";
		}
		if (index == 4) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "retailers";
			info.namespace = "";
		}
		if (index == 5) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "paymentClearance";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}
}
