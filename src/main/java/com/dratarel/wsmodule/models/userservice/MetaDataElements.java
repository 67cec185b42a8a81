/*
 * Ordered list of MetaDataElement entries that ksoap2 reads and writes as a repeated child
 * element. The constructor converts each child that is an AttributeContainer through the envelope
 * and appends it in source order. For writing, the list is exposed by index with one shared
 * element description.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class MetaDataElements extends Vector<MetaDataElement> implements KvmSerializable
{
	public MetaDataElements() {}

	MetaDataElements(Object soap, ExtendedSoapSerializationEnvelope se)
	{
		if ( soap == null ) {
			return;
		}
		SoapObject soapObject = (SoapObject) soap;
		int length = soapObject.getPropertyCount();
		for (int i = 0; i < length; i++) {
			java.lang.Object element = soapObject.getProperty(i);
			// Children that are null or not AttributeContainer are skipped. With three children of
			// which one is a plain primitive, the list ends up with two entries.
			if ( element != null && element instanceof AttributeContainer ) {
				MetaDataElement element2 = (MetaDataElement) se.get((AttributeContainer) soapObject.getProperty(i), MetaDataElement.class);
				add(element2);
			}
		}
	}

	@Override
	public java.lang.Object getProperty(int index)
	{
		// This delegates to Vector.get, so an index outside 0..size()-1 throws
		// ArrayIndexOutOfBoundsException.
		return get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashTable, PropertyInfo info)
	{ 
		// Every index gets the same name and type, because all entries are MetaDataElement.
		info.name = "metaDataElement"; 
		info.type = MetaDataElement.class;
		info.namespace = "";  
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}
}
