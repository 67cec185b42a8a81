/*
 * Represents a list of voucher activation requests as one SOAP array. The constructor converts
 * each structured child of a node through the envelope, and the indexed methods expose the entries
 * as repeated loyaltyVoucherInstanceActivationRequest items.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Helper class for proper Type initialization.
 */
public class VoucherActivationRequests extends Vector<VoucherActivationRequest> implements KvmSerializable {
	
	public VoucherActivationRequests() {
	}
	
	public VoucherActivationRequests(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}
		SoapObject soapthis = (SoapObject) soapObject;
		int c = soapthis.getPropertyCount();
		// Children that are null or not AttributeContainer instances are skipped, so the list can
		// be shorter than the node's property count.
		for (int i = 0; i < c; i++) {
			Object t = soapthis.getProperty(i);
			if (t != null && t instanceof AttributeContainer) {
				this.add((VoucherActivationRequest) envelope.get((AttributeContainer) soapthis.getProperty(i), VoucherActivationRequest.class));
			}
		}
	}

	public Object getProperty(int index) {
		// A null entry becomes the NullNilElement marker rather than null; an index outside the
		// list throws ArrayIndexOutOfBoundsException from Vector.get.
		return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "loyaltyVoucherInstanceActivationRequest";
		info.type = VoucherActivationRequest.class;
		info.namespace = "";
	}
}
