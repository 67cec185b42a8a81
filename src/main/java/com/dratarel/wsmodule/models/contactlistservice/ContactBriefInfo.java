/*
 * Holds a short contact summary of four fields and converts it to and from a SoapObject. The
 * parsing constructor reads each named property and accepts either a text SoapPrimitive or a value
 * already of the field's type. getProperty, getPropertyInfo and getPropertyCount describe the same
 * four slots in one shared index order for serialization. Unlike Contact, the id here is a plain
 * Integer parsed from text.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Represents a subset of `Contact` fields
 *
 */
public class ContactBriefInfo extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Slot 0; slots 1 to 3 follow in declaration order.
	 */
	public Integer id;
	public String familyName;
	public String givenName;
	public String org;

	public ContactBriefInfo() {
		super();
	}
	
	/**
	 * Initializes contact brief info object from SoapObject
	 * @param _data soap object
	 */
	public ContactBriefInfo(Object _data, ExtendedSoapSerializationEnvelope _envelope) {
		
		// A null input leaves all four fields null.
		if (_data == null) {
			return;
		}
		
		// A non-null input that is not a SoapObject fails here with ClassCastException.
		SoapObject data = (SoapObject)_data;

		if (data.hasProperty("id")) {
			Object obj = data.getProperty("id");
			// The class must be exactly SoapPrimitive; otherwise only a value already of the
			// field's type is taken, and anything else leaves the field null.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.id = Integer.parseInt(j.toString());
			} else if (obj!=null && obj instanceof Integer){
				this.id = (Integer)obj;
			}
		}

		if (data.hasProperty("familyName")) {
			Object obj = data.getProperty("familyName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.familyName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.familyName = (String)obj;
			}
		}

		if (data.hasProperty("givenName")) {
			Object obj = data.getProperty("givenName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.givenName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.givenName = (String)obj;
			}
		}

		if (data.hasProperty("org")) {
			Object obj = data.getProperty("org");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.org = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.org = (String)obj;
			}
		}
	}

	public Object getProperty(int index)
	{
		if (index==0)
		{
			Object _value = this.id;
			// A null field is returned as the SoapPrimitive.NullSkip marker; only an index outside
			// 0 to 3 reaches the null at the end.
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==1)
		{
			Object _value = this.familyName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==2)
		{
			Object _value = this.givenName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==3)
		{
			Object _value = this.org;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		return null;
	}

	public void setProperty(int index, Object value)
	{

	}

	public int getPropertyCount()
	{
		// Must match the four index branches, 0 to 3, in getProperty and getPropertyInfo.
		return 4;
	}

	public void getPropertyInfo(int index, java.util.Hashtable properties, PropertyInfo info) 
	{


		// At most one branch matches; an index outside 0 to 3 leaves info unchanged.
		if (index	==0)
		{
			info.type= PropertyInfo.INTEGER_CLASS;
			info.name="id";
			info.namespace="";
		}

		if (index	==1)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="familyName";
			info.namespace="";
		}
		if (index	==2)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="givenName";
			info.namespace="";
		}
		if (index	==3)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="org";
			info.namespace="";
		}
	}

}
