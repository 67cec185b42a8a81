/*
 * Holds six optional text values, addr, contact, email, im, phone and www, read from a parsed
 * SoapObject and written back by index. The constructor reads each named child on its own, so a
 * missing child just leaves its field null. The three indexed methods list the fields in the same
 * fixed order from 0 to 5, so adding a field means extending all three together and raising the
 * count.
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
public class Fields extends AttributeContainer implements KvmSerializable, Serializable {
  
	public String addr;
	public String contact;
	public String email;
	public String im;
	public String phone;
	public String www;
		

	public Fields() {
	}

	/**
	 * A null input leaves all six fields null; a non-null input is cast to SoapObject.
	 */
	public Fields(Object paramSoapObject, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {
		SoapObject soapObject;

		if (paramSoapObject == null) {
			return;
		}
		soapObject = (SoapObject)paramSoapObject;
		
					
		// Each block below follows the same rule. A value whose class is exactly SoapPrimitive
		// contributes its text, and a plain String is taken as is. Any other type, such as a
		// nested SoapObject, is ignored, so the field stays null.
		if(soapObject.hasProperty("addr")){
			Object obj = soapObject.getProperty("addr");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					addr = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			addr = (String) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("contact")){
			Object obj = soapObject.getProperty("contact");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					contact = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			contact = (String) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("email")){
			Object obj = soapObject.getProperty("email");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					email = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			email = (String) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("im")){
			Object obj = soapObject.getProperty("im");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					im = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			im = (String) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("phone")){
			Object obj = soapObject.getProperty("phone");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					phone = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			phone = (String) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("www")){
			Object obj = soapObject.getProperty("www");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					www = j.toString();
				}
    		} else if (obj!= null && obj instanceof String){
    			www = (String) obj;
    		}
		}
		
	
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0 == 0){
			return (addr==null)?SoapPrimitive.NullSkip:addr;
		}
		if(arg0 == 1){
			return (contact==null)?SoapPrimitive.NullSkip:contact;
		}
		if(arg0 == 2){
			return (email==null)?SoapPrimitive.NullSkip:email;
		}
		if(arg0 == 3){
			return (im==null)?SoapPrimitive.NullSkip:im;
		}
		if(arg0 == 4){
			return (phone==null)?SoapPrimitive.NullSkip:phone;
		}
		if(arg0 == 5){
			return (www==null)?SoapPrimitive.NullSkip:www;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the number of indices handled by getProperty and getPropertyInfo.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Every entry is typed as a string with an empty namespace; the names set here pair each
		// index with its element name.
		if(index == 0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "addr";
			info.namespace= "";
		}
		if(index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "contact";
			info.namespace= "";
		}
		if(index == 2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			info.namespace= "";
		}
		if(index == 3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "im";
			info.namespace= "";
		}
		if(index == 4){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phone";
			info.namespace= "";
		}
		if(index == 5){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "www";
			info.namespace= "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
