/*
 * Holds eleven customer, address and account fields for a bank account registration and converts
 * them to and from SOAP. The package-private constructor reads each field by name from a
 * SoapObject. It turns text into a GenderType through GenderType.fromString and into a Date
 * through Helper.ConvertFromWebService, and every other field stays a string. getProperty and
 * getPropertyInfo share one fixed index order, from countryCode at 0 to customerPhoneNumber at 10,
 * and getPropertyCount returns 11, so adding a field means changing all three in step.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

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

public class TorroroBankAccountRegistrationData extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Read and written as plain text with no format check.
	 */
	private String countryCode;
	/**
	 * Set from text via GenderType.fromString when read, and written out with GenderType as its
	 * declared type.
	 */
	private GenderType customerGender;
	private String customerFirstName;
	private String customerLastName;
	/**
	 * Converted from the service's text form by Helper.ConvertFromWebService when read; the setter
	 * keeps the caller's Date object itself.
	 */
	private Date customerDateOfBirth;
	private String addressStreet;
	private String addressHouseNo;
	private String addressPostalCode;
	private String addressCity;
	private String iban;
	private String customerPhoneNumber;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public GenderType getCustomerGender() {
		return customerGender;
	}

	public void setCustomerGender(GenderType customerGender) {
		this.customerGender = customerGender;
	}

	public String getCustomerFirstName() {
		return customerFirstName;
	}

	public void setCustomerFirstName(String customerFirstName) {
		this.customerFirstName = customerFirstName;
	}

	public String getCustomerLastName() {
		return customerLastName;
	}

	public void setCustomerLastName(String customerLastName) {
		this.customerLastName = customerLastName;
	}

	public Date getCustomerDateOfBirth() {
		return customerDateOfBirth;
	}

	public void setCustomerDateOfBirth(Date customerDateOfBirth) {
		this.customerDateOfBirth = customerDateOfBirth;
	}

	public String getAddressStreet() {
		return addressStreet;
	}

	public void setAddressStreet(String addressStreet) {
		this.addressStreet = addressStreet;
	}

	public String getAddressHouseNo() {
		return addressHouseNo;
	}

	public void setAddressHouseNo(String addressHouseNo) {
		this.addressHouseNo = addressHouseNo;
	}

	public String getAddressPostalCode() {
		return addressPostalCode;
	}

	public void setAddressPostalCode(String addressPostalCode) {
		this.addressPostalCode = addressPostalCode;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getCustomerPhoneNumber() {
		return customerPhoneNumber;
	}

	public void setCustomerPhoneNumber(String customerPhoneNumber) {
		this.customerPhoneNumber = customerPhoneNumber;
	}

	public TorroroBankAccountRegistrationData() {
	}

	/**
	 * A null result returns with all eleven fields null; otherwise result must be a SoapObject.
	 * Each block below checks hasProperty first, so a missing property leaves its field null
	 * rather than failing. The blocks are independent, so their order does not matter.
	 */
	TorroroBankAccountRegistrationData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("countryCode")) {
			Object prop = inputObject.getProperty("countryCode");
			// An exact SoapPrimitive is read through its text and a String is used as is; a value
			// of any other type is skipped.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.countryCode = prop.toString();
			} else if (prop instanceof String) {
				this.countryCode = (String) prop;
			}
		}

		if (inputObject.hasProperty("customerGender")) {
			Object prop = inputObject.getProperty("customerGender");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Whatever GenderType.fromString returns for the text is stored as is; a value
				// already of type GenderType is stored directly.
				this.customerGender = GenderType.fromString(prop.toString());
			} else if (prop instanceof GenderType) {
				this.customerGender = (GenderType) prop;
			}
		}

		if (inputObject.hasProperty("customerFirstName")) {
			Object prop = inputObject.getProperty("customerFirstName");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.customerFirstName = prop.toString();
			} else if (prop instanceof String) {
				this.customerFirstName = (String) prop;
			}
		}

		if (inputObject.hasProperty("customerLastName")) {
			Object prop = inputObject.getProperty("customerLastName");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.customerLastName = prop.toString();
			} else if (prop instanceof String) {
				this.customerLastName = (String) prop;
			}
		}

		if (inputObject.hasProperty("customerDateOfBirth")) {
			Object prop = inputObject.getProperty("customerDateOfBirth");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// The text is converted by Helper.ConvertFromWebService; a value that is already a
				// Date is kept, and other types leave the field null.
				this.customerDateOfBirth = Helper.ConvertFromWebService(prop.toString());
			} else if (prop instanceof Date) {
				this.customerDateOfBirth = (Date) prop;
			}
		}

		if (inputObject.hasProperty("addressStreet")) {
			Object prop = inputObject.getProperty("addressStreet");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.addressStreet = prop.toString();
			} else if (prop instanceof String) {
				this.addressStreet = (String) prop;
			}
		}

		if (inputObject.hasProperty("addressHouseNo")) {
			Object prop = inputObject.getProperty("addressHouseNo");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Kept as text, so values such as 12a are accepted.
				this.addressHouseNo = prop.toString();
			} else if (prop instanceof String) {
				this.addressHouseNo = (String) prop;
			}
		}

		if (inputObject.hasProperty("addressPostalCode")) {
			Object prop = inputObject.getProperty("addressPostalCode");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// The postal code stays a string, so leading zeros, as in 01234, survive.
				this.addressPostalCode = prop.toString();
			} else if (prop instanceof String) {
				this.addressPostalCode = (String) prop;
			}
		}

		if (inputObject.hasProperty("addressCity")) {
			Object prop = inputObject.getProperty("addressCity");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.addressCity = prop.toString();
			} else if (prop instanceof String) {
				this.addressCity = (String) prop;
			}
		}

		if (inputObject.hasProperty("iban")) {
			Object prop = inputObject.getProperty("iban");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Stored as received; no format check happens here.
				this.iban = prop.toString();
			} else if (prop instanceof String) {
				this.iban = (String) prop;
			}
		}

		if (inputObject.hasProperty("customerPhoneNumber")) {
			Object prop = inputObject.getProperty("customerPhoneNumber");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.customerPhoneNumber = prop.toString();
			} else if (prop instanceof String) {
				this.customerPhoneNumber = (String) prop;
			}
		}
	}

	/**
	 * Each index returns its field, or the NullSkip marker when that field is null. customerGender
	 * and customerDateOfBirth are returned as their GenderType and Date objects, not as text.
	 * Indexes outside 0 to 10 return null.
	 */
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return countryCode == null ? SoapPrimitive.NullSkip : countryCode;
			case 1:
				// Returns the GenderType constant, matching the type declared for index 1 in
				// getPropertyInfo.
				return customerGender == null ? SoapPrimitive.NullSkip : customerGender;
			case 2:
				return customerFirstName == null ? SoapPrimitive.NullSkip : customerFirstName;
			case 3:
				return customerLastName == null ? SoapPrimitive.NullSkip : customerLastName;
			case 4:
				// Returns the Date object itself, not the text it was parsed from.
				return customerDateOfBirth == null ? SoapPrimitive.NullSkip : customerDateOfBirth;
			case 5:
				return addressStreet == null ? SoapPrimitive.NullSkip : addressStreet;
			case 6:
				return addressHouseNo == null ? SoapPrimitive.NullSkip : addressHouseNo;
			case 7:
				return addressPostalCode == null ? SoapPrimitive.NullSkip : addressPostalCode;
			case 8:
				return addressCity == null ? SoapPrimitive.NullSkip : addressCity;
			case 9:
				return iban == null ? SoapPrimitive.NullSkip : iban;
			case 10:
				return customerPhoneNumber == null ? SoapPrimitive.NullSkip : customerPhoneNumber;
		}
		return null;
	}

	/**
	 * Must equal the number of cases in getProperty and getPropertyInfo.
	 */
	public int getPropertyCount() {
		return 11;
	}

	public void setProperty(int index, Object value) {
	}

	/**
	 * Each case fills in the name, the type and an empty namespace for the field at the same index
	 * as in getProperty; an index outside 0 to 10 leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "countryCode";
				info.namespace = "";
				break;
			case 1:
				// The only entry typed with a class of its own rather than a PropertyInfo
				// constant.
				info.type = GenderType.class;
				info.name = "customerGender";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "customerFirstName";
				info.namespace = "";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "customerLastName";
				info.namespace = "";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "customerDateOfBirth";
				info.namespace = "";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "addressStreet";
				info.namespace = "";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "addressHouseNo";
				info.namespace = "";
				break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "addressPostalCode";
				info.namespace = "";
				break;
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "addressCity";
				info.namespace = "";
				break;
			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "iban";
				info.namespace = "";
				break;
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "customerPhoneNumber";
				info.namespace = "";
				break;
		}
	}
}
