/*
 * Models a shop with address and contact texts, logo and image ids, a coordinate, capabilities and
 * payment details, converted to and from SOAP. The SOAP constructor reads each child with the same
 * name. Scalar fields use a primitive-or-boxed pattern, nested lists are built by their own SOAP
 * constructors, and the coordinate goes through the envelope. For serialization, getProperty and
 * getPropertyInfo map the same 18 indices in field declaration order, and getPropertyCount returns
 * that count, so a new field needs all three updated together.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Shop extends AttributeContainer implements KvmSerializable, Serializable {

	public Integer id;
	public String name;
	public String str;
	public String loc;
	public String zip;
	public String phone;
	public String fax;
	public String www;
	public String openingHours;
	public String retailerShopGroup;
	public Integer logoImageId;
	public ShopImageIds imageIds;
	public String description;
	public Coordinate coordinate;
	public Capabilities capabilities;
	public Boolean loyaltyEnabled;
	public Boolean paymentEnabled;
	public ShopPaymentMethods paymentMethods;

	public Shop() {
		super();
	}

	/**
	 * A null input leaves every field null, and a non-SoapObject input throws ClassCastException.
	 * A child that is absent or null leaves its field null.
	 */
	public Shop(Object soap, ExtendedSoapSerializationEnvelope envelope) {
		if (soap == null)
			return;
		SoapObject inObj = (SoapObject) (AttributeContainer) soap;

		if (inObj.hasProperty("id")) {
			Object ob = inObj.getProperty("id");
			// The class must match exactly. A SoapPrimitive is read from its text, so "305" gives
			// 305 and non-numeric text throws NumberFormatException. An Integer that is already
			// boxed is taken directly.
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					id = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				id = (Integer) ob;
		}

		if (inObj.hasProperty("name")) {
			Object ob = inObj.getProperty("name");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					name = primitive.toString();
			} else if (ob != null && ob instanceof String)
				name = (String) ob;
		}

		// Each string field repeats this block with only the name changed: primitive text or an
		// already boxed String is taken as is.
		if (inObj.hasProperty("str")) {
			Object ob = inObj.getProperty("str");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					str = primitive.toString();
			} else if (ob != null && ob instanceof String)
				str = (String) ob;
		}

		if (inObj.hasProperty("loc")) {
			Object ob = inObj.getProperty("loc");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					loc = primitive.toString();
			} else if (ob != null && ob instanceof String)
				loc = (String) ob;
		}

		if (inObj.hasProperty("zip")) {
			Object ob = inObj.getProperty("zip");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					zip = primitive.toString();
			} else if (ob != null && ob instanceof String)
				zip = (String) ob;
		}

		if (inObj.hasProperty("phone")) {
			Object ob = inObj.getProperty("phone");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					phone = primitive.toString();
			} else if (ob != null && ob instanceof String)
				phone = (String) ob;
		}

		if (inObj.hasProperty("fax")) {
			Object ob = inObj.getProperty("fax");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					fax = primitive.toString();
			} else if (ob != null && ob instanceof String)
				fax = (String) ob;
		}

		if (inObj.hasProperty("www")) {
			Object ob = inObj.getProperty("www");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					www = primitive.toString();
			} else if (ob != null && ob instanceof String)
				www = (String) ob;
		}

		if (inObj.hasProperty("openingHours")) {
			Object ob = inObj.getProperty("openingHours");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					openingHours = primitive.toString();
			} else if (ob != null && ob instanceof String)
				openingHours = (String) ob;
		}

		if (inObj.hasProperty("retailerShopGroup")) {
			Object ob = inObj.getProperty("retailerShopGroup");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					retailerShopGroup = primitive.toString();
			} else if (ob != null && ob instanceof String)
				retailerShopGroup = (String) ob;
		}

		if (inObj.hasProperty("logoImageId")) {
			Object ob = inObj.getProperty("logoImageId");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					logoImageId = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				logoImageId = (Integer) ob;
		}

		if (inObj.hasProperty("imageIds")) {
			Object ob = inObj.getProperty("imageIds");
			// This is built even when the child is null. ShopImageIds then returns an empty list,
			// so imageIds is non-null whenever the element is present.
			imageIds = new ShopImageIds(ob, envelope);
		}

		if (inObj.hasProperty("description")) {
			Object ob = inObj.getProperty("description");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					description = primitive.toString();
			} else if (ob != null && ob instanceof String)
				description = (String) ob;
		}

		// Unlike the other nested values, the coordinate is converted by the envelope against the
		// Coordinate class and cast, not built by its own constructor.
		if (inObj.hasProperty("coordinate"))
			coordinate = (Coordinate) envelope.get(inObj.getProperty("coordinate"), Coordinate.class);

		if (inObj.hasProperty("capabilities")) {
			Object ob = inObj.getProperty("capabilities");
			// The raw child, null included, is handed to the Capabilities constructor.
			capabilities = new Capabilities(ob, envelope);
		}

		if (inObj.hasProperty("loyaltyEnabled")) {
			Object ob = inObj.getProperty("loyaltyEnabled");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					loyaltyEnabled = Boolean.valueOf(primitive.toString());
			} else if (ob != null && ob instanceof Boolean)
				loyaltyEnabled = (Boolean) ob;
		}

		if (inObj.hasProperty("paymentEnabled")) {
			Object ob = inObj.getProperty("paymentEnabled");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					paymentEnabled = Boolean.valueOf(primitive.toString());
			} else if (ob != null && ob instanceof Boolean)
				paymentEnabled = (Boolean) ob;
		}

		if (inObj.hasProperty("paymentMethods")) {
			Object ob = inObj.getProperty("paymentMethods");
			// The raw child, null included, is handed to the ShopPaymentMethods constructor.
			paymentMethods = new ShopPaymentMethods(ob, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indices follow field declaration order and must match the same index in getPropertyInfo.
		if (index == 0)
			return id;
		if (index == 1)
			return name;
		if (index == 2)
			return str;
		if (index == 3)
			return loc;
		if (index == 4)
			return zip;
		if (index == 5)
			return phone;
		// fax, www and openingHours, and the three nested lists at 11, 14 and 17, return the
		// NullSkip marker when null. The other fields, including coordinate, return plain null.
		if (index == 6)
			return fax != null ? fax : SoapPrimitive.NullSkip;
		if (index == 7)
			return www != null ? www : SoapPrimitive.NullSkip;
		if (index == 8)
			return openingHours != null ? openingHours : SoapPrimitive.NullSkip;
		if (index == 9)
			return retailerShopGroup;
		if (index == 10)
			return logoImageId;
		if (index == 11)
			return imageIds != null ? imageIds : SoapPrimitive.NullSkip;
		if (index == 12)
			return description;
		if (index == 13)
			return coordinate;
		if (index == 14)
			return capabilities != null ? capabilities : SoapPrimitive.NullSkip;
		if (index == 15)
			return loyaltyEnabled;
		if (index == 16)
			return paymentEnabled;
		if (index == 17)
			return paymentMethods != null ? paymentMethods : SoapPrimitive.NullSkip;

		// Any index beyond 17 returns null.
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
			info.name = "str";
			info.namespace = "";
		}

		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "loc";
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
			// imageIds is declared with the vector type, while ShopImageIds describes its own
			// entries as Integer imageId elements.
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
			// coordinate is the only property here typed with its own model class rather than a
			// PropertyInfo constant.
			info.type = Coordinate.class;
			info.name = "coordinate";
			info.namespace = "";
		}

		if (index == 14) {
			// capabilities and paymentMethods at index 17 are also declared with the vector type.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "capabilities";
			info.namespace = "";
		}

		if (index == 15) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "loyaltyEnabled";
			info.namespace = "";
		}

		if (index == 16) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "paymentEnabled";
			info.namespace = "";
		}

		if (index == 17) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "paymentMethods";
			info.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		// Lowering this hides trailing fields such as paymentMethods from serialization. Raising
		// it without new branches yields null values with unset property info.
		return 18;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
