/*
 * Holds a transaction limit, a clearance limit and a currency, and converts them to and from
 * ksoap2 objects. The package-private constructor reads a SoapObject by property name, parses
 * numeric text into BigDecimal, and hands the nested currency to the envelope for conversion. For
 * writing, getProperty, getPropertyInfo and getPropertyCount describe the same three fields at
 * indices 0 to 2, so those three methods must agree on index order and count.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class GlobalPaymentLimits extends AttributeContainer implements KvmSerializable, Serializable
{
	private BigDecimal trxLimit;
	private BigDecimal clearanceLimit;
	private Currency currency; 

	public GlobalPaymentLimits() {}

	public BigDecimal getTrxLimit() {
		return trxLimit;
	}

	public BigDecimal getClearanceLimit() {
		return clearanceLimit;
	}

	public Currency getCurrency() {
		return currency;
	}
	
	public void setTrxLimit(BigDecimal trxLimit) {
		this.trxLimit = trxLimit;
	}
	
	public void setClearanceLimit(BigDecimal clearanceLimit) {
		this.clearanceLimit = clearanceLimit;
	}
	
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}
	
	/**
	 * A null soap, or any absent property, leaves that field null. A non-null soap that is not a
	 * SoapObject throws ClassCastException at the cast below.
	 */
	GlobalPaymentLimits(Object soap, ExtendedSoapSerializationEnvelope se) {
		if ( soap == null ) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		if (soapObject.hasProperty("trxLimit") ) {
			Object obj = soapObject.getProperty("trxLimit");
			// This is an exact class match, so a SoapPrimitive subclass skips this branch, fails
			// the BigDecimal check and leaves the field null. Text such as "12.50" becomes a
			// BigDecimal of 12.50 with scale 2, and non-numeric text throws NumberFormatException
			// out of the constructor.
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					trxLimit = new BigDecimal(sp.toString());
				}
			}
			else if (obj != null && obj instanceof BigDecimal){
				trxLimit = (BigDecimal) obj;
			}
		}
		if (soapObject.hasProperty("clearanceLimit") ) {
			Object obj = soapObject.getProperty("clearanceLimit");
			if ( obj != null && obj.getClass().equals(SoapPrimitive.class) ) {
				SoapPrimitive sp = (SoapPrimitive) obj;
				if ( sp.toString() != null ) {
					clearanceLimit = new BigDecimal(sp.toString());
				}
			}
			else if (obj != null && obj instanceof BigDecimal){
				clearanceLimit = (BigDecimal) obj;
			}
		}
		if (soapObject.hasProperty("currency") ) {
			// Conversion of the nested currency element is left to the envelope's get with
			// Currency.class, and the result is cast, so that call must return a Currency or null.
			currency = (Currency) se.get(soapObject.getProperty("currency"), Currency.class);
		}
	}

	@Override
	public java.lang.Object getProperty(int index)
	{
		java.lang.Object ret=null;
		if (index == 0) {
			// Limits are written as their toString text to match STRING_CLASS in getPropertyInfo.
			// A null limit yields SoapPrimitive.NullSkip instead of null.
			ret = trxLimit != null ? trxLimit.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 1) {
			ret = clearanceLimit != null ? clearanceLimit.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 2) {
			ret = currency;
		}
		return ret;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashTable, PropertyInfo info)
	{
		if ( index == 0 ) {
			info.type = PropertyInfo.STRING_CLASS; 
			info.name = "trxLimit";
			info.namespace = "";
		}
		if ( index == 1 ) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "clearanceLimit";
			info.namespace = "";
		}
		if ( index == 2 ) {
			// Currency is declared with its own class, so unlike the two limits it is written as a
			// nested object rather than text.
			info.type = Currency.class;
			info.name = "currency";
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
