/*
 * Carries a request to drop users from a shopping list: one list id and any number of user ids.
 * Reading walks every child of the reply and gathers each one named userId. Writing flattens the
 * fields so that index 0 holds the list id and indexes 1 to n hold the user ids.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RemoveTeamListMembers extends AttributeContainer implements KvmSerializable,
		Serializable {

	public Integer shoppingListId;
	public ArrayList<Integer> userId;
	public Integer getShoppingListId() {
		return shoppingListId;
	}
	public void setShoppingListId(Integer shoppingListId) {
		this.shoppingListId = shoppingListId;
	}
	public ArrayList<Integer> getUserId() {
		return userId;
	}
	public void setUserId(ArrayList<Integer> userId) {
		this.userId = userId;
	}
	public RemoveTeamListMembers() {
	}

	public RemoveTeamListMembers(Object soap,
			ExtendedSoapSerializationEnvelope envelope) {

		// A null reply leaves both fields null, and userId must then be set before the object is
		// serialized.
		if (soap == null) {
			return;
		}

		SoapObject response = (SoapObject) soap;
		
		if(response.hasProperty("shoppingListId"))
		{
			Object property = response.getProperty("shoppingListId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException if the text is not a whole
					// number.
					shoppingListId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				shoppingListId = (Integer)property;
			}
		}
		
		// userId repeats as sibling elements, so every child of the reply is scanned and matched
		// by name rather than read once. For example, children shoppingListId=7, userId=3 and
		// userId=5 give userId [3, 5].
		if(response.hasProperty("userId"))
		{
			int cnt = response.getPropertyCount();
			int index = 0;
			userId = new ArrayList<Integer>();
			for (index = 0; index < cnt; ++index) {
				PropertyInfo prop = new PropertyInfo();
				response.getPropertyInfo(index, prop);
				if (prop.getValue() != null && prop.name.equals("userId")) {
					// Each value is parsed from its text, so any value whose text is not a whole
					// number throws NumberFormatException.
					Integer element = Integer.parseInt(prop.getValue().toString());
					userId.add(element);
				}
			}
		}
	}

	/**
	 * Index 0 is the list id, and an index i from 1 to userId.size() maps to userId.get(i - 1).
	 * With userId [3, 5], index 2 returns 5.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return shoppingListId;
		}
		if (propertyIndex >= 1 && propertyIndex < userId.size() + 1) {
			return userId.get(propertyIndex - 1);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// userId must be set, even to an empty list, before serializing, since its size is read
		// here. An empty list gives a count of 1.
		return userId.size() + 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "shoppingListId";
			info.namespace = "";
		}
		if (index >= 1 && index <= userId.size() + 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "userId";
			info.namespace = "";
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
