/*
 * Wraps a single integer receipt id for SOAP exchange: the constructor reads it from a receiptId
 * element, and the serialization methods expose it as one integer property.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptIdentifier extends AttributeContainer implements KvmSerializable, Serializable {
	
	private Integer receiptId;
		public Integer getReceiptId() {
		    return receiptId;
		}
		public void setReceiptId(Integer value) {
			this.receiptId = value;
		}
		
	public ReceiptIdentifier() {}
	public ReceiptIdentifier(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
	    if (wsResponse == null) {
	        return;
	    }
	
	    SoapObject wsProperty = (SoapObject) wsResponse;
	
	    if (wsProperty.hasProperty("receiptId")) {
	        Object obj = wsProperty.getProperty("receiptId");
	        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
	            SoapPrimitive j = (SoapPrimitive) obj;
	            // Text such as "42" parses to 42; non-numeric text throws NumberFormatException
	            // from Integer.parseInt.
	            if (j.toString() != null)
	                this.receiptId = Integer.parseInt(j.toString());
	        } else if (obj != null && obj instanceof Integer) {
	            this.receiptId = (Integer) obj;
	        }
	    }
	}
	
	@Override
	public Object getProperty(int index) {
		// The index is not consulted; with a property count of 1 only index 0 is asked for. An
		// unset id is returned as null, not NullSkip.
		return receiptId;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Declared as an integer, matching the Integer returned by getProperty.
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "receiptId";
        info.namespace = "";
		
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}

}
