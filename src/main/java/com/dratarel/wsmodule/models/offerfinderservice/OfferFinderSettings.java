/*
 * Holds the offer finder settings: whether email notification is on, and a group of retailer
 * country settings. The public constructor parses both properties from a SoapObject by name and
 * hands the group to RetailerCountrySettingsGroup for its own parsing. The serializer reads them
 * back at index 0 (emailNotificationEnabled) and index 1 (retailerCountrySettingsGroup), the same
 * order that getPropertyInfo reports.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class OfferFinderSettings extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Null when the element is missing, null or of an unexpected type.
	 */
	public Boolean emailNotificationEnabled;
	public RetailerCountrySettingsGroup retailerCountrySettingsGroup;
	
	public OfferFinderSettings()
    {
    }
	
	@SuppressWarnings("unchecked")
    public OfferFinderSettings(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        // A null paramSoap leaves both fields null.
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
                
        if (soapObject.hasProperty("emailNotificationEnabled"))
        {
            Object obj = soapObject.getProperty("emailNotificationEnabled");
            if (obj != null)
            {
                if (obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null)
                    {
                        // Boolean.valueOf gives true only for "true" in any letter case, so "1" or
                        // "yes" gives false rather than an error.
                        this.emailNotificationEnabled = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean)
                {
                    this.emailNotificationEnabled = (Boolean)obj;
                }
            }
        }
        
        if (soapObject.hasProperty("retailerCountrySettingsGroup"))
        {
            Object obj = soapObject.getProperty("retailerCountrySettingsGroup");
            // Created whenever the element is present, with its value passed through unchanged
            // even when it is null.
            retailerCountrySettingsGroup = new RetailerCountrySettingsGroup(obj, envelope);
        }
    }

    @Override
    public Object getProperty(int propNdx)
    {
        if(propNdx == 0)
            return this.emailNotificationEnabled;
        // A missing group is returned as the library's NullSkip marker rather than null, while a
        // null emailNotificationEnabled is returned as plain null.
        if(propNdx == 1)
        	return retailerCountrySettingsGroup != null ? retailerCountrySettingsGroup : SoapPrimitive.NullSkip;
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    /**
     * Fields are set only by the parsing constructor or by direct assignment; this callback
     * changes nothing.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {   
    }

    /**
     * Indexes other than 0 and 1 leave propInfo unchanged.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void getPropertyInfo(int propNdx, java.util.Hashtable arg1, PropertyInfo propInfo)
    {
        if(propNdx == 0)
        {
            propInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propInfo.name = "emailNotificationEnabled";
            propInfo.namespace = "";
        }
        if(propNdx == 1)
        {
            propInfo.type = PropertyInfo.VECTOR_CLASS;
            propInfo.name = "retailerCountrySettingsGroup";
            propInfo.namespace = "";
        }
    }

}
