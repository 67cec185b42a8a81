/*
 * Holds one page of a flyer (its index inside the flyer, an image id and the offers shown on it)
 * and exposes them to the ksoap2 serializer by index. FlyerPages builds each instance through the
 * envelope from a SoapObject child, and the package-private constructor parses the three known
 * properties by name. The offers can be read from outside only through getProperty at index 2,
 * since their getter and setter are private. Indexes 0 index, 1 imageId and 2 retailerFlyerOffers
 * must stay aligned across getProperty, getPropertyCount and getPropertyInfo.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class FlyerPage extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer index;		//Page index inside the flyer
	private Integer imageId;
	private RetailerFlyerOffers retailerFlyerOffers;
	
	public FlyerPage() {	}
	
	public Integer getIndex()
	{
		return index;
	}
	
	public Integer getImageId()
	{
		return imageId;
	}
	
	/**
	 * Private, so callers outside the class read the offers only through getProperty(2).
	 */
	private RetailerFlyerOffers getRetailerFlyerOffers()
	{
		return retailerFlyerOffers;
	}
	
	public void setIndex(Integer index)
	{
		this.index = index;
	}

	public void setImageId(Integer imageId)
	{
		this.imageId = imageId;
	}

	private void setRetailerFlyerOffers(RetailerFlyerOffers retailerFlyerOffers)
	{
		this.retailerFlyerOffers = retailerFlyerOffers;
	}

	/**
	 * Returns with all fields null when paramSoap is null, and an argument that is not a
	 * SoapObject makes the cast throw. Missing, null or oddly typed properties leave their field
	 * null.
	 */
	@SuppressWarnings("unchecked")
    FlyerPage(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
                
        if (soapObject.hasProperty("index"))
        {
            Object obj = soapObject.getProperty("index");
            if (obj != null)
            {
                // Text "3" becomes 3; non-numeric text throws NumberFormatException, which aborts
                // building the whole page.
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        this.index = Integer.parseInt(j.toString());
                    }
                }
                else if (obj instanceof Integer)
                {
                	this.index = (Integer) obj;
                }
            }
        }
        
        // imageId follows the same rules as index, including the exact SoapPrimitive class match.
        if (soapObject.hasProperty("imageId"))
        {
            Object obj = soapObject.getProperty("imageId");
            if (obj != null)
            {
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                    	this.imageId = Integer.parseInt(j.toString());
                    }
                }
                else if (obj instanceof Integer)
                {
                	this.imageId = (Integer) obj;
                }
            }
        }
        
        if (soapObject.hasProperty("retailerFlyerOffers"))
        {
            Object obj = soapObject.getProperty("retailerFlyerOffers");
            // Built whenever the element exists, with its value passed on unchanged even if it is
            // null.
            retailerFlyerOffers = new RetailerFlyerOffers(obj, envelope);
        }
    }

    /**
     * Indexes outside 0 to 2 return null.
     */
    @Override
    public Object getProperty(int propNdx)
    {
        if(propNdx == 0)
            return index;
        if(propNdx == 1)
            return imageId;
        if (propNdx == 2)
        	return retailerFlyerOffers;
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 3;
    }

    /**
     * Fields are filled only by the parsing constructor or the setters; this callback changes
     * nothing.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {   
    }

    /**
     * An index outside 0 to 2 leaves propInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int propNdx, Hashtable arg1, PropertyInfo propInfo)
    {
        if(propNdx == 0)
        {
            propInfo.type = PropertyInfo.INTEGER_CLASS;
            propInfo.name = "index";
            propInfo.namespace = "";    
        }
        if(propNdx == 1)
        {
            propInfo.type = PropertyInfo.INTEGER_CLASS;
            propInfo.name = "imageId";
            propInfo.namespace = "";
        }
        if(propNdx == 2)
        {
            propInfo.type = PropertyInfo.VECTOR_CLASS;
            propInfo.name = "retailerFlyerOffers";
            propInfo.namespace = "";
        }
    }

}
