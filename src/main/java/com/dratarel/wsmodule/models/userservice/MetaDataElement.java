/*
 * Holds a key/value pair tagged with a retailer country id, built from a SoapObject and exposed to
 * ksoap2 as three indexed properties. The constructor looks up each field by name and accepts
 * either a SoapPrimitive, whose text is converted, or a value that is already an Integer or
 * String. getProperty returns the fields as they are, passing nulls through unchanged. The index
 * order (0 retailerCountryId, 1 key, 2 value) is shared by getProperty and getPropertyInfo, and
 * getPropertyCount must stay at 3 to match.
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

public class MetaDataElement extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer retailerCountryId;
	
	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}

	public void setRetailerCountryId(Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * These fields are declared after their accessors, but field order has no effect on property
	 * indices, which come only from getProperty and getPropertyInfo.
	 */
	private String key;
	private String value;
	
	public MetaDataElement() {}
	
	/**
	 * A null soap yields an instance with all three fields null, the same as the no-argument
	 * constructor.
	 */
	public MetaDataElement(Object soap, ExtendedSoapSerializationEnvelope se)
	{
		if ( soap == null ) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		if (soapObject.hasProperty("retailerCountryId") ) {
			Object obj = soapObject.getProperty("retailerCountryId");
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					// Integer.valueOf turns text like "42" into 42, but text like "4.0" or " 42"
					// throws NumberFormatException, which escapes the constructor.
					retailerCountryId = Integer.valueOf(sp.toString());
				}
			}
			else if (obj != null && obj instanceof Integer){
				retailerCountryId = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("key") ) {
			Object obj = soapObject.getProperty("key");
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				// The null check keeps a SoapPrimitive with no value from setting key, so key
				// stays null in that case.
				if ( sp.toString() != null ) {
					key = sp.toString();
				}
			}
			else if (obj != null && obj instanceof String){
				key = (String) obj;
			}
		}
		if (soapObject.hasProperty("value") ) {
			Object obj = soapObject.getProperty("value");
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					value = sp.toString();
				}
			}
			else if (obj != null && obj instanceof String){
				value = (String) obj;
			}
		}
		
	}

	@Override
	public java.lang.Object getProperty(int index)
	{
		java.lang.Object ret=null;
		// Unlike the limits in GlobalPaymentLimits, null fields here are returned as null with no
		// NullSkip marker.
		if (index == 0) {
			ret = retailerCountryId;
		}
		if (index == 1) {
			ret = key;
		}
		if (index == 2) {
			ret = value;
		}
		return ret;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashTable, PropertyInfo info)
	{
		if ( index == 0 ) {
			info.type = PropertyInfo.INTEGER_CLASS; 
			info.name = "retailerCountryId";
			info.namespace = "";
		}
		if ( index == 1 ) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "key";
			info.namespace = "";
		}
		if ( index == 2 ) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "value";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

}
