/*
 * Bundles a user payment, user info and a retailer list, filled from a SoapObject and serialized
 * as three indexed properties. The constructor hands userPayment and the "user" child to the
 * envelope for conversion and builds Retailers directly from the "retailers" child. On the write
 * side, indices 0 to 2 follow the order userPayment, user, retailers.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.UserPayment;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentRegistration extends AttributeContainer implements KvmSerializable, Serializable
{
	private UserPayment userPayment;
	private UserInfo userInfo;
	private Retailers retailers = null;

	public PaymentRegistration()
	{
	}
	
	/**
	 * The SOAP name "user" maps to the userInfo field, and both getUser and setUserInfo work on
	 * that same field.
	 */
	PaymentRegistration(Object soap, ExtendedSoapSerializationEnvelope se)
	{
		if ( soap == null ) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		if (soapObject.hasProperty("userPayment") ) {
			userPayment = (UserPayment) se.get(soapObject.getProperty("userPayment"), UserPayment.class);
		}
		if (soapObject.hasProperty("user") ) {
			userInfo = (UserInfo) se.get(soapObject.getProperty("user"), UserInfo.class);
		}
		if (soapObject.hasProperty("retailers") ) {
			Object element = soapObject.getProperty("retailers");
			// Retailers is built by its own constructor rather than through se.get, and receives
			// the raw child object.
			retailers = new Retailers(element, se);
		}
	}
	
	public UserPayment getUserPayment() {
		return userPayment;
	}
	
	public UserInfo getUser() {
		return userInfo;
	}
	
	public Retailers getRetailers() {
		return retailers;
	}
	
	public void setUserPayment(UserPayment userPayment) {
		this.userPayment = userPayment;
	}
	
	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}
	
	private void setRetailers(Retailers retailers)
	{
		this.retailers = retailers;
	}
	
	@Override
	public java.lang.Object getProperty(int index)
	{
		java.lang.Object ret=null;
		// Indices 0 and 1 return the nested objects as they are, including null.
		if (index == 0) {
			ret = userPayment;
		}
		if (index == 1) {
			ret = userInfo;
		}
		if (index == 2) {
			// Index 2 returns NullSkip no matter what the retailers field holds.
			ret = SoapPrimitive.NullSkip;
		}
		return ret;
	}


	@Override
	public void getPropertyInfo(int index, 
			@SuppressWarnings("rawtypes") Hashtable hashTable,
			PropertyInfo info)
	{
		if ( index == 0 ) {
           info.type = UserPayment.class; 
           info.name = "userPayment";
           info.namespace = "";
        }
		if ( index == 1 ) {
           info.type = UserInfo.class; 
           info.name = "user";
           info.namespace = "";
        }
		if ( index == 2 ) {
           // Index 2 is declared as VECTOR_CLASS under the name "retailers", the same element name
           // the constructor reads.
           info.type = PropertyInfo.VECTOR_CLASS; 
           info.name = "retailers";
           info.namespace = "";
        }
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}
}
