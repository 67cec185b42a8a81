/*
 * Holds the NewsletterElement entries of a newsletter's elements property and presents them to
 * ksoap2 as repeated entries named element, in the same way as the Links list.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class NewsletterElements extends Vector<NewsletterElement> implements KvmSerializable
{
	public NewsletterElements() {
	
	}

    /**
     * Converts each AttributeContainer child of the SoapObject into a NewsletterElement through
     * the envelope, in order. Null and primitive children are skipped, and a null input leaves the
     * list empty.
     */
    NewsletterElements(Object v,ExtendedSoapSerializationEnvelope envelope){
        if (v == null) return;
        SoapObject vs = (SoapObject) v;

        int cnt = vs.getPropertyCount();
        for (int i = 0; i < cnt; i++){
	           Object obj = vs.getProperty(i);
	           if (obj != null && obj instanceof AttributeContainer) {
	        	   this.add(((NewsletterElement)envelope.get((AttributeContainer)vs.getProperty(i),NewsletterElement.class)));
	           }
           }
    }


    public Object getProperty(int i) {
        return this.get(i);
    }

    public int getPropertyCount() {
        return this.size();
    }

    /**
     * Gives the same description for every index, because all items share the name element and the
     * type NewsletterElement.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = "element";
        propertyInfo.type = NewsletterElement.class;
        propertyInfo.namespace = "";
    }

    public void setProperty(int i, Object o) {

    }
}
