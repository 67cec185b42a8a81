/*
 * Holds a list of integer image ids and maps it to and from SOAP. The constructor fills the list
 * from a SoapObject's children, and the KvmSerializable methods expose each element as a property
 * named imageId so the same list can be written back.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/** Liste von Bild-IDs.<br>
 * Eine serialisierte Liste von Integern. Entspricht <b>ImageIds</b> in der <b>Model WSDL</b>.
 */
public class ImageIds extends Vector<Integer> implements KvmSerializable {

    /**
	 * Default constructor
	 */
    public ImageIds() {
        
    }
    
    /**
     * Parses every child that is an AttributeContainer through its toString, so a child whose text
     * is not an integer makes Integer.parseInt throw. Other or null children are skipped, and a
     * null soapObject leaves the list empty.
     */
    public ImageIds(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
        {
            return;
        }
        SoapObject rootSoapObject = (SoapObject) soapObject;
        
        int size = rootSoapObject.getPropertyCount();
        for (int i0=0;i0<size;i0++)
        {
        	Object obj = rootSoapObject.getProperty(i0);
        	if ((obj!=null) && (obj instanceof AttributeContainer))
        	{
	        	this.add(Integer.parseInt(((AttributeContainer)rootSoapObject.getProperty(i0)).toString()));
	        }
        }
    }
    
    /**
	 * @see KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * @see KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * @see KvmSerializable#getPropertyInfo(int, java.util.Hashtable, PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets the same element name and type, since all elements are plain ids.
		info.name = "imageId";
		info.type = Integer.class;
		info.namespace = "";
	}

	/**
	 * @see KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		// TODO: Not implemented
	}

}
