/*
 * Holds friend settings as read back from the service, extending the parent's properties with one
 * gender value. The constructor first lets the parent read its fields, then reads gender from the
 * same SOAP object. For writing, gender takes the first index after the parent's properties: with
 * a parent count of N, gender is index N and the total is N+1.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Gender;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class OutputFriendSettings extends AbstractJAXBFriendSettings implements KvmSerializable, Serializable
{
	public Gender gender;

	public Gender getGender()
	{
		return gender;
	}

	public void setGender( Gender gender)
	{
		this.gender=gender;
	}

	public OutputFriendSettings() {}
	public OutputFriendSettings(Object object, ExtendedSoapSerializationEnvelope envelope)
	{
		super(object, envelope);
		if(object == null)
			return;
		SoapObject soapObject = (SoapObject)object;
        if (soapObject.hasProperty("gender"))
        {
            Object obj = soapObject.getProperty("gender");
            // A text primitive is converted by name through Gender.fromString, and an object the
            // envelope already mapped to Gender is kept as is; anything else leaves gender null.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null)
                    this.gender = Gender.fromString(primitive.toString());
            }
            else if (obj!= null && obj instanceof Gender){
                this.gender = (Gender) obj;
            }
        }
	}

	@Override
	public Object getProperty(int index)
	{
		// A null gender is returned as the NullSkip marker rather than null; other indices go to
		// the parent.
		if(index ==0 +super.getPropertyCount() )
			return this.gender!=null?this.gender.toString():SoapPrimitive.NullSkip ;

		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount()
	{
		return 1 +super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Sets the metadata for the gender index, then still hands every call, this index
		// included, on to the parent.
		if(index ==0+super.getPropertyCount())
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "gender";
			info.namespace="";
		}

		super.getPropertyInfo( index,  properties,  info);
	}

	/**
	 * Incoming values are discarded, so gender is set only by the constructor or setGender.
	 */
	@Override
	public void setProperty(int index, Object value) {}
}
