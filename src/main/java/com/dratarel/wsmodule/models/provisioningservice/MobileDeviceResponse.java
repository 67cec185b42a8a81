/*
 * Pairs a Mobile with a set of invalid inputs read from one SOAP element and exposes both as two
 * serializable properties. The mobile child is converted by the envelope. The invalidInputItems
 * child is passed directly to the InvalidInputs constructor together with the envelope.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileDeviceResponse extends AttributeContainer implements KvmSerializable, Serializable {

	public Mobile mobile;
	
	public InvalidInputs invalidInputItems;
	
	public MobileDeviceResponse() {
	}

	public MobileDeviceResponse(Object o, ExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		if (soapObject.hasProperty("mobile")) {
			// The envelope result is cast to Mobile, so a result of any other type throws
			// ClassCastException here.
			mobile = (Mobile)(envelope.get(soapObject.getProperty("mobile"), Mobile.class));
		}
		if (soapObject.hasProperty("invalidInputItems")) {
			Object j = soapObject.getProperty("invalidInputItems");
			// The raw child is passed on even when it is null, which leaves its handling to
			// InvalidInputs.
			invalidInputItems=new InvalidInputs(j, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0){
			// Either field left unset is reported as NullSkip instead of null.
			return mobile != null ? mobile : SoapPrimitive.NullSkip;
		}
		else if(index == 1){
			return invalidInputItems != null ? invalidInputItems: SoapPrimitive.NullSkip;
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
			propertyInfo.type = Mobile.class;
			propertyInfo.name = "mobile";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			// Index 1 is declared as a vector type rather than as InvalidInputs itself.
			propertyInfo.type = PropertyInfo.VECTOR_CLASS;
			propertyInfo.name = "invalidInputItems";
			propertyInfo.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

}
