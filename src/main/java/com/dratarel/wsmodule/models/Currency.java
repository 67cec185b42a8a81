/*
 * Holds a currency symbol and a flag for whether it is placed on the left. The values are read
 * from a SOAP object's "s" and "l" properties and handed back to ksoap2 as two properties in that
 * same index order.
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

public class Currency extends AttributeContainer implements KvmSerializable, Serializable {

	private String symbol;
	private Boolean leftSymbol;
	
	public String getSymbol() {
		return symbol;
	}

	public Boolean getLeftSymbol() {
		return leftSymbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setLeftSymbol(Boolean leftSymbol) {
		this.leftSymbol = leftSymbol;
	}

	public Currency() {
		super();
	}

	/**
	 * A null soapObj gives a Currency with both fields null. Each field is set only when its
	 * property is present and is either a SoapPrimitive or already the field's Java type;
	 * otherwise it stays null.
	 */
	public Currency(Object soapObj, ExtendedSoapSerializationEnvelope envelope){
        if(soapObj == null){
            return;
        }
        SoapObject response = (SoapObject) (AttributeContainer) soapObj;
        
        if(response.hasProperty("s")){
            Object test = response.getProperty("s");
            // getClass().equals matches SoapPrimitive exactly, so a subclass of it fails both
            // checks and the symbol stays unset.
            if(test != null && test.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) test;
                if(j.toString()!=null) this.symbol= j.toString();
            }
            else if(test != null && test instanceof String){
                this.symbol = (String)test;
            }
        }
        
        if(response.hasProperty("l")){
            Object test = response.getProperty("l");
            if(test != null && test.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) test;
                // Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes"
                // becomes false.
                if(j.toString()!=null) this.leftSymbol= Boolean.valueOf(j.toString());
            }
            else if(test != null && test instanceof Boolean){
                this.leftSymbol = (Boolean)test;
            }
        }
    }

	public Object getProperty(int index) {
		switch(index){
		case 0:
			return symbol;
		case 1:
			return leftSymbol;
		default:
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Indexes 0 and 1 must match getProperty's order and the count of 2; any other index
		// leaves info unchanged.
		if(index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "s";
            info.namespace= "";
		}
		if(index == 1){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "l";
            info.namespace= "";
		}
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int index, Object value) {
	}
}
