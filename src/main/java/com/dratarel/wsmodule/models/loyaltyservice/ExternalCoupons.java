/*
 * Builds a list of ExternalCoupon objects from a SOAP node whose children are coupon elements. It
 * exposes the list back to ksoap2 as one property per element, all named "item".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ExternalCoupons extends Vector<ExternalCoupon> implements KvmSerializable {

	public ExternalCoupons() {
	}
	/**
	 * Children that are null or not AttributeContainers, such as plain text, are skipped. Each
	 * remaining child is converted by the envelope into an ExternalCoupon and appended in document
	 * order; obj, when not null, must be a SoapObject.
	 */
	public ExternalCoupons(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;

		SoapObject soapObject = (SoapObject)obj;
		for (int i = 0, count = soapObject.getPropertyCount(); i < count; i ++) {
			Object subObj = soapObject.getProperty(i);
			if (subObj == null || !(subObj instanceof AttributeContainer)){
				continue;
			}
			ExternalCoupon externalCoupon = (ExternalCoupon)envelope.get((AttributeContainer)soapObject.getProperty(i),ExternalCoupon.class);
			this.add(externalCoupon);
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		// Gives the same name and type for every index, so each element serializes as an "item" of
		// type ExternalCoupon.
		info.name = "item";
		info.type = ExternalCoupon.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
	
}
