/*
 * Carries five string fields for a device registration and maps them to and from ksoap2 SOAP
 * objects, using the full field names as property names. The two-argument constructor unpacks a
 * received SoapObject. For sending, getPropertyCount, getProperty and getPropertyInfo expose the
 * fields by index in the order brand, countryAlpha2, phoneName, phoneNumber, serialNumber, and
 * both index methods must keep that order.
 */
package com.dratarel.wsmodule.remote;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
class MobileDeviceRegistrationRequest extends AttributeContainer implements KvmSerializable, Serializable {
	private String brand;
	private String countryAlpha2;
	private String phoneName;
	private String phoneNumber;
	private String serialNumber;

	public MobileDeviceRegistrationRequest() {
	}

	public String getBrand() {
		return this.brand;
	}

	public String getCountryAlpha2() {
		return this.countryAlpha2;
	}

	public String getPhoneName() {
		return this.phoneName;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	void setBrand(String brand) {
		this.brand = brand;
	}

	void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * A null obj leaves all five fields null, and a value that is not a SoapObject throws
	 * ClassCastException. For each name, a missing property leaves the field null, a SoapPrimitive
	 * of exactly that class is stored through toString, a String is stored directly, and anything
	 * else, including a subclass of SoapPrimitive, is skipped.
	 */
	MobileDeviceRegistrationRequest(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj != null) {
			SoapObject soapObject = (SoapObject) obj;
			if (soapObject.hasProperty("brand")) {
				Object primitive = soapObject.getProperty("brand");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.brand = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.brand = (String) primitive;
				}
			}

			if (soapObject.hasProperty("countryAlpha2")) {
				Object primitive = soapObject.getProperty("countryAlpha2");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.countryAlpha2 = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.countryAlpha2 = (String) primitive;
				}
			}

			if (soapObject.hasProperty("phoneName")) {
				Object primitive = soapObject.getProperty("phoneName");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.phoneName = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.phoneName = (String) primitive;
				}
			}

			if (soapObject.hasProperty("phoneNumber")) {
				Object primitive = soapObject.getProperty("phoneNumber");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.phoneNumber = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.phoneNumber = (String) primitive;
				}
			}

			if (soapObject.hasProperty("serialNumber")) {
				Object primitive = soapObject.getProperty("serialNumber");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.serialNumber = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.serialNumber = (String) primitive;
				}
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		// countryAlpha2 at index 1 is the only field returned as plain null; the other four become
		// SoapPrimitive.NullSkip when null. For instance, with just phoneNumber set, index 0 gives
		// NullSkip, index 1 gives null and index 3 gives the number. Any index outside 0 to 4
		// returns null.
		return index == 0?(this.brand == null?SoapPrimitive.NullSkip:this.brand):(index == 1?this.countryAlpha2:(index == 2?(this.phoneName == null?SoapPrimitive.NullSkip:this.phoneName):(index == 3?(this.phoneNumber == null?SoapPrimitive.NullSkip:this.phoneNumber):(index == 4?(this.serialNumber == null?SoapPrimitive.NullSkip:this.serialNumber):null))));
	}

	@Override
	public int getPropertyCount() {
		// Must match the five indexes handled by getProperty and getPropertyInfo.
		return 5;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The element names are the same strings the constructor reads, so a renamed entry must
		// change in both places. Each entry has the string type and an empty namespace, and an
		// index outside 0 to 4 leaves info untouched.
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "brand";
			info.namespace = "";
		}

		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "countryAlpha2";
			info.namespace = "";
		}

		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneName";
			info.namespace = "";
		}

		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNumber";
			info.namespace = "";
		}

		if (index == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "serialNumber";
			info.namespace = "";
		}

	}

	/**
	 * Values are not applied by index here; fields change only through the two-argument
	 * constructor or the setters.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
