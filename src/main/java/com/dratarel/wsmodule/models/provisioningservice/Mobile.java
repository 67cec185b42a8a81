/*
 * Holds one integer and two strings read from a SOAP element and writes them back as the elements
 * i, n and s. The constructor fills each field only when the matching child exists and has a
 * usable type. getProperty, getPropertyInfo and getPropertyCount must agree on the order i, n, s
 * at indexes 0 to 2.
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

public class Mobile extends AttributeContainer implements KvmSerializable, Serializable {
	
	public Integer i;
	
	public String n;
	
	public String s;
	
	public Mobile() {
	}

	public Mobile(Object o, ExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		// Each child may arrive as a SoapPrimitive holding text or as an already typed value, so
		// both forms are handled; any other type leaves the field null.
		if (soapObject.hasProperty("i")) {
			
			Object org = soapObject.getProperty("i");
			
			// The exact class is compared, so a subclass of SoapPrimitive falls through to the
			// instanceof test below and is not read.
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					// Text such as "42" becomes 42; non-numeric text makes parseInt throw
					// NumberFormatException out of the constructor.
					i =Integer.parseInt(j.toString());
				}
			}
			else if(org != null && (org instanceof Integer)){
				i =(Integer)org;
			}
		}
		if (soapObject.hasProperty("n")) {
			
			Object org = soapObject.getProperty("n");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					n =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				n =(String)org;
			}
		}
		if (soapObject.hasProperty("s")) {
			
			Object org = soapObject.getProperty("s");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					s =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				s =(String)org;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0){
			// Indexes 0 and 1 return their fields as they are, even when null, while index 2 swaps
			// a null for the NullSkip marker.
			return i;
		}
		else if(index == 1){
			return n;
		}
		else if(index == 2){
			return s !=null ? s : SoapPrimitive.NullSkip;
		}
		else{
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
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "i";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "n";
			propertyInfo.namespace = "";
		}
		if (index == 2) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "s";
			propertyInfo.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

}
