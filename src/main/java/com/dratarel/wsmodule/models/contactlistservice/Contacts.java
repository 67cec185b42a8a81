/*
 * Wraps the list of contacts in one SOAP element named contacts. It reads the list from a parsed
 * SoapObject and exposes it again as a single indexed property for output.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("all")
public class Contacts extends AttributeContainer implements KvmSerializable, Serializable {
  
	public JaxbContacts_contacts contacts;
		

	public Contacts() {
	}

	public Contacts(Object paramSoapObject, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {
		SoapObject soapObject;

		if (paramSoapObject == null) {
			return;
		}
		soapObject = (SoapObject)paramSoapObject;
		
					
		// When the element is absent the field stays null, and getProperty then returns the
		// NullSkip marker instead of the list.
		if(soapObject.hasProperty("contacts")){
			Object complexObject = soapObject.getProperty("contacts");
			contacts = new JaxbContacts_contacts(complexObject, packagesSoapEnvelope);
		}
		
	
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0 == 0){
			return (contacts==null)?SoapPrimitive.NullSkip:contacts;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if(index == 0){
			// Declared as a vector type because the value at index 0 is the JaxbContacts_contacts
			// list.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "contacts";
			info.namespace= "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
