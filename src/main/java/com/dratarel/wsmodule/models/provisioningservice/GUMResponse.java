/*
 * Collects the Mobile entries of a SOAP element into a list, and that list also serves as the set
 * of elements for serialization. The property count and indexes come straight from the Vector.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class GUMResponse extends Vector<Mobile> implements KvmSerializable{
	
	public GUMResponse(){}
	
	@SuppressWarnings("unchecked")
	public GUMResponse(Object o, ExtendedSoapSerializationEnvelope envelope) {
		
		if (o == null)
			return;
		
		SoapObject soapObject = (SoapObject) o;
		// Only children that are AttributeContainers are converted; primitive or null children are
		// skipped. For example, three children with one text node among them yield a list of two
		// Mobiles.
		for (int i = 0, count = soapObject.getPropertyCount(); i < count; i++) {
			Object innerObject = soapObject.getProperty(i);
			if(innerObject !=null && (innerObject instanceof AttributeContainer)){
				this.add((Mobile)envelope.get((AttributeContainer)soapObject.getProperty(i), Mobile.class));
			}
		}
	}
	

	@Override
	public Object getProperty(int index) {
		// An index outside 0 to size()-1 makes Vector.get throw rather than return null.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable,
			PropertyInfo propertyInfo) {
		// Every index gets the same element name and type, since all entries are Mobiles.
		propertyInfo.name = "m";
		propertyInfo.type = Mobile.class;
		propertyInfo.namespace = "";
	}

	@Override
	public void setProperty(int index, Object o) {
		
	}

	
	
}
