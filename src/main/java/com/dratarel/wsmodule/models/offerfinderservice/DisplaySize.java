/*
 * Width and height pair read from a SoapObject and written as two Integer KvmSerializable
 * properties, width at index 0 and height at index 1. The package-private constructor accepts each
 * value either as a SoapPrimitive, parsed with Integer.parseInt, or as an Integer already.
 * getProperty, getPropertyInfo and getPropertyCount must keep that same index order.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class DisplaySize extends AttributeContainer implements KvmSerializable, Serializable {
	private Integer width;
	private Integer height;

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public DisplaySize() {
	}

	/**
	 * A null result leaves both sizes null; a missing property, or one of another type, leaves
	 * just that dimension null.
	 */
	DisplaySize(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("width")) {
			Object prop = inputObject.getProperty("width");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Non-numeric text, for example "100px", throws NumberFormatException and aborts
				// the whole constructor, including the height step.
				this.width = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.width = (Integer) prop;
			}
		}

		if (inputObject.hasProperty("height")) {
			Object prop = inputObject.getProperty("height");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.height = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.height = (Integer) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Unset sizes are returned as SoapPrimitive.NullSkip; indexes other than 0 and 1
				// give null.
				return width == null ? SoapPrimitive.NullSkip : width;
			case 1:
				return height == null ? SoapPrimitive.NullSkip : height;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "width";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "height";
				info.namespace = "";
				break;
		}
	}
}
