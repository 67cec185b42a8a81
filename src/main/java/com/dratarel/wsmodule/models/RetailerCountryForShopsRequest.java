/*
 * Holds a country reference, made of a numeric retailer-country id and a two-letter country code,
 * in a form a ksoap2 envelope can write out and read back. For writing, getPropertyCount reports
 * two slots, getPropertyInfo names and types each slot by index, and getProperty supplies its
 * value, so the index order in those two methods must agree. For reading, the package-private
 * constructor pulls each field by name from a SoapObject.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RetailerCountryForShopsRequest extends AttributeContainer implements KvmSerializable,Serializable {
		
	private Integer retailerCountryId;
	private String countryAlpha2;
	
	
	/**
	 * getId and setId read and write retailerCountryId, which goes on the wire as
	 * retailerCountryId, not id.
	 */
	public Integer getId() {
		return retailerCountryId;
	}
	public String getCountryAlpha2() {
		return countryAlpha2;
	}
	
	public void setId(Integer id) {
		this.retailerCountryId = id;
	}
	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}
	public RetailerCountryForShopsRequest( ) {
		super();
	}
	
	/**
	 * A property missing from the SoapObject leaves its field null. A non-numeric
	 * retailerCountryId text such as "DE" makes Integer.parseInt throw NumberFormatException out
	 * of the constructor.
	 */
	RetailerCountryForShopsRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
		
		if (soapObject == null)  return ;
		
		SoapObject soapObject2 = (SoapObject)soapObject;
		if (soapObject2.hasProperty("countryAlpha2")){
			Object obj = soapObject2.getProperty("countryAlpha2");
			// The test matches the exact class, so a SoapPrimitive subclass falls to the String
			// branch below and is ignored because it is not a String.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.countryAlpha2 = j.toString();
				}
			}
			else if (obj!= null && obj instanceof String){
				this.countryAlpha2 = (String) obj;
			}
		}
		if (soapObject2.hasProperty("retailerCountryId")){
			Object obj = soapObject2.getProperty("retailerCountryId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.retailerCountryId = Integer.parseInt( j.toString());
				}
			}
			else if (obj!= null && obj instanceof Integer){
				this.retailerCountryId = (Integer) obj;
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		if(index==0)
			return this.countryAlpha2!=null?this.countryAlpha2:SoapPrimitive.NullSkip;
		if(index==1)
			return this.retailerCountryId;
		
		return null;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo pi) {
		if (index == 0){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "countryAlpha2";
			pi.namespace="";
		}
		if(index==1){
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "retailerCountryId";
			pi.namespace="";
		}
	}
	@Override
	public int getPropertyCount() {
		return 2;
	}
	@Override
	public void setProperty(int index, Object value) {
	}
	
 }
