/*
 * Holds the repeated contact elements of one list as a Vector. It fills the list from a parsed
 * SoapObject and serves each item back as an indexed property.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * List of the contact elements wrapped by {@link Contacts}.
 */
public class JaxbContacts_contacts extends Vector<Contact> implements KvmSerializable{
	
	public JaxbContacts_contacts() {

	}
	
	public JaxbContacts_contacts(Object prevObj, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {

		if (prevObj == null) {
			return;
		}
		
		SoapObject soapObject = (SoapObject) prevObj;
		int len = soapObject.getPropertyCount();
		
		// Children that are not AttributeContainer instances, such as plain text values, are
		// skipped, so the list can end up shorter than the child count. For example, three
		// children of which one is a text value give two contacts.
		for (int i = 0; i < len; i++) {
			Object obj = soapObject.getProperty(i);

			if (obj != null && obj instanceof AttributeContainer) {
				add((Contact) packagesSoapEnvelope.get((AttributeContainer) soapObject.getProperty(i), Contact.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The same info is returned for every index, since each item is a contact.
		info.name = "contact";
		info.type = com.dratarel.wsmodule.models.contactlistservice.Contact.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int paramInt, Object paramObject) {
	}

}
