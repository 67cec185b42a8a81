/*
 * Collects Teaser objects from a SOAP object and exposes them again as indexed properties, each
 * named teaser. The constructor passes each AttributeContainer child to ext.get with Teaser.class
 * and adds the result, and the KvmSerializable methods then read straight from the list.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Teasers  extends Vector<Teaser> implements KvmSerializable {
	
	public Teasers() {
	}
	
	/**
	 * A null source gives an empty list, and children that are null or not AttributeContainers are
	 * skipped.
	 */
	Teasers(Object o, ExtendedSoapSerializationEnvelope ext) {
		if (o == null)
			return;

		
		SoapObject root = (SoapObject) o;
		int count = root.getPropertyCount();
		
		for (int i = 0; i < count; i++) {
			Object prop = root.getProperty(i);
			if (prop != null && prop instanceof AttributeContainer) {
				add(((Teaser) ext.get(((AttributeContainer)root.getProperty(i)), Teaser.class)));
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

	  @Override
	  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	    info.name = "teaser";
	    info.type = Teaser.class;
	    info.namespace = "";
	  }

	  @Override
	  public void setProperty(int index, Object value) {
	  }	

}
