/*
 * Extends a retailer-country record with its bonus programs. The constructor lets RetailerCountry
 * parse the shared fields and then reads bonusPrograms, and the KvmSerializable methods append
 * bonusPrograms as one extra property after the inherited ones. The two lookup methods search the
 * bonus programs for a customer loyalty card id, and transform strips the loyalty data.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**Einzelner Retailer mit dem Land und den Bonus-Programm-Informationen <br>
 * Entspricht <b>LoyaltyRetailerCountry</b>  in der <b>Model WSDL</b>.
 */
public class LoyaltyRetailerCountry extends RetailerCountry implements KvmSerializable, Serializable {   

	/**
	 * Stays null when the SOAP object lacks bonusPrograms or was null; both lookups then return
	 * null.
	 */
	private BonusPrograms bonusPrograms;
      
    /**
	 * Default constructor
	 */
    public LoyaltyRetailerCountry() {    	
    	
    }
    
    /**
     * Entspricht <b>BonusPrograms</b> in der <b>Model WSDL</b>.
     * @return bonusProgram s.o.
     */
    public BonusPrograms getBonusPrograms()
    {
        return this.bonusPrograms;
    }
    
    public void setBonusPrograms(BonusPrograms bonusPrograms)
    {
        this.bonusPrograms = bonusPrograms;
    }

	
	LoyaltyRetailerCountry (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
		// The call to super must come first in Java, so the inherited fields are parsed before
		// this null check.
		super(soapObject, envelope);
		
        if (soapObject == null)
        {
            return;
        }
        SoapObject rootSoapObject = (SoapObject) soapObject;
        
        if (rootSoapObject.hasProperty("bonusPrograms"))
        {
                Object o = rootSoapObject.getProperty("bonusPrograms");                
                this.bonusPrograms = new BonusPrograms(o, envelope);
        }
    }

	
	/**
	 * @see KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index)
	{
		// bonusPrograms sits right after the inherited properties: if RetailerCountry exposes N
		// properties, index N returns it and indices 0 to N-1 go to the superclass.
		if (index == super.getPropertyCount()+0)
		{
			return this.bonusPrograms;		
		}		
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount()+1;
	}
	
	/**
	 * @see KvmSerializable#getPropertyInfo(int, java.util.Hashtable, PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		// Index N is described as a vector named bonusPrograms; super.getPropertyInfo is still
		// called afterwards for every index, including N.
		if (index == super.getPropertyCount()+0)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "bonusPrograms";
			info.namespace = "";
		}		
		
		super.getPropertyInfo(index, properties, info);
	}
	
	public RetailerCountry transform()
    {    	
		RetailerCountry retailerCountry = new RetailerCountry();
		retailerCountry.setId(this.getId());
		retailerCountry.setRetailerName(this.getRetailerName());
		retailerCountry.setCountryAlpha2(this.getCountryAlpha2());
		retailerCountry.setLogoImageId(this.getLogoImageId());
		
		return retailerCountry;
    }
	
	/**
	 * 
	 * Ermittelt aus diesem Retailer-Country die bevorzugte BonusKartenIdentifikationsNummer
	 * 
	 * @return die bevorzugte BonusKartenIdentifikationsNummer oder null, wenn keine vorhanden
	 */
	public Integer getDefaultCustomerLoyaltyCardIdForRetailerCountry()
	{
		BonusPrograms bonusPrograms = this.getBonusPrograms();
		Integer retailerCountryId = this.getId();		
		
		if (bonusPrograms != null)
		{			
			int bonusProgrammCount = bonusPrograms.size();
			
			for (int bp = 0; bp < bonusProgrammCount; bp++) 
			{			
				BonusProgram bonusProgram = bonusPrograms.get(bp);
				
				if (bonusProgram != null)
				{
					// A program matches when its id equals this retailer country's id, and the
					// first match wins. For example, with id 7 and programs 3 and 7, the second
					// program's card id is returned. Unboxing means both ids must be non-null, and
					// the matched program must have a customer loyalty card.
					if (bonusProgram.getId().intValue() == retailerCountryId.intValue()) 
					{
						return bonusProgram.getCustomerLoyaltyCard().getId();
					}					
				}				
			}
		}
		
		return null;
	}
	
	/**
	 * 
	 * Ermittelt aus diesem Retailer-Country die BonusKartenId fuer den uebergebenen Identifier
	 * 
	 * @param identifier der identifier (LoyaltyProvider)
	 * @return bonusKartenId
	 */
	public Integer getCustomerLoyaltyCardIdForIdentifier(LoyaltyProvider identifier)
	{
		BonusPrograms bonusPrograms = this.getBonusPrograms();
		
		if (bonusPrograms != null)
		{			
			int bonusProgrammCount = bonusPrograms.size();
			
			for (int bp = 0; bp < bonusProgrammCount; bp++) 
			{			
				BonusProgram bonusProgram = bonusPrograms.get(bp);
				
				if (bonusProgram != null)
				{
					// Identifiers are compared by reference, so a null identifier matches a
					// program whose identifier is null. As above, the first match wins and needs a
					// non-null loyalty card.
					if (bonusProgram.getIdentifier() == identifier) 
					{
						return bonusProgram.getCustomerLoyaltyCard().getId();
					}					
				}				
			}
		}
		
		return null;
	}

	/**
	 * @see KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		// No setProperty support at the moment
	}
}
