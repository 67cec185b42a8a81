/*
 * Extends the inherited user-authentication request with one Boolean flag, paymentEnabled, placed
 * after the parent's SOAP properties. The envelope constructor lets the parent read its own fields
 * first, then takes the flag from a SoapPrimitive's text or from a Boolean value as is. Property
 * indexes are offset by the parent's count, so the flag sits at the last index and the total is
 * one more than the parent's.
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

public class PaymentEnablingSetRequest extends AbstractPaymentUserAuthenticationRequest implements KvmSerializable, Serializable {

	private Boolean	paymentEnabled;

	public PaymentEnablingSetRequest() {
		super();
	}

	PaymentEnablingSetRequest(Object envelopeObject, ExtendedSoapSerializationEnvelope envelope) {
		super(envelopeObject, envelope);

		if (envelopeObject == null) return;
		SoapObject container = (SoapObject)((AttributeContainer)envelopeObject);

		if (container.hasProperty("paymentEnabled")) {
			Object temp = container.getProperty("paymentEnabled");
			if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive)temp;
				if(j.toString() != null) {
					// Boolean.parseBoolean gives true only for "true" in any letter case, so text
					// such as "1" or "yes" becomes false, not null.
					paymentEnabled = Boolean.parseBoolean(j.toString());
				}
			} else if (temp != null && temp instanceof java.lang.Boolean){
				paymentEnabled = (java.lang.Boolean)temp;
			}
		}
	}

	public Object getProperty(int index) {
		// With a parent count of 3, for example, index 3 returns the flag and indexes 0 to 2 go to
		// the parent.
		if (index == 0 + super.getPropertyCount()) return paymentEnabled;
		else return super.getProperty(index);
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0 + super.getPropertyCount()) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "paymentEnabled";
			info.namespace = "";
		}
		super.getPropertyInfo(index, properties, info);
	}

	public void setProperty(int index, Object o) {
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	public Boolean getPaymentEnabled() {
		return paymentEnabled;
	}

	public void setPaymentEnabled(Boolean paymentEnabled) {
		this.paymentEnabled = paymentEnabled;
	}
}
