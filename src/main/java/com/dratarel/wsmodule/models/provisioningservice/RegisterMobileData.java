/*
 * Carries two strings and two integers, u, p, id and userId, between a SOAP element and Java
 * fields. The constructor fills each field only when the child of that name exists and is either a
 * SoapPrimitive or already of the field's Java type. Serialization reads the fields back through
 * getProperty at indexes 0 to 3 in that same order, which getPropertyInfo and getPropertyCount
 * must match.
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

public class RegisterMobileData extends AttributeContainer implements KvmSerializable, Serializable {
	
	public String u;
	
	public String p;
	
	public Integer id;
	
	public Integer userId;

	public RegisterMobileData() {
	}

	public RegisterMobileData(Object o, ExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		if (soapObject.hasProperty("u")) {
			Object org = soapObject.getProperty("u");
			
			// A child that is neither an exact SoapPrimitive nor a String leaves u null.
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					u =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				u =(String)org;
			}
		}
		if (soapObject.hasProperty("p")) {
			Object org = soapObject.getProperty("p");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					p =j.toString();
				}
			}
			else if(org != null && (org instanceof String)){
				p =(String)org;
			}
		}
		// id and userId are parsed from primitive text, so "7" yields 7. Empty or non-numeric text
		// throws NumberFormatException and aborts the whole construction.
		if (soapObject.hasProperty("id")) {
			Object org = soapObject.getProperty("id");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					id =Integer.parseInt(j.toString());
				}
			}
			else if(org != null && (org instanceof Integer)){
				id =(Integer)org;
			}
		}
		if (soapObject.hasProperty("userId")) {
			Object org = soapObject.getProperty("userId");
			
			if (org != null && org.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) org;
				if(j.toString()!=null){
					userId =Integer.parseInt(j.toString());
				}
			}
			else if(org != null && (org instanceof Integer)){
				userId =(Integer)org;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0){
			// Indexes 0 to 2 turn a null field into the NullSkip marker.
			return u !=null ? u :SoapPrimitive.NullSkip;
		}
		else if(index == 1){
			return p !=null ? p : SoapPrimitive.NullSkip;
		}
		else if(index == 2){
			return id !=null ? id :SoapPrimitive.NullSkip;
		}
		else if(index == 3){
			// userId is returned without that substitution, so an unset value comes back as null.
			return userId;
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
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "u";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "p";
			propertyInfo.namespace = "";
		}
		if (index == 2) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "id";
			propertyInfo.namespace = "";
		}
		if (index == 3) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "userId";
			propertyInfo.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		// The count of 4 must equal the indexes handled above; a higher count would reach the null
		// branch of getProperty.
		return 4;
	}

}
