/*
 * Maps one SOAP element holding a contact and an operation to and from a Java object. The
 * constructor reads the child elements out of a parsed SoapObject. getProperty, getPropertyCount
 * and getPropertyInfo describe the same two values by index for writing back out, so all three
 * must keep the order contact, then op.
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

public class ContactUpdate extends AttributeContainer implements KvmSerializable, Serializable {
  
	public Contact contact;
	public Operation op;
		

	public ContactUpdate() {
	}

	/**
	 * A null input yields an object with both fields null; any other input must be a SoapObject or
	 * the cast fails.
	 */
	public ContactUpdate(Object paramSoapObject, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {
		SoapObject soapObject;

		if (paramSoapObject == null) {
			return;
		}
		soapObject = (SoapObject)paramSoapObject;
		
					
		if(soapObject.hasProperty("contact")){
			Object complexObject = soapObject.getProperty("contact");
			contact = (Contact)packagesSoapEnvelope.get(complexObject, Contact.class);
		}
		
			
		if(soapObject.hasProperty("op")){
			Object obj = soapObject.getProperty("op");
			
			// Only a value whose class is exactly SoapPrimitive matches here. Its text goes
			// through Operation.fromString, so an unknown name leaves op null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					op = Operation.fromString(j.toString());
				}
    		} else if (obj!= null && obj instanceof Operation){
    			op = (Operation) obj;
    		}
		}
	
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0 == 0){
			return (contact==null)?SoapPrimitive.NullSkip:contact;
		}
		if(arg0 == 1){
			// The enum is sent as its constant name, which matches the string type declared for
			// index 1.
			return (op==null)?SoapPrimitive.NullSkip:op.toString();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if(index == 0){
			info.type = com.dratarel.wsmodule.models.contactlistservice.Contact.class;
			info.name = "contact";
			info.namespace= "";
		}
		if(index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "op";
			info.namespace= "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
