/*
 * Extends the shared tender registration state with one more value, payId, placed at the first
 * index after the parent's properties. The constructor first lets the parent parse its own fields
 * from the same SoapObject, then reads payId. getPropertyCount adds one to the parent's count.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ConcardisCreditCardRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable,
		Serializable
{
	private String payId;

	public String getPayId()
	{
		return payId;
	}

	public void setPayId(String payId)
	{
		this.payId = payId;
	}

	public ConcardisCreditCardRegistrationState()
	{
	}

	ConcardisCreditCardRegistrationState(Object from, ExtendedSoapSerializationEnvelope env)
	{
		// The parent reads the same source first, so the null check below guards only this class's
		// own parsing.
		super(from, env);
		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("payId"))
		{
			Object obj = soapObject.getProperty("payId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.payId = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.payId = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		// payId's index equals the parent's property count. For example, if the parent reports 3
		// properties, payId is index 3.
		if (index == super.getPropertyCount() + 0)
			return this.payId;

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount() + 1;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		// Uses the same index rule as getProperty, then calls the parent's getPropertyInfo with
		// the same arguments.
		if (index == super.getPropertyCount() + 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "payId";
			info.namespace = "";
		}
		super.getPropertyInfo(index, arg1, info);
	}
}
