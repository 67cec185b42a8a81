/*
 * A list of Coupon objects that ksoap2 can serialize: the package-private constructor fills it
 * from a SOAP array through the envelope, and the KvmSerializable methods expose each element as a
 * property named "c" with type Coupon.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Coupons extends Vector<Coupon> implements KvmSerializable {
	
    public Coupons(){
		super();
	}
	
    /**
     * A null soapObj leaves the list empty, and elements that are not AttributeContainer
     * instances, such as nulls or primitives, are skipped instead of converted.
     */
    Coupons(Object soapObj, ExtendedSoapSerializationEnvelope externalEnvelope){
        if(soapObj == null){
            return;
        }
        SoapObject soapArr = (SoapObject) soapObj;

        int size = soapArr.getPropertyCount();

        for(int i=0;i<size;i++) {
        	Object obj = soapArr.getProperty(i);
        	if (obj!=null && obj instanceof AttributeContainer){
            	this.add((Coupon)externalEnvelope.get(((AttributeContainer)soapArr.getProperty(i)), Coupon.class));
        	}
        }
    }

	public Object getProperty(int index) {
		return get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "c";
        info.type = Coupon.class;
        info.namespace = "";
	}

	public void setProperty(int index, Object value) {
	}
}
