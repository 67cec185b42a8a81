/*
 * Holds the ReceiptTender items of a SOAP list, reading them from a response and exposing them by
 * index for serialization. The constructor turns each child element into a ReceiptTender through
 * the envelope, and getProperty and getPropertyCount map directly onto the Vector's contents.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * A custom collection of ReceiptTender objects
 *
 */
public class ReceiptTenders extends Vector<ReceiptTender> implements KvmSerializable {

    public ReceiptTenders() {
    }

    ReceiptTenders(Object wsResponce, ExtendedSoapSerializationEnvelope envelope) {
        if (wsResponce == null) {
            return;
        }

        SoapObject wsProperty = (SoapObject) wsResponce;
        int propCount = wsProperty.getPropertyCount();
        for (int i = 0; i < propCount; i++) {
        	// Children that are null or not an AttributeContainer, such as plain text primitives,
        	// are skipped, so the list may hold fewer items than the response has properties.
        	if(wsProperty.getProperty(i) == null ||  !(wsProperty.getProperty(i) instanceof AttributeContainer)){
                continue;
            }
        	this.add((ReceiptTender)envelope.get((AttributeContainer)wsProperty.getProperty(i), ReceiptTender.class));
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
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Every index gets the same name and type, so each item is written as its own
        // receiptTenders element.
        info.name = "receiptTenders";
        info.type = ReceiptTender.class;
        info.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
