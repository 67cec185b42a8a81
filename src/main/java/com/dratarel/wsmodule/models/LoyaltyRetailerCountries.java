/*
 * Holds the retailer-country entries that carry bonus-program data, read from SOAP through the
 * envelope and written back as elements named retailerCountry. transform produces a plain
 * RetailerCountries list for callers that do not need the loyalty data.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**Liste von Retailers mit den Land und Bonus-Programm <br>
 * Eine serialisierte Liste von {@link LoyaltyRetailerCountry}. <br>
 * Entspricht <b>LoyaltyRetailerCountries</b>  in der <b>Model WSDL</b>.
 */
public class LoyaltyRetailerCountries extends Vector<LoyaltyRetailerCountry> implements KvmSerializable{	
   										       
    /**
	 * Default constructor
	 */
    public LoyaltyRetailerCountries() {        	    	
    	
    }    
	    
    /**
     * Package-private, so only code in this package builds the list from SOAP. Each
     * AttributeContainer child is converted by the envelope into a LoyaltyRetailerCountry, other
     * children are skipped, and a null soapObject leaves the list empty.
     */
    LoyaltyRetailerCountries(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
        {
            return;
        }
        SoapObject rootSoapObject = (SoapObject) soapObject;
        
        int size = rootSoapObject.getPropertyCount();
        for (int i0=0;i0<size;i0++)
        {
        	Object obj = rootSoapObject.getProperty(i0);
        	if ((obj!=null) && (obj instanceof AttributeContainer))
        	{
        		this.add((LoyaltyRetailerCountry)envelope.get((AttributeContainer)rootSoapObject.getProperty(i0),LoyaltyRetailerCountry.class));
        	}
        }
    }
    
    /**
	 * @see KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * @see KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * @see KvmSerializable#getPropertyInfo(int, java.util.Hashtable, PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "retailerCountry";
		info.type = LoyaltyRetailerCountry.class;
		info.namespace = "";
	}
		
	/**
	 * Copies the id, retailer name, country code and logo image id of every element, in list
	 * order, into new RetailerCountry objects and drops bonusPrograms; an empty list yields an
	 * empty RetailerCountries. It repeats LoyaltyRetailerCountry.transform field by field, so the
	 * two stay in step only if both are changed.
	 */
	public RetailerCountries transform()
    {    	
    	RetailerCountries retailerCountries = new RetailerCountries();
    	for (LoyaltyRetailerCountry loyaltyRetailerCountry : this)
		{
    		RetailerCountry retailerCountry = new RetailerCountry();
    		retailerCountry.setId(loyaltyRetailerCountry.getId());
    		retailerCountry.setRetailerName(loyaltyRetailerCountry.getRetailerName());
    		retailerCountry.setCountryAlpha2(loyaltyRetailerCountry.getCountryAlpha2());
    		retailerCountry.setLogoImageId(loyaltyRetailerCountry.getLogoImageId());    		
    		
    		retailerCountries.add(retailerCountry);
		}
    	return retailerCountries;
    }
    
	/**
	 * @see KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		// TODO: Not implemented
	}
}
