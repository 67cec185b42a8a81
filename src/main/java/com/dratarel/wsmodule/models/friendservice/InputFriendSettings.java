/*
 * Supplies the request body for saving friend settings. It adds no fields of its own, so reading
 * from a SOAP object, the property count, property values and property metadata all pass straight
 * to the parent class. Property writes are ignored.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class InputFriendSettings extends AbstractJAXBFriendSettings implements KvmSerializable, Serializable
{
	public InputFriendSettings() {}
	public InputFriendSettings(Object object, ExtendedSoapSerializationEnvelope envelope)
	{
		super(object,envelope);
		if(object == null)
			return;
		SoapObject soapObject = (SoapObject)object;
	}

	@Override
	public Object getProperty(int index)
	{
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount()
	{
		// Zero own properties, so the count equals the parent's; a field added here must raise
		// this number and use indices starting at the parent's count.
		return 0 +super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		super.getPropertyInfo( index,  properties,  info);
	}

	@Override
	public void setProperty(int index, Object value) {}
}
