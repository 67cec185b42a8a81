/*
 * Maps a SOAP element with a single registration child onto a MobileDeviceResponse field and back.
 * The two-argument constructor reads the parsed SoapObject and passes that child to the envelope
 * for conversion. getPropertyCount, getPropertyInfo and getProperty then describe the same single
 * slot, index 0, for serialization.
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

public class AddMobileResponse extends AttributeContainer implements KvmSerializable, Serializable {

	public MobileDeviceResponse registration;

	public AddMobileResponse() {
	}

	/**
	 * A null input leaves registration null. Any other object must be a SoapObject, or the cast
	 * throws. An element without a registration child also leaves the field null.
	 */
	public AddMobileResponse(Object o, ExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		SoapObject soapObject = (SoapObject) o;
		if (soapObject.hasProperty("registration")) {
			registration = (MobileDeviceResponse)envelope.get(soapObject.getProperty("registration"), MobileDeviceResponse.class);
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			// An unset registration is returned as the NullSkip marker rather than as null.
			return registration !=null ? registration: SoapPrimitive.NullSkip;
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
			propertyInfo.type = MobileDeviceResponse.class;
			propertyInfo.name = "registration";
			propertyInfo.namespace = "";
		}
		
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

}
