/*
 * Maps a SOAP image element with two integer children, id and imageId, onto public fields and
 * back. The constructor parses both children from a SoapObject. getProperty and getPropertyInfo
 * report them by index, 0 for id and 1 for imageId, and getPropertyCount is fixed at 2 to match.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SymbolImage extends AttributeContainer implements KvmSerializable, Serializable {

	// Both fields start at 0, so a missing child or a null obj yields 0 rather than null.
	public Integer id = 0;
	public Integer imageId = 0;

	public SymbolImage() {
	}

	public SymbolImage(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		if (soapObject.hasProperty("id")) {
			Object property = soapObject.getProperty("id");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				// Integer.parseInt throws NumberFormatException on text such as "" or "12.0", and
				// that aborts the whole constructor. A value that is already an Integer is taken
				// as is.
				id = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Integer) {
				id = (Integer) property;
			}
		}
		if (soapObject.hasProperty("imageId")) {
			Object property = soapObject.getProperty("imageId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				imageId = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Integer) {
				imageId = (Integer) property;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return id;
		}
		if (index == 1) {
			return imageId;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageId";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
