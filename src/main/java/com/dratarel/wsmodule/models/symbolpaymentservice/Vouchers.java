/*
 * Holds a list of GiftCertificate values read from a SOAP reply, and exposes the same list through
 * KvmSerializable so it can be written as a repeated voucher element.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.GiftCertificate;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Vouchers extends Vector<GiftCertificate> implements KvmSerializable
{
	public Vouchers()
	{
	}

	/**
	 * A null collection leaves the list empty; each child that is an AttributeContainer is
	 * converted to a GiftCertificate by the envelope, and any other child, including null, is
	 * skipped.
	 */
	public Vouchers(Object objectCollection, ExtendedSoapSerializationEnvelope envelope)
	{
		if (objectCollection == null)
			return;
		SoapObject soapVectorCollection = (SoapObject) objectCollection;
		int soapVectorCollectionCount = soapVectorCollection.getPropertyCount();
		for (int i = 0; i < soapVectorCollectionCount; ++i)
		{
			Object resultPropertyVector = soapVectorCollection.getProperty(i);
			if (resultPropertyVector != null && resultPropertyVector instanceof AttributeContainer)
			{
				add((GiftCertificate) envelope.get((AttributeContainer) soapVectorCollection.getProperty(i),
                        GiftCertificate.class));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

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

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Every index gets the same name and type, so each element is written as voucher.
		info.name = "voucher";
		info.type = GiftCertificate.class;
        info.namespace = "";
	}
}
