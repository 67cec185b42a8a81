/*
 * Carries a phone name, phone number and serial number between SOAP children of the same names and
 * Java fields. The constructor copies each present child whose value is a SoapPrimitive or a
 * String. The three KvmSerializable methods expose the fields in the fixed order phoneName,
 * phoneNumber, serialNumber at indexes 0 to 2, and must be changed together.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileData extends AttributeContainer implements KvmSerializable, Serializable {

	public String phoneName;
	
	public String phoneNumber;

	public String serialNumber;

	public MobileData() {
	}

	/**
	 * A null argument gives an object with all three fields null; a non-SoapObject argument makes
	 * the cast throw ClassCastException.
	 */
	public MobileData(Object o, ExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		if (soapObject.hasProperty("phoneName")) {
			Object org = soapObject.getProperty("phoneName");
			
			// A SoapPrimitive is read through its text and a plain String is taken as is. A child
			// of any other type, such as a nested object, is ignored.
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					phoneName =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				phoneName =(String)org;
			}
		}
		if (soapObject.hasProperty("phoneNumber")) {
			Object org = soapObject.getProperty("phoneNumber");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					phoneNumber =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				phoneNumber =(String)org;
			}
		}
		if (soapObject.hasProperty("serialNumber")) {
			Object org = soapObject.getProperty("serialNumber");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					serialNumber =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				serialNumber =(String)org;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0){
			// A null name or serial number is replaced by the NullSkip marker, but phoneNumber at
			// index 1 is returned as it is, so a null there reaches the serializer as null.
			return phoneName !=null ? phoneName: SoapPrimitive.NullSkip;
		}
		else if(index == 1){
			return phoneNumber;
		}
		else if(index == 2){
			return serialNumber !=null ? serialNumber: SoapPrimitive.NullSkip;
		}
		else {
			return null;
		}
	}

	@Override
	public void setProperty(int index, Object o) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable,
			PropertyInfo propertyInfo) {
		if (index == 0) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "phoneName";
			propertyInfo.namespace = "";
		}
		// The index tests are independent if statements; an index outside 0 to 2 leaves
		// propertyInfo untouched.
		if (index == 1) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "phoneNumber";
			propertyInfo.namespace = "";
		}
		if (index == 2) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "serialNumber";
			propertyInfo.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

}
