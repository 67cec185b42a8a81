/*
 * Requests a PIN change by carrying an old and a new PIN string, each with its own padding mode,
 * after the inherited user-authentication properties. Parsing reads each PIN from a SoapPrimitive
 * together with its paddingMode attribute, or from a plain String that leaves the mode unset. On
 * writing, the two PINs take the two indexes right after the parent's count. Each is emitted as a
 * SoapPrimitive whose paddingMode attribute falls back to the PADDING_5 name when no mode is set.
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

public class PaymentPINChangeRequest extends AbstractPaymentUserAuthenticationRequest implements KvmSerializable, Serializable {

	private String oldPaymentPIN;
	private PaddingMode oldPinPaddingMode;
	private String newPaymentPIN;
	private PaddingMode newPinPaddingMode;

	public PaymentPINChangeRequest() {
		super();
	}

	PaymentPINChangeRequest(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		super(envelopeObject, envelope);

		if (envelopeObject == null) return;
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("oldPaymentPIN")) {
			Object temp = container.getProperty("oldPaymentPIN");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					oldPaymentPIN = j.toString();
				}
				// The attribute is read whether or not the text check passed, and a name that
				// matches no constant gives a null mode through PaddingMode.fromString.
				if (j.hasAttribute("paddingMode")) {
					oldPinPaddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
				}
			} else if (temp != null && temp instanceof String){
				oldPaymentPIN = (String)temp;
			}
		}

		if (container.hasProperty("newPaymentPIN")) {
			Object temp = container.getProperty("newPaymentPIN");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					newPaymentPIN = j.toString();
				}
				if (j.hasAttribute("paddingMode")) {
					newPinPaddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
				}
			} else if (temp != null && temp instanceof java.lang.String){
				newPaymentPIN = (String)temp;
			}
		}
	}

	public Object getProperty(int index) {

		// The parent count is taken first so the two PIN indexes follow the inherited ones; with a
		// parent count of 3, the old PIN is index 3 and the new PIN is index 4.
		int idx = super.getPropertyCount();

		if (index == 0 + idx) {
			// A new SoapPrimitive is built on every call, so its text and attribute reflect the
			// fields as they are at that moment.
			SoapPrimitive j = new SoapPrimitive("", "", oldPaymentPIN);
			j.addAttribute("paddingMode", oldPinPaddingMode == null ? PaddingMode.PADDING_5.name() : oldPinPaddingMode);
			return j;
		}

		if (index == 1 + idx) {
			SoapPrimitive j = new SoapPrimitive("", "", newPaymentPIN);
			j.addAttribute("paddingMode", newPinPaddingMode == null ? PaddingMode.PADDING_5.name() : newPinPaddingMode);
			return j;
		}

		return super.getProperty(index);
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		int idx = super.getPropertyCount();

		if (index == 0 + idx) {
			info.type = SoapPrimitive.class;
			info.name = "oldPaymentPIN";
			info.namespace = "";
		}

		// Advancing idx moves the check to the second PIN's index, in the same order that
		// getProperty uses.
		idx++;

		if (index == 0 + idx) {
			info.type = SoapPrimitive.class;
			info.name = "newPaymentPIN";
			info.namespace = "";
		}

		super.getPropertyInfo(index, properties, info);
	}

	public void setProperty(int index, Object o) {
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	public void setOldPaymentPIN(String oldPaymentPIN) {
		this.oldPaymentPIN = oldPaymentPIN;
	}

	public String getOldPaymentPIN() {
		return oldPaymentPIN;
	}

	public void setOldPinPaddingMode(PaddingMode oldPinPaddingMode) {
		this.oldPinPaddingMode = oldPinPaddingMode;
	}

	public PaddingMode getOldPinPaddingMode() {
		return oldPinPaddingMode;
	}

	public void setNewPaymentPIN(String newPaymentPIN) {
		this.newPaymentPIN = newPaymentPIN;
	}

	public String getNewPaymentPIN() {
		return newPaymentPIN;
	}

	public void setNewPinPaddingMode(PaddingMode newPinPaddingMode) {
		this.newPinPaddingMode = newPinPaddingMode;
	}

	public PaddingMode getNewPinPaddingMode() {
		return newPinPaddingMode;
	}
}
