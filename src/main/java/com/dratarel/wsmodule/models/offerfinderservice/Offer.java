/*
 * Represents an offer that carries exactly the properties of OfferInfo and adds none of its own.
 * The OfferInfo constructor does all the parsing, and every serializer callback passes straight to
 * the superclass with the same index.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class Offer extends OfferInfo implements KvmSerializable, Serializable
{
	
	public Offer()
    {
		super();
    }
	
	/**
	 * The superclass receives paramSoap before the null check. A non-null value that is not a
	 * SoapObject makes the cast throw ClassCastException.
	 */
	Offer(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
	{
		super(paramSoap, envelope);
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
    }

    @Override
    public Object getProperty(int propNdx)
    {
        int globalProperties = super.getPropertyCount();
        
        return super.getProperty(propNdx);
    }

    /**
     * Adds zero own properties, so the count matches OfferInfo.
     */
    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount() + 0;
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {   
    }

    @SuppressWarnings("unchecked")
	@Override
    public void getPropertyInfo(int propNdx, java.util.Hashtable arg1, PropertyInfo propInfo)
    {
        int globalProperties = super.getPropertyCount();
        
        super.getPropertyInfo(propNdx, arg1, propInfo);
       
    }

}
