/*
 * Collects Receipt items from a SOAP list response and writes them back out: each child container
 * is converted through the envelope, and serialization indexes straight into the Vector.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ReceiptsList extends Vector<Receipt> implements KvmSerializable{
	
	public ReceiptsList() {
    }
	
    ReceiptsList(Object wsResponce, ExtendedSoapSerializationEnvelope envelope) {
        if (wsResponce == null) {
            return;
        }

        SoapObject wsProperty = (SoapObject) wsResponce;
        int propCount = wsProperty.getPropertyCount();
        for (int i = 0; i < propCount; i++) {
        	// Null and non-container children are dropped, which keeps the Vector's indexes dense
        	// from 0 to size() - 1, as getProperty relies on.
        	if(wsProperty.getProperty(i) == null ||  !(wsProperty.getProperty(i) instanceof AttributeContainer)){
                continue;
            }
        	this.add((Receipt)envelope.get((AttributeContainer)wsProperty.getProperty(i), Receipt.class));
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
        // Every item is written under the element name receipts, with one shared PropertyInfo for
        // all indexes.
        info.name = "receipts";
        info.type = ReceiptsList.class;
        info.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
