/*
 * Holds a name and phone number pair, converted from a SoapObject and written back through
 * ksoap2's KvmSerializable contract. The constructor copies each string property it finds by name,
 * taking either a SoapPrimitive's text or an existing String. getProperty and getPropertyInfo both
 * map index 0 to name and index 1 to phoneNumber, and getPropertyCount returns 2 to bound the
 * indices the serializer requests.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileInfo extends AttributeContainer implements KvmSerializable, Serializable
{
	private String name;
	private String phoneNumber;

	public MobileInfo() {}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	/**
	 * A null soap leaves both fields null. A missing or null property leaves just that field null,
	 * and a value of any other type is ignored.
	 */
	public MobileInfo(Object soap, ExtendedSoapSerializationEnvelope se) {
		if ( soap == null ) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		if (soapObject.hasProperty("name") ) {
			Object obj = soapObject.getProperty("name");
			// This exact-class test reads only SoapPrimitive itself through toString. A plain
			// String value is taken by the else branch instead.
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					name = sp.toString();
				}
			}
			else if (obj != null && obj instanceof String){
				name = (String) obj;
			}
		}
		if (soapObject.hasProperty("phoneNumber") ) {
			Object obj = soapObject.getProperty("phoneNumber");
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					phoneNumber = sp.toString();
				}
			}
			else if (obj != null && obj instanceof String){
				phoneNumber = (String) obj;
			}
		}
	}

	@Override
	public java.lang.Object getProperty(int index) {
		java.lang.Object ret=null;
		// Null fields are returned as null here, with no NullSkip marker.
		if (index == 0) {
			ret = name;
		}
		if (index == 1) {
			ret = phoneNumber;
		}
		return ret;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashTable, PropertyInfo info)
	{
		if ( index == 0 ) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "name";
			info.namespace = "";
		}
		if ( index == 1 ) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNumber";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}
}
