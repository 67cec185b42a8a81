/*
 * Turns a SOAP node's child elements into GiftCertificateVisit objects held in a Vector. It
 * serializes them back as a run of elements, each named "giftCertificateVisit".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class GiftCertificateVisits extends Vector<GiftCertificateVisit> implements KvmSerializable {

	public GiftCertificateVisits() {}

	/**
	 * Package-private. The child count is re-read on each pass of the loop. Children that are null
	 * or not AttributeContainers are skipped, and the rest are converted by the envelope and
	 * appended in document order. obj, when not null, must be a SoapObject.
	 */
	GiftCertificateVisits(Object obj,ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		SoapObject soapObject = (SoapObject)obj;
		for (int i=0; i<soapObject.getPropertyCount(); i++) {

			Object obj1 = soapObject.getProperty(i);

			if (obj1!=null && obj1 instanceof AttributeContainer)
				this.add((GiftCertificateVisit) envelope.get((AttributeContainer) soapObject.getProperty(i), GiftCertificateVisit.class));
		}
	}

	//******************************************************************************************************************
	//
	// Serialization: SoapWrapper
	//
	//******************************************************************************************************************

	@Override
	public Object getProperty(int arg0) {	return this.get(arg0); }

	@Override
	public int getPropertyCount() {	return this.size(); }

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		// Gives the same name and type for every index, so the index argument is ignored and a
		// list of any length serializes uniformly.
		info.name = "giftCertificateVisit";
		info.type = GiftCertificateVisit.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
