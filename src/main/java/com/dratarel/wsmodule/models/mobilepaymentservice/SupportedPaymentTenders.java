/*
 * Builds a Vector of PaymentTender values from the primitive children of a SOAP object and exposes
 * them to the serializer as indexed properties named paymentTender.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentTender;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * The payment tenders a payment partnership supports.
 */
public class SupportedPaymentTenders extends Vector<PaymentTender> implements KvmSerializable {

	public SupportedPaymentTenders() {
	}

	/**
	 * Input that is null or not a SoapObject leaves the list empty without a cast error. Each
	 * child of exact class SoapPrimitive is mapped from its text by PaymentTender.fromString. Null
	 * results from that lookup and non-primitive children are dropped, so the list can be shorter
	 * than the child count.
	 */
	SupportedPaymentTenders(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (!(soapObject instanceof SoapObject)) {
			return;
		}
		SoapObject soapthis = (SoapObject) soapObject;
		for (int i = 0; i < soapthis.getPropertyCount(); i++) {
			Object t = soapthis.getProperty(i);
			if (t != null && t.getClass().equals(SoapPrimitive.class)) {
				PaymentTender tender = PaymentTender.fromString(t.toString());
				if (tender != null) {
					this.add(tender);
				}
			}
		}
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "paymentTender";
		info.type = PaymentTender.class;
		info.namespace = "";
	}
}
