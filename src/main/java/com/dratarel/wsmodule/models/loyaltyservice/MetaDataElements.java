/*
 * Keeps a Vector of MetaDataElement that the SOAP layer treats as a repeated element. The
 * package-private constructor converts each attribute-carrying child of a SoapObject through the
 * envelope, and the indexed methods expose the entries in list order.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class MetaDataElements extends Vector<MetaDataElement> implements KvmSerializable {

	public MetaDataElements() {}

	MetaDataElements(Object paramSoapObject, ExtendedSoapSerializationEnvelope exEnv)
	{
		if ( paramSoapObject == null ) 
		{
			return;
		}
		SoapObject s = ( SoapObject ) paramSoapObject;
		for ( int i = 0, rc = s.getPropertyCount(); i < rc; i++ ) 
		{
			Object j = s.getProperty(i);
			// Children that are null or are not AttributeContainer instances are skipped, so the
			// list can be shorter than the source's child count.
			if ( j!=null && j instanceof AttributeContainer) 
			{
				add((MetaDataElement) exEnv.get((AttributeContainer) s.getProperty(i), MetaDataElement.class) );
			}
		}
	}
	
	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException for any index outside 0 to size minus one.
	 */
	@Override
	public Object getProperty(int index)
	{
		return get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

	/**
	 * Every index gets the same name and type, so each entry is described as a "metaDataElement"
	 * element.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo arg2)
	{
		arg2.name = "metaDataElement"; 
		arg2.type = MetaDataElement.class;
		arg2.namespace= "";
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
