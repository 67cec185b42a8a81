/*
 * Holds the amount, tip and sum values with their list of vouchers as read from a SOAP reply, and
 * writes the same four values back through KvmSerializable. The reading constructor fills each
 * field only when its element is present. getProperty, getPropertyInfo and getPropertyCount must
 * agree on the index order: 0 amount, 1 tip, 2 sum, 3 vouchers.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class VouchersInfo extends AttributeContainer implements KvmSerializable, Serializable
{
	public Vouchers vouchers;
	public BigDecimal amount;
	public BigDecimal tip;
	public BigDecimal sum;

	public VouchersInfo()
	{

	}

	public VouchersInfo(Object object, ExtendedSoapSerializationEnvelope envelope)
	{
		if (object == null)
			return;
		// The object must be a SoapObject, or this cast throws ClassCastException.
		SoapObject objectObj = (SoapObject) (AttributeContainer) object;

		if (objectObj.hasProperty("amount"))
		{
			Object resultProperty = objectObj.getProperty("amount");
			if (resultProperty != null && resultProperty.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive result = (SoapPrimitive) resultProperty;
				if (result.toString() != null)
				{
					// BigDecimal keeps the text's scale, so 7.50 becomes 7.50 with scale 2; text
					// that is not a number throws NumberFormatException.
					amount = new BigDecimal(result.toString());
				}
			}
			else if (resultProperty != null && resultProperty instanceof BigDecimal)
			{
				// A value already deserialized as a BigDecimal is used as is; a missing element or
				// any other type leaves amount null, and tip and sum below follow the same rules.
				amount = (BigDecimal) resultProperty;
			}
		}
		if (objectObj.hasProperty("tip"))
		{
			Object resultProperty = objectObj.getProperty("tip");
			if (resultProperty != null && resultProperty.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive result = (SoapPrimitive) resultProperty;
				if (result.toString() != null)
				{
					tip = new BigDecimal(result.toString());
				}
			}
			else if (resultProperty != null && resultProperty instanceof BigDecimal)
			{
				tip = (BigDecimal) resultProperty;
			}
		}
		if (objectObj.hasProperty("sum"))
		{
			Object resultProperty = objectObj.getProperty("sum");
			if (resultProperty != null && resultProperty.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive result = (SoapPrimitive) resultProperty;
				if (result.toString() != null)
				{
					sum = new BigDecimal(result.toString());
				}
			}
			else if (resultProperty != null && resultProperty instanceof BigDecimal)
			{
				sum = (BigDecimal) resultProperty;
			}
		}
		if (objectObj.hasProperty("vouchers"))
		{
			Object resultPropertyVector = objectObj.getProperty("vouchers");
			// A vouchers element that is present but null still gives an empty Vouchers list,
			// while an absent element leaves vouchers null.
			vouchers = new Vouchers(resultPropertyVector, envelope);
		}
	}

	@Override
    public Object getProperty(int index)
	{
		if (index == 0)
		{
			// Amounts go out as text, as in the request parameters, and a null amount becomes
			// NullSkip; any index outside 0 to 3 returns null.
			return amount != null ? amount.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 1)
		{
			return tip != null ? tip.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 2)
		{
			return sum != null ? sum.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 3)
		{
			return vouchers;
		}
		return null;
	}

	@Override
    public void setProperty(int index, Object value)
	{
	}

	@Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount";
            info.namespace = "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "tip";
            info.namespace = "";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "sum";
            info.namespace = "";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "vouchers";
            info.namespace = "";
		}
	}

	@Override
    public int getPropertyCount()
	{
		return 4;
	}
}
