/*
 * Builds the request for a shopping cancel token from a receipt identifier and a retailer POS
 * transaction identifier, either or both of which may be set. When reading, each nested element is
 * handed to the envelope, which returns the matching identifier object; when writing, the two
 * identifiers are exposed as nested objects at indexes 0 and 1.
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

public class ShoppingCancelTokenRequest extends AttributeContainer implements KvmSerializable, Serializable {

	
	private ReceiptIdentifier receiptIdentifier;
		public ReceiptIdentifier getReceiptIdentifier() {
			return receiptIdentifier;
		}
		public void setReceiptIdentifier(ReceiptIdentifier receiptIdentifier) {
			this.receiptIdentifier = receiptIdentifier;
		}
	
	private RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier;
		public RetailerPOSTransactionIdentifier getRetailerPOSTransactionIdentifier() {
			return retailerPOSTransactionIdentifier;
		}
		public void setRetailerPOSTransactionIdentifier(
				RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier) {
			this.retailerPOSTransactionIdentifier = retailerPOSTransactionIdentifier;
		}
	
	public ShoppingCancelTokenRequest(){}
	public ShoppingCancelTokenRequest(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
	    if (wsResponse == null) {
	        return;
	    }
	    
	    SoapObject wsProperty = (SoapObject) wsResponse;
	    if(wsProperty.hasProperty("receiptIdentifier") ){
	        // The element found under receiptIdentifier is passed to envelope.get with the target
	        // class and the result cast to ReceiptIdentifier; an absent element leaves the field
	        // null.
	        this.receiptIdentifier = (ReceiptIdentifier) envelope.get(wsProperty.getProperty("receiptIdentifier"), ReceiptIdentifier.class);
	    }
	    if(wsProperty.hasProperty("retailerPOSTransactionIdentifier")){
	        this.retailerPOSTransactionIdentifier = (RetailerPOSTransactionIdentifier)envelope.get(wsProperty.getProperty("retailerPOSTransactionIdentifier"), RetailerPOSTransactionIdentifier.class);
	    }
	}

	@Override
	public Object getProperty(int index) {

		switch(index){
		case 0:
	        // An unset identifier returns SoapPrimitive.NullSkip, so the serializer can leave out
	        // whichever identifier is missing.
	        return this.receiptIdentifier == null ? SoapPrimitive.NullSkip : this.receiptIdentifier;
		case 1:
	        return this.retailerPOSTransactionIdentifier == null ? SoapPrimitive.NullSkip : this.retailerPOSTransactionIdentifier;
		default:return null;
		}
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index){
		case 0:
	        info.type = ReceiptIdentifier.class;
	        // The written element names start with a capital letter while the constructor reads
	        // lowercase names, so each side must be changed on its own.
	        info.name = "ReceiptIdentifier";
	        info.namespace = "";
	        break;
		case 1:
	        info.type = RetailerPOSTransactionIdentifier.class;
	        info.name = "RetailerPOSTransactionIdentifier";
	        info.namespace = "";
	        break;
		default:
		}
	}

	@Override
	public int getPropertyCount() {
		// Two nested identifiers, at indexes 0 and 1.
		return 2;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}
}
