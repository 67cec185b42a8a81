/*
 * Holds an ordered list of RecipeCategoryInfo items decoded from a SOAP element and exposes them
 * back to the serializer as repeated "category" children. The constructor walks every child of the
 * source in order, and getProperty and getPropertyCount read straight from the vector, so what was
 * decoded is what gets written.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RecipeGroupCategories extends Vector<RecipeCategoryInfo> implements KvmSerializable {

	// Constructors
	public RecipeGroupCategories() {
		super();
	}

	public RecipeGroupCategories(Object paramSoapObject, ExtendedSoapSerializationEnvelope paramExtendedSoapSerializationEnvelope) {
		if (paramSoapObject == null) return;
		SoapObject soapObject = (SoapObject) paramSoapObject;
		for (int i = 0, j = soapObject.getPropertyCount(); i < j; i++) {
			Object obj = soapObject.getProperty(i);
			// Null children and children that are not an AttributeContainer are skipped. The rest
			// are converted by the envelope into RecipeCategoryInfo, so the list can be shorter
			// than the source's child count.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((RecipeCategoryInfo) paramExtendedSoapSerializationEnvelope.get((AttributeContainer) soapObject.getProperty(i),RecipeCategoryInfo.class));
			}
		}
	}

	// ------------------------------------
	// Property Methods
	// ------------------------------------
	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo paramPropertyInfo) {
		paramPropertyInfo.name = "category";
		paramPropertyInfo.type = RecipeCategoryInfo.class;
		paramPropertyInfo.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
