/*
 * Turns a SOAP list of receipt lines into a Vector of FormattedReceiptItem and exposes it back to
 * ksoap2 as an indexed property list. The constructor converts child elements one by one through
 * the envelope. For writing, the count and each property come straight from the Vector, so index i
 * is the i-th item added.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class FormattedReceiptItems
extends Vector<FormattedReceiptItem>
implements KvmSerializable {

	public FormattedReceiptItems() {}

	/* constructor */
	FormattedReceiptItems(Object paramSource, ExtendedSoapSerializationEnvelope paramSoapEnvelope) {
    
		if (paramSource == null) {
			return;
		}
    
		SoapObject inObj = (SoapObject) paramSource;
    
		int size = inObj.getPropertyCount();
		// Children that are not AttributeContainer instances, such as plain primitive text, are
		// skipped, so the list can end up shorter than the source's property count.
		for (int i0 = 0; i0 < size; i0++) {
			Object tempObj = inObj.getProperty(i0);
			if (tempObj != null && tempObj instanceof AttributeContainer) {
				this.add((FormattedReceiptItem) paramSoapEnvelope.get((AttributeContainer) ((SoapObject)paramSource).getProperty(i0) ,FormattedReceiptItem.class));
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		return this.get(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		propertyInfo.name = "lineItems";
		propertyInfo.type = FormattedReceiptItem.class;
		propertyInfo.namespace = "";
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setProperty(int arg0, Object arg1) {
  }

}
