/*
 * Holds one flyer from the offer finder service (a numeric id, a validity window and its pages)
 * and lets the ksoap2 serializer read it back by index. The package-private constructor takes a
 * SoapObject, reads each known property by name and converts text values itself. The pages go to
 * FlyerPages, which converts each child page in turn. getProperty, getPropertyCount and
 * getPropertyInfo must agree on the same four indexes (0 id, 1 validFrom, 2 validTill, 3
 * retailerFlyerPages), because the serializer pairs each value with the name and type reported for
 * the same index.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class Flyer extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer id;
	private Date validFrom;
	private Date validTill;
	
	/**
	 * Stays null when the response has no retailerFlyerPages element; when the element exists but
	 * has no value, the constructor still stores an empty list.
	 */
	private FlyerPages retailerFlyerPages;
	
	public Flyer()
    {
    }
	
	public Integer getId()
	{
		return id;
	}

	public java.util.Date getValidFrom()
	{
		return validFrom;
	}
	
	public java.util.Date getValidTill()
	{
		return validTill;
	}
	
	public FlyerPages getRetailerFlyerPages()
	{
		return retailerFlyerPages;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public void setValidFrom(Date validFrom)
	{
		this.validFrom = validFrom;
	}
	
	public void setValidTill(Date validTill)
	{
		this.validTill = validTill;
	}
	public void setRetailerFlyerPages(FlyerPages retailerFlyerPages)
	{
		this.retailerFlyerPages = retailerFlyerPages;
	}
	
	/**
	 * Returns with every field null when paramSoap is null; otherwise paramSoap must be a
	 * SoapObject or the cast throws ClassCastException. A property that is missing, null or of an
	 * unexpected type leaves its field null.
	 */
	@SuppressWarnings("unchecked")
    Flyer(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
                
        if (soapObject.hasProperty("id"))
        {
            Object obj = soapObject.getProperty("id");
            if (obj != null)
            {
                // This is an exact class match, so a subclass of SoapPrimitive skips this branch
                // and is kept only if it is an Integer. Text such as "42" becomes 42, and
                // non-numeric text makes parseInt throw NumberFormatException out of the
                // constructor.
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        this.id = Integer.parseInt(j.toString());
                    }
                }
                else if (obj instanceof Integer)
                {
                	this.id = (Integer) obj;
                }
            }
        }
        
        // validFrom and validTill follow the same rules: primitive text goes through
        // Helper.ConvertFromWebService, and an already-built Date is taken as is.
        if (soapObject.hasProperty("validFrom"))
        {
            Object obj = soapObject.getProperty("validFrom");
            if (obj != null)
            {
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                    	this.validFrom = Helper.ConvertFromWebService(j.toString());
                    }
                }
                else if (obj instanceof Date)
                {
                	this.validFrom = (Date) obj;
                }
            }
        }
        
        if (soapObject.hasProperty("validTill"))
        {
            Object obj = soapObject.getProperty("validTill");
            if (obj != null)
            {
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                    	this.validTill = Helper.ConvertFromWebService(j.toString());
                    }
                }
                else if (obj instanceof Date)
                {
                	this.validTill = (Date) obj;
                }
            }
        }
        
        if (soapObject.hasProperty("retailerFlyerPages"))
        {
            Object obj = soapObject.getProperty("retailerFlyerPages");
            // Built even when the property value is null, because FlyerPages then returns early
            // and the field holds an empty list instead of null.
            retailerFlyerPages = new FlyerPages(obj, envelope);
        }
    }

    /**
     * Indexes outside 0 to 3 return null.
     */
    @Override
    public Object getProperty(int propNdx)
    {
        if(propNdx == 0)
            return id;
        if(propNdx == 1)
            return validFrom;
        if(propNdx == 2)
            return validTill;
        if(propNdx == 3)
            return retailerFlyerPages;
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 4;
    }

    /**
     * Values are filled only by the parsing constructor or the setters; this callback leaves the
     * object unchanged.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {   
    }

    /**
     * The two dates are described with the string type although the fields hold Date objects. An
     * index outside 0 to 3 leaves propInfo as it was passed in.
     */
    @Override
    public void getPropertyInfo(int propNdx, Hashtable arg1, PropertyInfo propInfo)
    {
        if(propNdx == 0)
        {
            propInfo.type = PropertyInfo.INTEGER_CLASS;
            propInfo.name = "id";
            propInfo.namespace = "";
        }
        if(propNdx == 1)
        {
            propInfo.type = PropertyInfo.STRING_CLASS;
            propInfo.name = "validFrom";
            propInfo.namespace = "";
        }
        if(propNdx == 2)
        {
            propInfo.type = PropertyInfo.STRING_CLASS;
            propInfo.name = "validTill";
            propInfo.namespace = "";
        }
        if(propNdx == 3)
        {
            propInfo.type = PropertyInfo.VECTOR_CLASS;
            propInfo.name = "retailerFlyerPages";
            propInfo.namespace = "";
        }
    }

}
