/*
 * Maps one recipe ingredient between a SOAP element and five fields: a RecipeUnit, a BigDecimal
 * quantity, a RecipeIngredientTitle, and the ean and hint strings. The constructor decodes unit
 * and title through the envelope's typed get, parses quantity from text and copies the strings.
 * The property methods write the same five values back by index 0 to 4, sending the quantity as
 * text.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeIngredient extends AttributeContainer implements KvmSerializable, Serializable {

	// Properties
	private RecipeUnit unit;
	private BigDecimal quantity;
	private RecipeIngredientTitle title;
	private String ean;
	private String hint;

	// Constructors
	public RecipeIngredient() {
	}

	/**
	 * A null source leaves all fields null, and a non-SoapObject source fails the cast. Absent
	 * children leave their fields null.
	 */
	public RecipeIngredient(Object paramSoapObject, ExtendedSoapSerializationEnvelope paramExtendedSoapSerializationEnvelope) {
		if (paramSoapObject == null) return;
		SoapObject soapObject = (SoapObject) (AttributeContainer)paramSoapObject;
		SoapPrimitive soap_sub;

		if (soapObject.hasProperty("unit")) {
			// The unit child is handed to the envelope with the target class and cast to
			// RecipeUnit, without the SoapPrimitive check used for quantity, ean and hint.
			unit = (RecipeUnit) paramExtendedSoapSerializationEnvelope.get(soapObject.getProperty("unit"),RecipeUnit.class);
		}
		
		if (soapObject.hasProperty("quantity")) {
			Object obj = soapObject.getProperty("quantity");
			// An exact SoapPrimitive is parsed as a BigDecimal from its text, keeping its scale,
			// e.g. "0.50" gives 0.50. Non-numeric text throws NumberFormatException. An
			// already-decoded BigDecimal is kept, and other types leave quantity null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {				
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) quantity = new BigDecimal(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof BigDecimal) {
				quantity = (BigDecimal) obj;
			}
		}
		
		if (soapObject.hasProperty("title")) {
			title = (RecipeIngredientTitle) paramExtendedSoapSerializationEnvelope.get(soapObject.getProperty("title"),RecipeIngredientTitle.class);
		}
		
		if (soapObject.hasProperty("ean")) {
			Object obj = soapObject.getProperty("ean");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) ean = soap_sub.toString();
			}
			else if (obj!= null && obj instanceof String) {
				ean = (String) obj;
			}
		}
		
		if (soapObject.hasProperty("hint")) {
			Object obj = soapObject.getProperty("hint");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) hint = soap_sub.toString();
			}
			else if (obj!= null && obj instanceof String) {
				hint = (String) obj;
			}
		}
		
	}

	// Getter and Setter
	public RecipeUnit getUnit() {
		return unit;
	}

	public void setUnit(RecipeUnit object) {
		this.unit = object;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal object) {
		this.quantity = object;
	}

	public RecipeIngredientTitle getTitle() {
		return title;
	}

	public void setTitle(RecipeIngredientTitle object) {
		this.title = object;
	}

	public String getEan() {
		return ean;
	}

	public void setEan(String object) {
		this.ean = object;
	}
	
	public String getHint() {
		return hint;
	}

	public void setHint(String object) {
		this.hint = object;
	}
	
	// ------------------------------------
	// Property Methods
	// ------------------------------------
	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return unit != null ? unit : SoapPrimitive.NullSkip;
		if (index == 1)
			return quantity != null ? quantity.toString() : SoapPrimitive.NullSkip;
		if (index == 2)
			return title;
		if (index == 3)
			return ean != null ? ean : SoapPrimitive.NullSkip;
		if (index == 4)
			return hint != null ? hint : SoapPrimitive.NullSkip;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo paramPropertyInfo) {
		// Index order and types must match getProperty: unit and title carry their own classes,
		// the other three are strings, and every namespace is empty.
		if (index == 0) {
			paramPropertyInfo.type = RecipeUnit.class;
			paramPropertyInfo.name = "unit";
			paramPropertyInfo.namespace = "";
		}
		if (index == 1) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "quantity";
			paramPropertyInfo.namespace = "";
		}
		if (index == 2) {
			paramPropertyInfo.type = RecipeIngredientTitle.class;
			paramPropertyInfo.name = "title";
			paramPropertyInfo.namespace = "";
		}
		if (index == 3) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "ean";
			paramPropertyInfo.namespace = "";
		}
		if (index == 4) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "hint";
			paramPropertyInfo.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
