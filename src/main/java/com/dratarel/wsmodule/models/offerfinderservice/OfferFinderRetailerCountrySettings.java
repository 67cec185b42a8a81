/*
 * Extends the shared retailer country settings with a home shop and a list of retailer offer group
 * ids. The superclass constructor parses its own properties first, and then this constructor reads
 * the two extra ones by name. Serializer callbacks place the two extra properties right after the
 * superclass's: with a superclass count of 5, index 5 is homeShop, index 6 is
 * retailerOfferGroupIds and the count is 7, while lower indexes go to the superclass.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class OfferFinderRetailerCountrySettings extends AbstractJAXBRetailerCountrySettings  implements KvmSerializable, Serializable
{
	/**
	 * Starts as an empty list, so an object whose response lacks this element still holds a list
	 * here.
	 */
	public RetailerOfferGroupIds retailerOfferGroupIds = new RetailerOfferGroupIds();
    /**
     * Stays null when the response has no homeShop element.
     */
    public Shop homeShop;
	
	public OfferFinderRetailerCountrySettings()
    {
    }
	
	public OfferFinderRetailerCountrySettings(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
	{
		super(paramSoap, envelope);
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
        
        
        if (soapObject.hasProperty("homeShop"))
        {
            Object obj = soapObject.getProperty("homeShop");
            // The raw value is converted by the envelope with Shop.class as the target and then
            // cast.
            this.homeShop = (Shop) envelope.get(obj, Shop.class);
        }
        
        if (soapObject.hasProperty("retailerOfferGroupIds"))
        {
            Object obj = soapObject.getProperty("retailerOfferGroupIds");
            retailerOfferGroupIds = new RetailerOfferGroupIds(obj, envelope);
        }
    }

    /**
     * Indexes below the superclass count fall through to super.getProperty.
     */
    @Override
    public Object getProperty(int propNdx)
    {
        int globalProperties = super.getPropertyCount();
        
        if(propNdx == globalProperties + 0)
            return homeShop;
        
        if(propNdx == globalProperties + 1)
        	return retailerOfferGroupIds;
        
        return super.getProperty(propNdx);
    }

    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount() + 2;
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {   
    }

    /**
     * Fills propInfo for the two extra indexes, then calls the superclass method for every index,
     * including these two.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void getPropertyInfo(int propNdx, java.util.Hashtable arg1, PropertyInfo propInfo)
    {
        int globalProperties = super.getPropertyCount();
        
        if(propNdx == globalProperties + 0)
        {
            propInfo.type = Shop.class;
            propInfo.name = "homeShop";
            propInfo.namespace = "";
        }
        
        if(propNdx == globalProperties + 1)
        {
            propInfo.type = PropertyInfo.VECTOR_CLASS;
            propInfo.name = "retailerOfferGroupIds";
            propInfo.namespace = "";
        }
        
        super.getPropertyInfo(propNdx, arg1, propInfo);
       
    }
}
