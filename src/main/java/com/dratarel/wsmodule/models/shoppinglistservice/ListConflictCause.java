/*
 * Describes one side of a list conflict: the list name, the ListAction taken on it and an earlier
 * name held in oldName. The SOAP constructor reads the three fields by element name and turns the
 * action text into a ListAction. getProperty writes the action back as its constant name, so
 * reading and writing use the same text. Fields missing from the reply stay null.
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

public class ListConflictCause extends AttributeContainer implements KvmSerializable,
		Serializable {

	public String name;
	public ListAction action;
	public String oldName;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ListAction getAction() {
		return action;
	}
	public void setAction(ListAction action) {
		this.action = action;
	}
	public String getOldName() {
		return oldName;
	}
	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public ListConflictCause() {

	}
	public ListConflictCause(Object soap, ExtendedSoapSerializationEnvelope envelope) {

		// A null reply leaves every field null. A non-null one must be a SoapObject, or the cast
		// throws ClassCastException.
		if (soap == null) {
			return;
		}
		SoapObject response = (SoapObject) soap;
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
		// The action text goes through ListAction.fromString, so text that is not an exact
		// constant name, for example "renamed", leaves action null. A value already decoded as a
		// ListAction is taken as is.
		if (response.hasProperty("action")) {
			Object property = response.getProperty("action");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					action = ListAction.fromString(primitive.toString());
				}
			} else if (property != null && property instanceof ListAction) {
				action = (ListAction)property;
			}
			
		}

		if (response.hasProperty("oldName")) {
			Object property = response.getProperty("oldName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					oldName = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				oldName = (String)property;
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return name;
		}
		if (propertyIndex == 1) {
			// The enum's name is sent, so RENAMED becomes "RENAMED", which fromString maps back to
			// the same constant. A null action or oldName becomes NullSkip, while a null name is
			// returned as plain null.
			return action != null ? action.toString() : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 2) {
			return oldName == null ? SoapPrimitive.NullSkip : oldName;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "";
		}
		// Declared as a string because getProperty hands over the action's name, not the enum
		// itself.
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "action";
			info.namespace = "";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "oldName";
			info.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		// Must match the indexes 0 to 2 handled above. Any other index gives null from getProperty
		// and leaves info unset.
		return 3;
	}

	@Override
	public void setProperty(int index, Object value) {
	}


}
