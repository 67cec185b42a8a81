/*
 * Holds the reply to a card confirmation: an HTML answer plus an optional error code and error
 * message. The package-private constructor copies each of the three values from a parsed
 * SoapObject. It accepts either a SoapPrimitive, taking its text, or a plain String, and leaves
 * any field null whose property is absent or of another type. For serialization, indices 0 to 2
 * map to htmlAnswer, errorCode and errorMessage in both getProperty and getPropertyInfo, and both
 * must stay in step with getPropertyCount.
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

public class ConcardisCreditCardConfirmationResponseData extends AttributeContainer implements KvmSerializable,
		Serializable
{

	private String htmlAnswer;
	private String errorCode;
	private String errorMessage;

	public String getHtmlAnswer()
	{
		return htmlAnswer;
	}

	public void setHtmlAnswer(String htmlAnswer)
	{
		this.htmlAnswer = htmlAnswer;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public ConcardisCreditCardConfirmationResponseData()
	{
	}

	ConcardisCreditCardConfirmationResponseData(Object from, ExtendedSoapSerializationEnvelope env)
	{

		if (from == null)
			return;

		SoapObject soapObject = (SoapObject) from;

		if (soapObject.hasProperty("htmlAnswer"))
		{
			Object obj = soapObject.getProperty("htmlAnswer");
			// The class check is exact. A subclass of SoapPrimitive is not read here, and since it
			// is not a String either, the field stays null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.htmlAnswer = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.htmlAnswer = (String) obj;
			}
		}
		if (soapObject.hasProperty("errorCode"))
		{
			Object obj = soapObject.getProperty("errorCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.errorCode = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.errorCode = (String) obj;
			}
		}
		if (soapObject.hasProperty("errorMessage"))
		{
			Object obj = soapObject.getProperty("errorMessage");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null)
					this.errorMessage = j.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				this.errorMessage = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		switch (index)
		{
		case 0:
			// htmlAnswer is returned as is even when null, unlike the two error fields below.
			return this.htmlAnswer;
		case 1:
			// A null error code is replaced by SoapPrimitive.NullSkip rather than returned as
			// null, and errorMessage at index 2 follows the same rule.
			return this.errorCode != null ? this.errorCode : SoapPrimitive.NullSkip;
		case 2:
			return this.errorMessage != null ? this.errorMessage : SoapPrimitive.NullSkip;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	/**
	 * Ignored, because values come in through the parsing constructor or the setters.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		// Each case must give the name of the value that getProperty returns for the same index.
		// Otherwise the values would be written under the wrong element names.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "htmlAnswer";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "errorCode";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "errorMessage";
			info.namespace = "";
			break;
		default:
			break;
		}
	}
}
