/*
 * Carries one integer retailer POS transaction id between a SOAP element and Java, in the same
 * single-field shape as the receipt identifier: parse in the constructor, expose one integer
 * property when writing.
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

public class RetailerPOSTransactionIdentifier extends AttributeContainer implements KvmSerializable, Serializable {
	
	private Integer retailerPOSTransactionId;
		public Integer getRetailerPOSTransactionId() {
		    return retailerPOSTransactionId;
		}
		public void setRetailerPOSTransactionId(Integer value) {
			this.retailerPOSTransactionId = value;
		}
	
	public RetailerPOSTransactionIdentifier() {}
	public RetailerPOSTransactionIdentifier(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
        if (wsResponse == null) {
            return;
        }
    
        SoapObject wsProperty = (SoapObject) wsResponse;

        if (wsProperty.hasProperty("retailerPOSTransactionId")) {
            Object obj = wsProperty.getProperty("retailerPOSTransactionId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // The text must fit an int: "2147483648", one past Integer.MAX_VALUE, or any
                // non-numeric text throws NumberFormatException out of the constructor.
                if (j.toString() != null)
                    this.retailerPOSTransactionId = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Integer) {
                // A value the envelope already converted to Integer is taken as is.
                this.retailerPOSTransactionId = (Integer) obj;
            }
        }
    }

	@Override
	public Object getProperty(int index) {
		// Every index returns the same id, null when unset; getPropertyCount of 1 limits requests
		// to index 0.
		return retailerPOSTransactionId;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // The name here agrees with the element read in the constructor, since both sides use
        // retailerPOSTransactionId.
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "retailerPOSTransactionId";
        info.namespace = "";
		
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}

}
