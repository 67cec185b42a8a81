/*
 * A list of BonusProgram that is built from a SOAP array and serialized back as repeated elements.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class BonusPrograms extends Vector<BonusProgram> implements KvmSerializable
{
	
	public BonusPrograms() { }
	
	/**
	 * Walks the child properties in order and converts only the AttributeContainer ones through
	 * the envelope, so null or primitive children are dropped and the list can be shorter than the
	 * property count.
	 */
	BonusPrograms(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if(obj == null)
			return;
		SoapObject soapObject=(SoapObject)obj;
		int size = soapObject.getPropertyCount();
		for (int i=0; i<size; i++) {
			Object j = soapObject.getProperty(i);
			if(j != null && j instanceof AttributeContainer) { 
				this.add((BonusProgram)envelope.get(((AttributeContainer) soapObject.getProperty(i)), BonusProgram.class));
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		return this.get(arg0);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Every index is described the same way, as a bonusProgram element with an empty
		// namespace.
		info.name="bonusProgram";
		info.type=BonusProgram.class;
		info.namespace= "";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) { }
	
}
