/*
 * Holds a latitude and longitude pair as BigDecimal and converts it to and from SOAP. The
 * package-private constructor parses each present property from text or accepts a ready
 * BigDecimal. getProperty returns both values as strings, latitude at index 0 and longitude at
 * index 1, whatever order the fields are declared in.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Coordinate extends AttributeContainer implements KvmSerializable, Serializable
{
	public Coordinate() { }
	
	private BigDecimal longitude;
	private BigDecimal latitude;
	
	
	public BigDecimal getLatitude() {
		return latitude;
	}
	public BigDecimal getLongitude() {
		return longitude;
	}
	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}
	Coordinate(Object obj, ExtendedSoapSerializationEnvelope __envelope) 
	{
		if(obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("latitude"))
		{
			Object j =soapObject.getProperty("latitude");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				// new BigDecimal rejects non-numeric text such as "N/A" with
				// NumberFormatException; valid text keeps its exact digits, so "48.137" stays
				// 48.137.
				this.latitude = new BigDecimal(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof java.math.BigDecimal){
				this.latitude = (BigDecimal)j;
			}
		}
		if (soapObject.hasProperty("longitude"))
		{
			Object j =soapObject.getProperty("longitude");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.longitude = new BigDecimal(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof java.math.BigDecimal){
				this.longitude = (BigDecimal)j;
			}
		}
	}
	
	
	@Override
	public Object getProperty(int index) 
	{
		if (index == 0)
		{
			// Returned as toString text, matching the string type in getPropertyInfo; very small
			// values come out in exponent form, so 0.0000001 becomes "1E-7". A null field is
			// returned as SoapPrimitive.NullSkip.
			return latitude !=null ? latitude.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 1)
		{
			return longitude != null ? longitude.toString() : SoapPrimitive.NullSkip;
		}
		
		// Any index other than 0 or 1 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) 
	{
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "latitude";
			info.namespace= "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "longitude";
			info.namespace= "";
		}
	}

	/**
	 * Ignores writes; fields change only through the setters or the parsing constructor.
	 */
	@Override
	public void setProperty(int index, Object arg1) 
	{
		
	}

}
