/*
 * Holds a list of RetailerShop objects as a KvmSerializable vector. The SOAP constructor walks
 * every child of the SoapObject, skips any child that is not an AttributeContainer, and converts
 * each remaining child through the envelope's get. On output, every element is written as
 * retailerShop.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RetailerShops extends Vector<RetailerShop> implements KvmSerializable {
	

	public RetailerShops() {
	}

	RetailerShops(Object soapObject, ExtendedSoapSerializationEnvelope e) {
		if (soapObject == null)
			return;
		SoapObject so = (SoapObject) soapObject;
		int size = so.getPropertyCount();
		for (int i = 0; i < size; ++i) {
			Object property = so.getProperty(i);
			if (property != null && property instanceof AttributeContainer) {
				add((RetailerShop) e.get(
								(AttributeContainer) so.getProperty(i),
								RetailerShop.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The index must be below size(); Vector.get throws ArrayIndexOutOfBoundsException
		// otherwise.
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "retailerShop";
		info.type = RetailerShop.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		// noop
	}

}
