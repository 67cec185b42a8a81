/*
 * Holds a list of CampaignCoupon objects read from a SOAP reply and exposes them to the serializer
 * as indexed KvmSerializable properties. getProperty and getPropertyCount read straight from the
 * underlying Vector.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Helper class for proper Type initialization.
 */
public class CampaignCoupons extends Vector<CampaignCoupon> implements KvmSerializable {

	public CampaignCoupons() {
	}

	/**
	 * A null input leaves the list empty, and any other input must be a SoapObject. Only children
	 * that are AttributeContainer instances are converted through the envelope, so primitive
	 * children are skipped.
	 */
	CampaignCoupons(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}
		SoapObject soapthis = (SoapObject) soapObject;
		for (int i = 0; i < soapthis.getPropertyCount(); i++) {
			Object t = soapthis.getProperty(i);
			if (t instanceof AttributeContainer) {
				this.add((CampaignCoupon) envelope.get(t, CampaignCoupon.class));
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

	/**
	 * Every index gets the same description: element name coupon of type CampaignCoupon.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "coupon";
		info.type = CampaignCoupon.class;
		info.namespace = "";
	}
}
