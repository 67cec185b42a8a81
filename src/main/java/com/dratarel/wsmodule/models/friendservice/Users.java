/*
 * Holds a list of VpFriend entries decoded from a SOAP node and lets the envelope serialise them
 * back as repeated elements. The constructor reads children by position, and getProperty and
 * getPropertyCount expose the same Vector contents by index.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.shoppinglistservice.VpFriend;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Users extends Vector<VpFriend> implements KvmSerializable {

   

	public Users() {
	}

	/**
	 * A null node leaves the list empty. Each AttributeContainer child is converted to VpFriend by
	 * the envelope and appended in response order, while null or other children are dropped
	 * without error.
	 */
	public Users(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject soap = (SoapObject) soapObject;
		int propertyCount = soap.getPropertyCount();
		for (int i = 0; i < propertyCount; i++) {
			Object property = soap.getProperty(i);
			if (property != null && property instanceof AttributeContainer) {
				add((VpFriend) envelope.get((AttributeContainer) soap.getProperty(i), VpFriend.class));
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		return get(arg0);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int arg0,@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) {
		// The index is ignored, so every element is written as a user element of type VpFriend in
		// the empty namespace.
		arg2.name = "user";
		arg2.type = VpFriend.class;
		arg2.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
