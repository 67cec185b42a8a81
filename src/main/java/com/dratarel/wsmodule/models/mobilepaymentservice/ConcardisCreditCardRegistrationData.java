/*
 * Holds card registration details (alias, brand, number, CVC, expiry date and customer name) and
 * converts them to and from SOAP. The package-private constructor copies each property out of a
 * parsed SoapObject, taking either the text of a SoapPrimitive or a value already of the field's
 * own type, and leaves absent properties null. On the way out, getProperty returns the six values
 * by index 0 to 5, and getPropertyInfo gives each index its wire name and type. Both switch
 * statements and getPropertyCount must list the same six entries in the same order.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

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

public class ConcardisCreditCardRegistrationData extends AttributeContainer implements KvmSerializable, Serializable
{
	private String alias;
	private String cardBrand;
	private String cardNumber;
	private String cvc;
	/**
	 * This is the only field that is not a string. It is converted to and from text through Helper
	 * on each side of the wire.
	 */
	private Date expiryDate;
	private String customerName;

	public String getAlias()
	{
		return alias;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public String getCardBrand()
	{
		return cardBrand;
	}

	public void setCardBrand(String cardBrand)
	{
		this.cardBrand = cardBrand;
	}

	public String getCardNumber()
	{
		return cardNumber;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public String getCvc()
	{
		return cvc;
	}

	public void setCvc(String cvcString)
	{
		this.cvc = cvcString;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public ConcardisCreditCardRegistrationData()
	{
	}

	/**
	 * Expects from to be a SoapObject or null, and any other type fails the cast. A null source
	 * returns at once and leaves every field null.
	 */
	ConcardisCreditCardRegistrationData(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("alias"))
		{
			Object obj = soapObject.getProperty("alias");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.alias = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.alias = (String) obj;
			}
		}
		if (soapObject.hasProperty("cardBrand"))
		{
			Object obj = soapObject.getProperty("cardBrand");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.cardBrand = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.cardBrand = (String) obj;
			}
		}
		// The card number travels under the wire name cardNo, not cardNumber, and getPropertyInfo
		// index 2 uses the same name.
		if (soapObject.hasProperty("cardNo"))
		{
			Object obj = soapObject.getProperty("cardNo");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.cardNumber = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.cardNumber = (String) obj;
			}
		}
		if (soapObject.hasProperty("cvc"))
		{
			Object obj = soapObject.getProperty("cvc");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.cvc = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.cvc = (String) obj;
			}
		}
		// Unlike the string properties, the fallback branch here accepts a value that is already a
		// Date. SoapPrimitive text is handed to Helper.ConvertFromWebService for parsing.
		if (soapObject.hasProperty("expiryDate"))
		{
			Object obj = soapObject.getProperty("expiryDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.expiryDate = (Helper.ConvertFromWebService(j.toString()));
			}
			else if (obj != null && obj instanceof Date)
			{
				this.expiryDate = (Date) obj;
			}
		}
		if (soapObject.hasProperty("customerName"))
		{
			Object obj = soapObject.getProperty("customerName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.customerName = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.customerName = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		// Indices outside 0 to 5 return null.
		switch (index)
		{
		case 0:
			return this.alias;
		case 1:
			return this.cardBrand;
		case 2:
			return this.cardNumber;
		case 3:
			return this.cvc;
		case 4:
			// Passes the date to Helper.ConvertForWebService with the pattern yyyy-MM-dd, and
			// getPropertyInfo index 4 declares the result as a string.
			return Helper.ConvertForWebService(this.expiryDate, "yyyy-MM-dd");
		case 5:
			return this.customerName;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 6;
	}

	/**
	 * Ignored, because values are set by the parsing constructor or the setters.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		// Each case must name the same value that getProperty returns for that index. Otherwise
		// the serializer would write values under the wrong element names.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "alias";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardBrand";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardNo";
			info.namespace = "";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cvc";
			info.namespace = "";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expiryDate";
			info.namespace = "";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "customerName";
			info.namespace = "";
			break;
		default:
			break;
		}
	}
}
