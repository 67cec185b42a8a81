/*
 * Pairs a loyalty voucher with a count of used points and moves that pair between Java and a
 * ksoap2 SOAP message. The decoding constructor reads both values by name and hands the nested
 * voucher to LoyaltyVoucher's own decoding constructor. The indexed KvmSerializable methods expose
 * the voucher as index 0 and the point count as index 1.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SingleExchangedLoyaltyVoucher extends AttributeContainer implements KvmSerializable {
	
    private  LoyaltyVoucher loyaltyVoucher;
    private  Integer usedPointsCount;

    public SingleExchangedLoyaltyVoucher() {
    }

    /**
     * Gets the value of the loyaltyVoucher property.
     * 
     */
    public LoyaltyVoucher getLoyaltyVoucher() {
        return loyaltyVoucher;
    }

    /**
     * Sets the value of the loyaltyVoucher property.
     * 
     */
    public void setLoyaltyVoucher( LoyaltyVoucher value) {
        this.loyaltyVoucher = value;
    }

    /**
     * Gets the value of the usedPointsCount property.
     * 
     */
    public Integer getUsedPointsCount() {
        return usedPointsCount;
    }

    /**
     * Sets the value of the usedPointsCount property.
     * 
     */
    public void setUsedPointsCount( Integer value) {
        this.usedPointsCount = value;
    }

	/**
	 * Unlike the no-argument constructor, this one reads a SoapObject, and an absent property
	 * leaves its field null.
	 */
	public SingleExchangedLoyaltyVoucher(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
		
		if (soapObject == null) return ;
		
		SoapObject so = (SoapObject) soapObject;
		if (so.hasProperty("loyaltyVoucher")){
			Object j  =   so.getProperty("loyaltyVoucher");
			// Builds a LoyaltyVoucher whenever the property exists, even if its value is null, and
			// passes on the same envelope for its nested fields.
			this.loyaltyVoucher  = new LoyaltyVoucher( j,envelope) ;
		}
		if (so.hasProperty("usedPointsCount")){
			// Text such as "250" becomes 250, while non-numeric text makes Integer.parseInt throw
			// NumberFormatException.
			Object obj  =   so.getProperty("usedPointsCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.usedPointsCount = Integer.parseInt( j.toString());
				}
			}
			else if (obj!= null && obj instanceof Integer){
				this.usedPointsCount = (Integer) obj;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Both slots return the field unchanged, including null; this class uses no NullSkip
		// marker.
		if(index==0)
			return this.loyaltyVoucher;
		if(index==1)
			return this.usedPointsCount;
		return null;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo pi) {
		if(index==0){
			// Index 0 is typed with the LoyaltyVoucher class instead of a primitive type constant,
			// because the value is a nested object.
			pi.type = LoyaltyVoucher.class;
			pi.name = "loyaltyVoucher";
			pi.namespace="";
		}
		if(index==1){
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "usedPointsCount";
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
