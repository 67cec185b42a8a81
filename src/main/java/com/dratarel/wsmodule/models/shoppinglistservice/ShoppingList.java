/*
 * Models one shopping list with its id, name, items and a read flag. The package-level SOAP
 * constructor fills the fields by element name, leaves missing ones null and hands the items child
 * to ShoppingListItems. The KvmSerializable methods then write the four fields at indexes 0 to 3.
 * Outside this class, the read flag is set only through the SOAP path, since its accessors are
 * private.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingList extends AttributeContainer implements KvmSerializable,
		Serializable {
	
	private Integer id;
	private String name;
	private ShoppingListItems items;
	private Boolean read;
	
	public ShoppingList() {
	}
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ShoppingListItems getItems() {
		return items;
	}
	public void setItems(ShoppingListItems items) {
		this.items = items;
	}
	private void setRead(Boolean read) {
		this.read = read;
	}
	private Boolean getRead() {
		return read;
	}
	/**
	 * Only code in this package can build a list from a reply. A null reply leaves every field
	 * null, and a non-null one must be a SoapObject.
	 */
	ShoppingList(Object soap, ExtendedSoapSerializationEnvelope envelope) {

		if (soap == null) {
			return;
		}
		
		SoapObject response = (SoapObject) soap;
		
		if (response.hasProperty("id")) {
			Object property = response.getProperty("id");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException for text that is not a whole
					// number.
					id = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				id = (Integer)property;
			}
		}
		
		if (response.hasProperty("name")) {
			Object property = response.getProperty("name");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					name = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				name = (String)property;
			}
		}
		
		if(response.hasProperty("items"))
		{
			Object property = response.getProperty("items");
			// The raw child is passed on unchanged, and ShoppingListItems does its own decoding.
			items = new ShoppingListItems(property,envelope);
		}
		
		if (response.hasProperty("read")) {
			Object property = response.getProperty("read");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Boolean.valueOf yields true only for "true" in any letter case, so text such
					// as "1" gives false.
					read = Boolean.valueOf(primitive.toString());
				}
			} else if (property != null && property instanceof Boolean) {
				read = (Boolean)property;
			}
		}
		
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return id;
		}
		else if(propertyIndex == 1)
		{
			return name;
		}
		else if(propertyIndex == 2)
		{
			// Missing items or read become NullSkip, while id and name are returned as they are,
			// even when null.
			return items == null ? SoapPrimitive.NullSkip : items;
		}
		else if(propertyIndex == 3)
		{
			return read == null ? SoapPrimitive.NullSkip : read;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "";
		}
		if (propertyIndex == 2) {
			// Declared as a vector type so the items are described as a collection rather than a
			// single value.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace = "";
		}
		if (propertyIndex == 3) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "read";
			info.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {

		// Kept at 4 to match the indexes 0 to 3 handled by getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
