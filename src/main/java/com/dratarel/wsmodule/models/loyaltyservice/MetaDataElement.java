/*
 * Holds a key, a value and a visibility flag. The public constructor fills them from the "key",
 * "value" and "visible" children of a SoapObject, and the indexed KvmSerializable methods expose
 * them again in that same order. A child that is absent, or of another type, leaves its field
 * null. MetaDataElements collects objects of this type into a list.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MetaDataElement extends AttributeContainer implements KvmSerializable, Serializable
{
	private String key;
	private String value;
	/**
	 * The flag is boxed, so null tells an absent flag apart from false.
	 */
	private Boolean visible;

	public String getKey() { return this.key; }

	public void setKey( String value ) { this.key = value; }

	public String getValue() { return this.value; }

	public void setValue( String value ) { this.value = value; }

	public Boolean isVisible() { return this.visible; }

	public void setVisible( Boolean value ) { this.visible = value; }

	public MetaDataElement() { }

	/**
	 * A null source returns at once and leaves key, value and visible null. A source that is not a
	 * SoapObject makes the cast throw ClassCastException.
	 */
	public MetaDataElement( Object paramSoapObject, ExtendedSoapSerializationEnvelope exEnv )
	{
		if ( paramSoapObject == null ) 
		{
			return;
		}
		SoapObject obj = ( SoapObject ) paramSoapObject;		
		if ( obj.hasProperty( "key" ) ) 
		{
			Object obj1 = obj.getProperty("key");
			// The class comparison is exact, so only a plain SoapPrimitive has its text read here.
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// The text is kept exactly as received, with no trimming or conversion.
					this.key = j.toString();
				}
			}
			else if (obj1 != null && obj1 instanceof String)
			{
				this.key = (String) obj1;
			}
		}
		if ( obj.hasProperty( "value" ) ) 
		{
			Object obj1 = obj.getProperty("value");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.value = j.toString();
				}
			}
			else if (obj1 != null && obj1 instanceof String)
			{
				this.value = (String) obj1;
			}
		}
		if ( obj.hasProperty( "visible" ) ) 
		{
			Object obj1 = obj.getProperty("visible");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// Only "true", in any letter case, gives true; any other text gives false.
					this.visible = Boolean.valueOf(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Boolean)
			{
				this.visible = (Boolean) obj1;
			}
		}
	}

	/**
	 * Index 0 returns key, 1 returns value and 2 returns visible, and any other index returns
	 * null. This order must match getPropertyInfo and the count of 3.
	 */
	@Override
	public Object getProperty(int arg0)
	{
		if ( arg0 == 0 ) return this.key;

		if ( arg0 == 1 ) return this.value;

		if ( arg0 == 2 ) return this.visible;

		return null;
	}

	/**
	 * Only indices 0 to 2 write to the PropertyInfo, and the Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
	{
		if ( arg0 == 0 )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "key";
			arg2.namespace = "";
		}

		if ( arg0 == 1 )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "value";
			arg2.namespace = "";
		}

		if ( arg0 == 2 )
		{
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "visible";
			arg2.namespace = "";
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
