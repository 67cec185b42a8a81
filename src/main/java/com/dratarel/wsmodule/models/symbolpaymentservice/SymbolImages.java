/*
 * Holds a list of SymbolImage objects parsed from a SOAP array element, and exposes the list
 * entries themselves as the properties to serialize.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SymbolImages extends Vector<SymbolImage> implements KvmSerializable {

	public SymbolImages() {
	}

	public SymbolImages(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		int num = soapObject.getPropertyCount();
		// Children are walked by position, and only AttributeContainer instances are converted
		// through envelope.get and appended. Any other children are dropped, and the list keeps
		// the element's child order.
		for (int i = 0; i < num; i++) {
			Object property = soapObject.getProperty(i);
			if (property != null && property instanceof AttributeContainer) {
				this.add((SymbolImage) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						SymbolImage.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		// Every item is described the same way, named "symbol", whatever its index.
		info.name = "symbol";
		info.type = SymbolImage.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
