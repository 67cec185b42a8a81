/*
 * Maps a SOAP shop-info element onto three public fields and turns them back into indexed
 * properties. The constructor reads the shop, tipAccepted and posName children from a parsed
 * SoapObject. getPropertyCount, getProperty and getPropertyInfo expose the same three values by
 * index: 0 is shop, 1 is tipAccepted and 2 is posName. getProperty and getPropertyInfo must keep
 * this order in step, and getPropertyCount must equal the number of indices they handle.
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
public class ShopInfo extends AttributeContainer implements KvmSerializable, Serializable {

	public SymbolPaymentRetailerShop shop;
	public Boolean tipAccepted;
	public String posName;

	public ShopInfo() {
	}

	// A null obj leaves every field null, and any other value must be a SoapObject or the cast
	// throws ClassCastException. A child that is absent, or of an unexpected type, also leaves its
	// field null.
	public ShopInfo(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		if (soapObject.hasProperty("shop")) {
			shop = (SymbolPaymentRetailerShop) envelope.get(soapObject.getProperty("shop"),
					SymbolPaymentRetailerShop.class);
		}
		if (soapObject.hasProperty("tipAccepted")) {
			Object property = soapObject.getProperty("tipAccepted");
			// Boolean.valueOf is true only for text equal to "true" ignoring case, so "TRUE" gives
			// true but "1" gives false.
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				tipAccepted = Boolean
						.valueOf(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof java.lang.Boolean) {
				tipAccepted = (Boolean) property;
			}
		}
		if (soapObject.hasProperty("posName")) {
			Object property = soapObject.getProperty("posName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)
					&& ((SoapPrimitive) property).toString() != null) {
				posName = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof java.lang.String) {
				posName = (String) property;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return shop;
		}
		if (index == 1) {
			return tipAccepted;
		}
		if (index == 2) {
			return posName;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		if (index == 0) {
			info.type = SymbolPaymentRetailerShop.class;
			info.name = "shop";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "tipAccepted";
			info.namespace = "";
		}
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "posName";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
