/*
 * Holds nine string fields describing an application on a device and converts them to and from
 * ksoap2 SOAP objects. The two-argument constructor fills the fields from a received SoapObject,
 * reading each by its short property name. For sending, the serializer calls getPropertyCount,
 * getProperty and getPropertyInfo and writes the fields by index. Both index methods must keep the
 * same order, from index 0 as applicationType under name "a" to index 8 as serialNumber under "s".
 * The package-private setters fill an instance before it is sent.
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

/**
 * The rawtypes suppression covers the raw Hashtable in the getPropertyInfo signature that
 * KvmSerializable requires; extending AttributeContainer lets the object carry XML attributes
 * alongside its properties.
 */
@SuppressWarnings("rawtypes")
class MobileApplication extends AttributeContainer implements KvmSerializable,Serializable {
	private String applicationType;
	private String brand;
	private String appVersion;
	private String platform;
	private String platformVersion;
	private String manufacturer;
	private String model;
	@Deprecated
	private String deviceToken;
	private String serialNumber;

	/**
	 * Leaves every field null. In getProperty a null brand, deviceToken or serialNumber becomes
	 * SoapPrimitive.NullSkip, while the other six fields are returned as null.
	 */
	public MobileApplication() {
	}

	public String getApplicationType() {
		return this.applicationType;
	}

	public String getBrand() {
		return this.brand;
	}

	public String getAppVersion() {
		return this.appVersion;
	}

	public String getPlatform() {
		return this.platform;
	}

	public String getPlatformVersion() {
		return this.platformVersion;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public String getModel() {
		return this.model;
	}

	public String getDeviceToken() {
		return this.deviceToken;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	void setBrand(String brand) {
		this.brand = brand;
	}

	void setApPVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	void setPlatform(String platform) {
		this.platform = platform;
	}

	void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}

	void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	void setModel(String model) {
		this.model = model;
	}

	@Deprecated
	void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * Builds an instance from a parsed response. A null obj gives an object with all fields null,
	 * and any value that is not a SoapObject throws ClassCastException at the cast. Each of the
	 * nine blocks below follows one rule: a missing property leaves its field null, a
	 * SoapPrimitive of exactly that class is stored through toString, a String is stored as is,
	 * and any other value is ignored.
	 */
	MobileApplication(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj != null) {
			SoapObject soapObject = (SoapObject) obj;
			if (soapObject.hasProperty("a")) {
				Object primitive = soapObject.getProperty("a");
				// The check compares getClass instead of using instanceof, so a subclass of
				// SoapPrimitive does not match and falls to the String test, where it is skipped.
				// For example, a response element a with text X arrives as a SoapPrimitive and
				// sets applicationType to X.
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.applicationType = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.applicationType = (String) primitive;
				}
			}

			if (soapObject.hasProperty("b")) {
				Object primitive = soapObject.getProperty("b");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.brand = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.brand = (String) primitive;
				}
			}

			if (soapObject.hasProperty("av")) {
				Object primitive = soapObject.getProperty("av");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.appVersion = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.appVersion = (String) primitive;
				}
			}

			if (soapObject.hasProperty("pf")) {
				Object primitive = soapObject.getProperty("pf");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.platform = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.platform = (String) primitive;
				}
			}

			if (soapObject.hasProperty("pv")) {
				Object primitive = soapObject.getProperty("pv");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.platformVersion = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.platformVersion = (String) primitive;
				}
			}

			if (soapObject.hasProperty("ma")) {
				Object primitive = soapObject.getProperty("ma");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.manufacturer = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.manufacturer = (String) primitive;
				}
			}

			if (soapObject.hasProperty("mo")) {
				Object primitive = soapObject.getProperty("mo");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.model = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.model = (String) primitive;
				}
			}

			if (soapObject.hasProperty("dt")) {
				Object primitive = soapObject.getProperty("dt");
				if (primitive != null && primitive.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) primitive;
					if (soapPrimitive.toString() != null) {
						this.deviceToken = soapPrimitive.toString();
					}
				} else if (primitive != null && primitive instanceof String) {
					this.deviceToken = (String) primitive;
				}
			}

			if (soapObject.hasProperty("s")) {
				Object primitive = soapObject.getProperty("s");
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
		// Maps each index to the field that getPropertyInfo names at the same position. Index 1
		// (brand), index 7 (deviceToken) and index 8 (serialNumber) are replaced by NullSkip when
		// null, and the other six return null directly. For example, with only applicationType
		// set, index 0 gives that string, index 1 gives NullSkip and index 2 gives null. Any index
		// outside 0 to 8 returns null.
		return index == 0?this.applicationType:(index == 1?(this.brand == null?SoapPrimitive.NullSkip:this.brand):(index == 2?this.appVersion:(index == 3?this.platform:(index == 4?this.platformVersion:(index == 5?this.manufacturer:(index == 6?this.model:(index == 7?(this.deviceToken == null?SoapPrimitive.NullSkip:this.deviceToken):(index == 8?(this.serialNumber == null?SoapPrimitive.NullSkip:this.serialNumber):null))))))));
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo, because the
		// serializer walks indexes 0 through count minus 1.
		return 9;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index gets the string type, its short element name and an empty namespace, and an
		// index outside 0 to 8 leaves info unchanged. These names are the same keys the
		// constructor passes to hasProperty, so renaming one here without changing it there breaks
		// reading the object back.
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "a";
			info.namespace = "";
		}

		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "b";
			info.namespace = "";
		}

		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "av";
			info.namespace = "";
		}

		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "pf";
			info.namespace = "";
		}

		if (index == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "pv";
			info.namespace = "";
		}

		if (index == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ma";
			info.namespace = "";
		}

		if (index == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "mo";
			info.namespace = "";
		}

		if (index == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dt";
			info.namespace = "";
		}

		if (index == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "s";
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
