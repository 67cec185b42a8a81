/*
 * Adds an expiration date-time to the tender registration state type it extends. It reads the
 * value from a parsed SoapObject and exposes it as property 0.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class DPZBankAccountAdditionalData extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable,
		Serializable
{

	private Date expirationDateTime;

	public Date getExpirationDateTime()
	{
		return expirationDateTime;
	}

	public void setExpirationDateTime(Date expirationDateTime)
	{
		this.expirationDateTime = expirationDateTime;
	}

	public DPZBankAccountAdditionalData()
	{
	}

	/**
	 * There is no explicit super call here, so the parent's no-argument constructor runs without
	 * from, and only expirationDateTime is parsed.
	 */
	DPZBankAccountAdditionalData(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("expirationDateTime"))
		{
			Object obj = soapObject.getProperty("expirationDateTime");
			// SoapPrimitive text is parsed by Helper.ConvertFromWebService. A value that is
			// already a Date is taken as is, and anything else leaves the field null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.expirationDateTime = Helper.ConvertFromWebService(j.toString());
			}
			else if (obj != null && obj instanceof Date)
			{
				this.expirationDateTime = (Date) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
		{
			return this.expirationDateTime;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Reports one property, the expiration date at index 0, and getProperty and
		// getPropertyInfo answer for that index only.
		return 1;
	}

	/**
	 * Ignored, because the value is set by the parsing constructor or the setter.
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
			info.name = "expirationDateTime";
			info.namespace = "";
		}
	}

}
