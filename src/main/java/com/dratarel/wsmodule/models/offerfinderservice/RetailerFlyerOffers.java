/*
 * Holds the flyer offers read from a SOAP response and writes them back through KvmSerializable.
 * Each child is converted through the envelope to a RetailerFlyerOffer, and on output the property
 * count is the list size.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class RetailerFlyerOffers extends Vector<RetailerFlyerOffer> implements KvmSerializable {
	
	public RetailerFlyerOffers(){
		super();
	}
	
	/**
	 * A null input gives an empty list, and a non-SoapObject input throws ClassCastException. Null
	 * or non-AttributeContainer children are skipped, so the size can be below the input's count.
	 */
	public RetailerFlyerOffers(Object soap, ExtendedSoapSerializationEnvelope envelope){
		if (soap == null) return;
		SoapObject inObj=(SoapObject)soap;
		int n = inObj.getPropertyCount();
		
		for(int i = 0; i < n; i++){
			Object ob = inObj.getProperty(i);
			if(ob != null && ob instanceof AttributeContainer){
				add((RetailerFlyerOffer) envelope.get((AttributeContainer)inObj.getProperty(i), RetailerFlyerOffer.class));
			}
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

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Same name and type for every index, so the entries are written as repeated
		// retailerFlyerOffer elements.
		info.name = "retailerFlyerOffer";
		info.type = RetailerFlyerOffer.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
