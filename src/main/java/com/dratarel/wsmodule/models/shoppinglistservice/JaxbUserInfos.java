/*
 * Holds a list of VpFriend entries decoded from a SOAP reply and lets ksoap2 write them back as
 * one child per entry. The constructor fills the vector from the reply's child properties.
 * getPropertyCount and getProperty then expose the vector itself, and getPropertyInfo describes
 * every index the same way.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class JaxbUserInfos extends Vector<VpFriend> implements KvmSerializable{
	
	
	public JaxbUserInfos(){}
	
	/**
	 * A null reply leaves an empty list. Any other value must be a SoapObject, or the cast below
	 * throws ClassCastException.
	 */
	public JaxbUserInfos(Object soap, ExtendedSoapSerializationEnvelope envelope)
	{
		
		if (soap == null) {
			return;
		}

		SoapObject response = (SoapObject) soap;
		int cnt = response.getPropertyCount();

		int index = 0;

		for (index = 0; index < cnt; ++index) {
			Object element = response.getProperty(index);
			// Children that are null or are not an AttributeContainer, such as bare primitives,
			// are skipped. The list can therefore end up shorter than cnt, and entries keep the
			// order they had in the reply.
			if (element != null && element instanceof AttributeContainer) {
				add((VpFriend) envelope.get((AttributeContainer) response
						.getProperty(index),
						VpFriend.class));
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {

		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets the same name and type, since all entries are alike and the index is
		// not consulted.
		info.name = "userInfo";
		info.type = VpFriend.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {


	}

}
