/*
 * Holds a named capability with a description and a visibility flag, and moves it through SOAP and
 * Android parcels. The package-private constructor reads each present property from a SoapObject,
 * taking either a SoapPrimitive's text or a value that is already typed. For sending, getProperty
 * and getPropertyInfo expose the same three fields at indices 0 to 2. Writing to the Parcel and
 * the Parcel constructor both use the field order name, description, visible.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Capability extends AttributeContainer implements KvmSerializable, Serializable, Parcelable
{
	public Capability() { }
	
	private String name;
	private String description;
	/**
	 * Boxed, so an absent value stays null rather than false.
	 */
	private Boolean visible;
	
	
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	public Boolean isVisible() {
		return visible;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	/**
	 * Throws ClassCastException if obj is not a SoapObject; any missing property leaves its field
	 * null.
	 */
	Capability(Object obj, ExtendedSoapSerializationEnvelope __envelope) 
	{
		if(obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("name"))
		{
			Object j =soapObject.getProperty("name");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.name = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.name = (String)j;
			}
		}
		if (soapObject.hasProperty("description"))
		{
			Object j =soapObject.getProperty("description");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.description = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.description = (String)j;
			}
		}
		if (soapObject.hasProperty("visible"))
		{
			Object j =soapObject.getProperty("visible");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				// Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes"
				// gives false.
				this.visible = Boolean.valueOf(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof java.lang.Boolean){
				this.visible = (Boolean)j;
			}
		}
	}
	
	
	/**
	 * name and visible are returned even when null, while a null description becomes
	 * SoapPrimitive.NullSkip; any index beyond 2 returns null.
	 */
	@Override
	public Object getProperty(int index) 
	{
		if (index == 0)
		{
			return name;
		}
		if (index == 1)
		{
			return description !=null ? description : SoapPrimitive.NullSkip;
		}
		if (index == 2)
		{
			return visible;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) 
	{
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace= "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace= "";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "visible";
			info.namespace= "";
		}
	}

	/**
	 * Ignores writes; fields change only through the setters, the parsing constructor or the
	 * Parcel constructor.
	 */
	@Override
	public void setProperty(int index, Object arg1) 
	{
		
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.description);
		// writeValue keeps a null visible as null, and readValue in the Parcel constructor
		// restores it as null.
		dest.writeValue(this.visible);
	}

	public static final Creator<Capability> CREATOR = new Creator<Capability>() {
		@Override
		public Capability createFromParcel(Parcel source) {
			return new Capability(source);
		}

		@Override
		public Capability[] newArray(int size) {
			return new Capability[size];
		}
	};

	/**
	 * Reads in the same order that writeToParcel wrote; changing one order without the other
	 * shifts the fields.
	 */
	protected Capability(Parcel in) {
		this.name = in.readString();
		this.description = in.readString();
		this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

}
