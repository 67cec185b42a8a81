/*
 * Carries the number of days until full payment verification as a nullable Integer. The
 * package-private constructor reads it from a parsed SoapObject, and ksoap2 sees it as integer
 * property 0.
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

public class DPZBankAccountClientData extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * The field is boxed, so it stays null when the property is absent rather than reading as 0.
	 */
	private Integer daysUntilFullPaymentVerification;

	public Integer getDaysUntilFullPaymentVerification()
	{
		return daysUntilFullPaymentVerification;
	}

	public void setDaysUntilFullPaymentVerification(Integer daysUntilFullPaymentVerification)
	{
		this.daysUntilFullPaymentVerification = daysUntilFullPaymentVerification;
	}

	public DPZBankAccountClientData()
	{
	}

	DPZBankAccountClientData(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("daysUntilFullPaymentVerification"))
		{
			Object obj = soapObject.getProperty("daysUntilFullPaymentVerification");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// The text is parsed with Integer.parseInt, so "14" becomes 14. Text that is not a
				// decimal integer, such as "14.0" or "abc", throws NumberFormatException out of
				// the constructor.
				if (j.toString() != null)
					this.daysUntilFullPaymentVerification = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof Integer)
			{
				// The fallback accepts only a value that is already an Integer, so other numeric
				// types leave the field null.
				this.daysUntilFullPaymentVerification = (Integer) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
		{
			return this.daysUntilFullPaymentVerification;
		}

		return null;
	}

	@Override
	public int getPropertyCount()
	{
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
			// Declared as an integer type, matching the Integer that getProperty returns for index
			// 0.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "daysUntilFullPaymentVerification";
			info.namespace = "";
		}
	}
}
