/*
 * Holds a list of payment tender registrations that ksoap2 reads and writes as a repeated element.
 * The constructor fills the list from a SOAP element, and the serialization methods expose each
 * list entry as one property, in list order.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * A list of payment provider tender registrations.
 */
@SuppressWarnings("serial")
public class PaymentProviderTenderRegistrations extends
		Vector<PaymentProviderTenderRegistration> implements KvmSerializable {

	public PaymentProviderTenderRegistrations() {
	}

	/**
	 * Only children that are AttributeContainers are converted by the envelope and added, in
	 * document order; primitive or null children are dropped, so the list can be shorter than the
	 * element's property count.
	 */
	PaymentProviderTenderRegistrations(Object outerObj,
			ExtendedSoapSerializationEnvelope env) {
		if (outerObj == null)
			return;
		SoapObject outerSoap = (SoapObject) outerObj;

		for (int i = 0, propcount = outerSoap.getPropertyCount(); i < propcount; ++i) {
			Object innerObject = outerSoap.getProperty(i);
			if (innerObject != null
					&& innerObject instanceof AttributeContainer) {
				PaymentProviderTenderRegistration inner = (PaymentProviderTenderRegistration) env
						.get((AttributeContainer) outerSoap.getProperty(i),
								PaymentProviderTenderRegistration.class);
				this.add(inner);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Delegates to Vector.get, so an index outside 0 to size minus 1 throws.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets the same name and type, since all entries are of one kind.
		info.name = "paymentProviderTenderRegistration";
		info.type = PaymentProviderTenderRegistration.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		// No setter implemented
	}
}
