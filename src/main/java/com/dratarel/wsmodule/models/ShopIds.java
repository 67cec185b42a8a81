/*
 * Holds shop ids as Integers, decoded and encoded the same way as RetailerShopIds except that each
 * element is named shopId.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class ShopIds extends Vector<Integer> implements KvmSerializable {

	public ShopIds() {
	}

	/**
	 * Only non-null AttributeContainer children count. Each one's text is parsed as a decimal
	 * integer, so "5" adds 5, and a non-numeric text throws NumberFormatException from the
	 * constructor.
	 */
	public ShopIds(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;

		int i, count;
		SoapObject so = (SoapObject) soapObject;
		count = ((SoapObject) soapObject).getPropertyCount();
		for (i = 0; i < count; i++) {
			Object obj = so.getProperty(i);
			if (obj != null && (obj instanceof AttributeContainer)) {
				this.add(Integer.parseInt(((SoapObject) soapObject).getProperty(i).toString()));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "shopId";
		info.type = Integer.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
