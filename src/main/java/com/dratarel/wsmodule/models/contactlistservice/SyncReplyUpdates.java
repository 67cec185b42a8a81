/*
 * Holds the contact updates of a sync reply as a Vector. It is filled from a parsed SoapObject and
 * written back with each item named update.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class SyncReplyUpdates extends Vector<ContactUpdate> implements KvmSerializable{
	
	public SyncReplyUpdates() {

	}
	
	public SyncReplyUpdates(Object prevObj, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {

		if (prevObj == null) {
			return;
		}
		
		SoapObject soapObject = (SoapObject) prevObj;
		int len = soapObject.getPropertyCount();
		
		// Only AttributeContainer children are turned into ContactUpdate objects, in their
		// original order; other children are skipped.
		for (int i = 0; i < len; i++) {
			Object obj = soapObject.getProperty(i);

			if (obj != null && obj instanceof AttributeContainer) {
				add((ContactUpdate) packagesSoapEnvelope.get((AttributeContainer) soapObject.getProperty(i), ContactUpdate.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// An index outside the list throws from Vector.get, rather than returning null as the
		// single-object classes do.
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The same name and type apply to every index.
		info.name = "update";
		info.type = ContactUpdate.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int paramInt, Object paramObject) {
	}

}
