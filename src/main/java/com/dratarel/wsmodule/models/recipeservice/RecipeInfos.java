/*
 * Holds an ordered list of RecipeInfo records decoded from a SOAP element and hands them back to
 * the serializer as repeated "recipe" children. RecipeGroup builds one of these from its recipes
 * child.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RecipeInfos extends Vector<RecipeInfo> implements KvmSerializable {

	// Constructors
	public RecipeInfos() {
		super();
	}

	public RecipeInfos(Object paramSoapObject, ExtendedSoapSerializationEnvelope paramExtendedSoapSerializationEnvelope) {
		if (paramSoapObject == null) return;
		SoapObject soapObject = (SoapObject) paramSoapObject;
		for (int i = 0, j = soapObject.getPropertyCount(); i < j; i++) {
			Object obj = soapObject.getProperty(i);
			// Only AttributeContainer children are converted, each through the envelope into a
			// RecipeInfo, in source order. Anything else is dropped, so size() can be smaller than
			// the source's child count.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((RecipeInfo) paramExtendedSoapSerializationEnvelope.get((AttributeContainer) soapObject.getProperty(i),RecipeInfo.class));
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
		// The same name and type are reported for every index.
		paramPropertyInfo.name = "recipe";
		paramPropertyInfo.type = RecipeInfo.class;
		paramPropertyInfo.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
