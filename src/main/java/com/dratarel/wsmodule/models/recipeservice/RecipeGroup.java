/*
 * Maps a SOAP group record holding a list of category infos, a list of recipe infos and an integer
 * count, in both directions. The two-argument constructor reads each named child from a SoapObject
 * and passes the two list children, with the same envelope, to the RecipeGroupCategories and
 * RecipeInfos constructors. getProperty, getPropertyCount and getPropertyInfo expose the same
 * three values by index 0 to 2 so they can be written back out.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeGroup extends AttributeContainer implements KvmSerializable, Serializable {

	// Properties
	private RecipeGroupCategories categories;
	private RecipeInfos recipes;
	private Integer count;

	// Constructors
	public RecipeGroup() {
	}

	/**
	 * A null source leaves every field null, and a source that is not a SoapObject fails the cast
	 * with a ClassCastException. Absent children are skipped, so their fields stay null.
	 */
	public RecipeGroup(Object paramSoapObject, ExtendedSoapSerializationEnvelope paramExtendedSoapSerializationEnvelope) {
		if (paramSoapObject == null) return;
		SoapObject soapObject = (SoapObject) (AttributeContainer)paramSoapObject;
		SoapPrimitive soap_sub;

		if (soapObject.hasProperty("categories")) {
                Object obj = soapObject.getProperty("categories");
                categories = new RecipeGroupCategories(obj, paramExtendedSoapSerializationEnvelope);
		}

		if (soapObject.hasProperty("recipes")) {
                Object obj = soapObject.getProperty("recipes");
                recipes = new RecipeInfos(obj, paramExtendedSoapSerializationEnvelope);
		}

		if (soapObject.hasProperty("count")) {
			Object obj = soapObject.getProperty("count");
			// Only an exact SoapPrimitive is parsed from its text, e.g. "12" gives 12, and
			// non-numeric text throws NumberFormatException. An already-decoded Integer is taken
			// as is, and any other value leaves count null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) count = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				count = (Integer) obj;
			}
		}
	}

	// Getter and Setter
	public RecipeGroupCategories getCategories() {
		return categories;
	}

	public void setCategories(RecipeGroupCategories object) {
		this.categories = object;
	}

	public RecipeInfos getRecipes() {
		return recipes;
	}

	public void setRecipes(RecipeInfos object) {
		this.recipes = object;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer object) {
		this.count = object;
	}

	// ------------------------------------
	// Property Methods
	// ------------------------------------
	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return categories != null ? categories : SoapPrimitive.NullSkip;
		if (index == 1)
			return recipes != null ? recipes : SoapPrimitive.NullSkip;
		if (index == 2)
			return count;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Both lists are declared VECTOR_CLASS and count INTEGER_CLASS, at the same indices
		// getProperty uses.
		if (index == 0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "categories";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "recipes";
			info.namespace = "";
		}
		if (index == 2) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "count";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
