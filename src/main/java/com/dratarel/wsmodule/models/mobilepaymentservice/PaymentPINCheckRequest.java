/*
 * Carries a single payment PIN for a check request as one SOAP property. Parsing takes the PIN
 * from a SoapPrimitive's text or from a plain String and ignores any padding attribute. Writing at
 * index 0 wraps the PIN in a SoapPrimitive that always carries the PADDING_5 mode name, since this
 * class stores no mode of its own.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentPINCheckRequest extends AttributeContainer implements KvmSerializable, Serializable {

	private String paymentPIN;

	public PaymentPINCheckRequest() {
	}

	PaymentPINCheckRequest(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		// A null envelope object leaves the PIN null, the same state the public constructor
		// produces.
		if (envelopeObject == null) return;
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("paymentPIN")) {
			Object temp = container.getProperty("paymentPIN");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					paymentPIN = j.toString();
				}
			} else if (temp != null && temp instanceof java.lang.String){
				paymentPIN = (java.lang.String)temp;
			}
		}
	}

	public Object getProperty(int index) {
		if (index == 0) {
			SoapPrimitive j = new SoapPrimitive("", "", paymentPIN);
			j.addAttribute("paddingMode", PaddingMode.PADDING_5.name());
			return j;
		}

		// Any index other than 0 returns null, since getPropertyCount reports only one property.
		return null;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "paymentPIN";
			info.namespace = "";
		}
	}

	public void setProperty(int index, Object o) {
	}

	public int getPropertyCount() {
		return 1;
	}

	public String getPaymentPIN() {
		return paymentPIN;
	}

	public void setPaymentPIN(String paymentPIN) {
		this.paymentPIN = paymentPIN;
	}
}
