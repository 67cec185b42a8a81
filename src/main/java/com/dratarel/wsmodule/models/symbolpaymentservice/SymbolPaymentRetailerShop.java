/*
 * Maps a retailer shop record from a SOAP response onto public fields and turns them back into
 * indexed properties for serialization. The constructor looks up each child by name in a parsed
 * SoapObject and converts text into String, Integer, Boolean and BigDecimal values. Nested
 * elements are built either through envelope.get or by the nested type's own constructor.
 * getProperty and getPropertyInfo share one index order, from 0 (id) to 18 (paymentMethods), and
 * getPropertyCount returns 19 to match. Adding a field means extending all three in step.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.ImageIds;
import com.dratarel.wsmodule.models.RetailerShopPaymentMethods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SymbolPaymentRetailerShop extends AttributeContainer implements
		KvmSerializable, Serializable {

	// Fields have no defaults, so any child missing from the element stays null, unlike
	// SymbolImage whose integers start at 0.
	public Integer id;
	public String name;
	public String street;
	public String location;
	public String zip;
	public String phone;
	public String fax;
	public String www;
	public String openingHours;
	public String retailerShopGroup;
	public Integer logoImageId;
	public ImageIds imageIds;
	public String description;

	public Coordinate coordinate;
	// Stored as a BigDecimal once parsed, but sent as its string form at index 14.
	public BigDecimal distance;
	public Capabilities capabilities;

	public Boolean loyaltyEnabled;
	public Boolean paymentEnabled;
	public RetailerShopPaymentMethods paymentMethods;

	public SymbolPaymentRetailerShop() {
	}

	// A null obj returns at once with every field null, and any other value must be a SoapObject
	// or the cast throws ClassCastException. Each lookup is guarded by hasProperty, so absent
	// children leave their fields null. A parse exception in any child aborts construction
	// entirely.
	public SymbolPaymentRetailerShop(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		if (soapObject.hasProperty("id")) {
			Object property = soapObject.getProperty("id");
			// The exact-class test sends a subclass of SoapPrimitive to the instanceof branch, and
			// because it is not an Integer, id stays null. Integer.parseInt throws
			// NumberFormatException on text like "7.5" or "".
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				id = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Integer) {
				id = (Integer) property;
			}
		}
		if (soapObject.hasProperty("name")) {
			Object property = soapObject.getProperty("name");
			// String children follow the same two-way pattern: text from a SoapPrimitive, or a
			// value already decoded to String. Any other type, such as a nested SoapObject, leaves
			// the field null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				name = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				name = (String) property;
			}
		}
		if (soapObject.hasProperty("street")) {
			Object property = soapObject.getProperty("street");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				street = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				street = (String) property;
			}
		}
		if (soapObject.hasProperty("location")) {
			Object property = soapObject.getProperty("location");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				location = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				location = (String) property;
			}
		}
		if (soapObject.hasProperty("zip")) {
			Object property = soapObject.getProperty("zip");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				zip = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				zip = (String) property;
			}
		}
		if (soapObject.hasProperty("phone")) {
			Object property = soapObject.getProperty("phone");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				phone = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				phone = (String) property;
			}
		}
		if (soapObject.hasProperty("fax")) {
			Object property = soapObject.getProperty("fax");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				fax = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				fax = (String) property;
			}
		}
		if (soapObject.hasProperty("www")) {
			Object property = soapObject.getProperty("www");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				www = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				www = (String) property;
			}
		}
		if (soapObject.hasProperty("openingHours")) {
			Object property = soapObject.getProperty("openingHours");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				openingHours = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				openingHours = (String) property;
			}
		}
		if (soapObject.hasProperty("retailerShopGroup")) {
			Object property = soapObject.getProperty("retailerShopGroup");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				retailerShopGroup = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				retailerShopGroup = (String) property;
			}
		}
		if (soapObject.hasProperty("logoImageId")) {
			Object property = soapObject.getProperty("logoImageId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				// logoImageId is parsed like id, with the same NumberFormatException on
				// non-integer text.
				logoImageId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Integer) {
				logoImageId = (Integer) property;
			}
		}
		if (soapObject.hasProperty("imageIds")) {
			Object property = soapObject.getProperty("imageIds");
			// Unlike the scalar fields, imageIds is built whenever the child name exists, even if
			// its value is null. The raw value goes straight to the ImageIds constructor rather
			// than through envelope.get.
			imageIds = new ImageIds(property, envelope);
		}
		if (soapObject.hasProperty("description")) {
			Object property = soapObject.getProperty("description");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				description = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				description = (String) property;
			}
		}

		if (soapObject.hasProperty("coordinate")) {
			// coordinate is resolved through envelope.get with its target class, the same route
			// ShopInfo uses for its shop field.
			coordinate = (Coordinate) envelope.get(soapObject.getProperty("coordinate"), Coordinate.class);
		}
		if (soapObject.hasProperty("distance")) {
			Object property = soapObject.getProperty("distance");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				// new BigDecimal keeps the scale of the text, so "1.50" stays 1.50 and is later
				// sent back as "1.50". Text that is not a decimal number throws
				// NumberFormatException.
				distance = new BigDecimal(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.math.BigDecimal) {
				distance = (BigDecimal) property;
			}
		}
		if (soapObject.hasProperty("capabilities")) {
			Object property = soapObject.getProperty("capabilities");
			// capabilities and paymentMethods are built like imageIds, from the raw child whenever
			// its name is present.
			capabilities = new Capabilities(property, envelope);
		}

		if (soapObject.hasProperty("loyaltyEnabled")) {
			Object property = soapObject.getProperty("loyaltyEnabled");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				// Boolean.valueOf yields true only for "true" in any case, so "1" or "yes" become
				// false rather than failing.
				loyaltyEnabled = Boolean.valueOf(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Boolean) {
				loyaltyEnabled = (Boolean) property;
			}
		}
		if (soapObject.hasProperty("paymentEnabled")) {
			Object property = soapObject.getProperty("paymentEnabled");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				paymentEnabled = Boolean.valueOf(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Boolean) {
				paymentEnabled = (Boolean) property;
			}
		}
		if (soapObject.hasProperty("paymentMethods")) {
			Object property = soapObject.getProperty("paymentMethods");
			paymentMethods = new RetailerShopPaymentMethods(property, envelope);
		}
	}

	// The index order here must match getPropertyInfo, or a value would be sent under another
	// field's name and type.
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return id;
		}
		if (index == 1) {
			return name;
		}
		if (index == 2) {
			return street;
		}
		if (index == 3) {
			return location;
		}
		if (index == 4) {
			return zip;
		}
		if (index == 5) {
			return phone;
		}
		if (index == 6) {
			// Optional fields return the SoapPrimitive.NullSkip marker instead of null. id, name,
			// street, location, zip, phone, retailerShopGroup, logoImageId, description,
			// coordinate, loyaltyEnabled and paymentEnabled are returned as null when unset.
			return fax != null ? fax : SoapPrimitive.NullSkip;
		}
		if (index == 7) {
			return www != null ? www : SoapPrimitive.NullSkip;
		}
		if (index == 8) {
			return openingHours != null ? openingHours : SoapPrimitive.NullSkip;
		}
		if (index == 9) {
			return retailerShopGroup;
		}
		if (index == 10) {
			return logoImageId;
		}
		if (index == 11) {
			return imageIds != null ? imageIds : SoapPrimitive.NullSkip;
		}
		if (index == 12) {
			return description;
		}

		if (index == 13) {
			return coordinate;
		}
		if (index == 14) {
			// The value is converted with toString to match the STRING_CLASS type declared for
			// index 14, so 2.750 becomes "2.750". toString can use exponent notation, so a value
			// parsed from "1E+3" is sent back as "1E+3".
			return distance != null ? distance.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 15) {
			return capabilities != null ? capabilities : SoapPrimitive.NullSkip;
		}
		if (index == 16) {
			return loyaltyEnabled;
		}
		if (index == 17) {
			return paymentEnabled;
		}
		if (index == 18) {
			return paymentMethods != null ? paymentMethods : SoapPrimitive.NullSkip;
		}
		// Indices outside 0 to 18 return null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This count must equal the number of indices handled in getProperty and getPropertyInfo.
		return 19;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		// Each index sets the type, the name and an empty namespace, and an index outside 0 to 18
		// leaves info untouched.
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "";
		}
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "street";
			info.namespace = "";
		}
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "location";
			info.namespace = "";
		}
		if (index == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "zip";
			info.namespace = "";
		}
		if (index == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phone";
			info.namespace = "";
		}
		if (index == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "fax";
			info.namespace = "";
		}
		if (index == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "www";
			info.namespace = "";
		}
		if (index == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "openingHours";
			info.namespace = "";
		}
		if (index == 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "retailerShopGroup";
			info.namespace = "";
		}
		if (index == 10) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "logoImageId";
			info.namespace = "";
		}
		if (index == 11) {
			// imageIds, capabilities and paymentMethods are declared as VECTOR_CLASS rather than
			// their own classes, while coordinate at index 13 uses its concrete class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "imageIds";
			info.namespace = "";
		}
		if (index == 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace = "";
		}

		if (index == 13) {
			info.type = Coordinate.class;
			info.name = "coordinate";
			info.namespace = "";
		}
		if (index == 14) {
			// distance is declared as a string to match the text that getProperty returns for it.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "distance";
			info.namespace = "";
		}
		if (index == 15) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "capabilities";
			info.namespace = "";
		}
		if (index == 16) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "loyaltyEnabled";
			info.namespace = "";
		}
		if (index == 17) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "paymentEnabled";
			info.namespace = "";
		}
		if (index == 18) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "paymentMethods";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
