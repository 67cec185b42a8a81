/*
 * Wraps a single RegisterMobileData under the element r in a SOAP element. The constructor
 * converts that child through the envelope, and the serialization methods expose it as the only
 * property, at index 0.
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

public class RegisterMobileResponse extends AttributeContainer implements KvmSerializable, Serializable {

	public RegisterMobileData r;

	public RegisterMobileResponse() {
	}

	public RegisterMobileResponse(Object o, ExtendedSoapSerializationEnvelope envelope) {
		// A null input, or one without an r child, leaves r null, and getProperty then reports it
		// as NullSkip.
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		if (soapObject.hasProperty("r")) {
			r = (RegisterMobileData)envelope.get(soapObject.getProperty("r"), RegisterMobileData.class);
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return r !=null ? r : SoapPrimitive.NullSkip;
		}
		else{
			// Any index other than 0 yields null, matching the count of 1.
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
			propertyInfo.type = RegisterMobileData.class;
			propertyInfo.name = "r";
			propertyInfo.namespace = "";
		}
		
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

}
