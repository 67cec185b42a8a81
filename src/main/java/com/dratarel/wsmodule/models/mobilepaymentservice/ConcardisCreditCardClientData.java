/*
 * Carries a single registration URL between the SOAP layer and callers. The package-private
 * constructor reads it from a parsed SoapObject, and the KvmSerializable methods expose it again
 * as property 0 for serialization.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ConcardisCreditCardClientData extends AttributeContainer implements KvmSerializable, Serializable
{
	String registrationUrl;

	public String getRegistrationUrl()
	{
		return registrationUrl;
	}

	public void setRegistrationUrl(String registrationUrl)
	{
		this.registrationUrl = registrationUrl;
	}

	public ConcardisCreditCardClientData()
	{
	}

	/**
	 * Expects from to be a SoapObject or null. A null source, a missing property or a null value
	 * leaves registrationUrl null.
	 */
	ConcardisCreditCardClientData(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		// The wire name is registrationURL, with a capital URL, unlike the field. getPropertyInfo
		// uses the same spelling, so reading and writing match.
		if (soapObject.hasProperty("registrationURL"))
		{
			Object obj = soapObject.getProperty("registrationURL");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.registrationUrl = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.registrationUrl = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
		{
			return this.registrationUrl;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	/**
	 * Ignored, because values are set through the parsing constructor or the setter.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{

	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "registrationURL";
			info.namespace = "";
		}
	}
}
