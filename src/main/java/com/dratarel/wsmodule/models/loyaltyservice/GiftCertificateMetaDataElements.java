/*
 * Collects the MetaDataElement children of a SOAP node into a list. It presents them to ksoap2 as
 * a sequence of elements, all named "voucherMetaDataElement".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class GiftCertificateMetaDataElements extends Vector<MetaDataElement> implements KvmSerializable {
	public GiftCertificateMetaDataElements() {}

	/**
	 * Package-private. Each non-null child that is an AttributeContainer is turned into a
	 * MetaDataElement by the envelope and appended in order, and other children are dropped. obj,
	 * when not null, must be a SoapObject.
	 */
	GiftCertificateMetaDataElements(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		SoapObject soapObject = (SoapObject)obj;
		for (int i = 0, count = soapObject.getPropertyCount(); i < count; i ++) {

			Object obj1 = soapObject.getProperty(i);

			if (obj1!=null && obj1 instanceof AttributeContainer)
				this.add((MetaDataElement) envelope.get((AttributeContainer) soapObject.getProperty(i), MetaDataElement.class));
		}
	}

	//******************************************************************************************************************
	//
	// Serialization: SoapWrapper
	//
	//******************************************************************************************************************

	@Override
	public Object getProperty(int index) { return this.get(index); }

	/**
	 * Reports one property per stored element, so an empty list serializes no children.
	 */
	@Override
	public int getPropertyCount() { return this.size(); }

	/**
	 * The index is ignored: every element gets the same name and the MetaDataElement type.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		info.name = "voucherMetaDataElement";
		info.type = MetaDataElement.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
