/*
 * Holds integer shop image ids read from a SOAP response. It writes them back as repeated imageId
 * elements of type Integer, one per list entry.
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
public class ShopImageIds extends Vector<Integer> implements KvmSerializable {
	
	public ShopImageIds(){
		super();
	}
	
	/**
	 * Each AttributeContainer child is parsed from its toString text, so "42" becomes 42. Other
	 * children are skipped, and a null input gives an empty list. Non-numeric text throws
	 * NumberFormatException.
	 */
	public ShopImageIds(Object soap, ExtendedSoapSerializationEnvelope envelope){
		if (soap == null) return;
		SoapObject inObj=(SoapObject)soap;
		int n = inObj.getPropertyCount();
		
		for(int i = 0; i < n; i++){
			Object ob = inObj.getProperty(i);
			if(ob != null && ob instanceof AttributeContainer){
				add(Integer.parseInt(((AttributeContainer) inObj.getProperty(i)).toString()));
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
		// The index is ignored, so every entry shares this name and type.
		info.name = "imageId";
		info.type = Integer.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
