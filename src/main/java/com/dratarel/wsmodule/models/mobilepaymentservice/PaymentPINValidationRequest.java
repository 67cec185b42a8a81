/*
 * Holds a payment PIN with an optional padding mode for a PIN validation request, exposed to SOAP
 * as one property. The envelope constructor reads the PIN from a SoapPrimitive's text plus its
 * paddingMode attribute, or from a plain String without a mode. When written, index 0 yields a
 * freshly built SoapPrimitive holding the PIN. Its paddingMode attribute is set to the stored mode
 * or, if that is null, to the PADDING_5 name.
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

public class PaymentPINValidationRequest extends AttributeContainer implements KvmSerializable, Serializable {

	private String paymentPIN;
	/**
	 * Stays null unless set or parsed. The getter then reports null even though serialization
	 * sends PADDING_5.
	 */
	private PaddingMode paddingMode = null;

	public PaymentPINValidationRequest() {
	}

	PaymentPINValidationRequest(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		if (envelopeObject == null) return;
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("paymentPIN")) {
			Object temp = container.getProperty("paymentPIN");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					paymentPIN = j.toString();
				}
				if (j.hasAttribute("paddingMode")) {
					// Unknown attribute text gives null through fromString, so an unrecognized
					// mode is serialized as PADDING_5.
					paddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
				}
			} else if (temp != null && temp instanceof java.lang.String){
				paymentPIN = (String)temp;
			}
		}
	}

	public Object getProperty(int index) {
		switch(index) {
			case 0:
				SoapPrimitive j = new SoapPrimitive("", "", paymentPIN);
				j.addAttribute("paddingMode", paddingMode == null ? PaddingMode.PADDING_5.name() : paddingMode);
				return j;
			default:
				return null;
		}
	}

	public void setProperty(int index, Object o) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = SoapPrimitive.class;
			info.name = "paymentPIN";
			info.namespace = "";
		}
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

	public void setPaddingMode(PaddingMode paddingMode) {
		this.paddingMode = paddingMode;
	}

	public PaddingMode getPaddingMode() {
		return paddingMode;
	}
}
