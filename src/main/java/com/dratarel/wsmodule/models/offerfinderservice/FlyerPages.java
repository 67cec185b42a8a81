/*
 * Collects a flyer's pages as a list that the ksoap2 serializer walks one element per property.
 * The constructor turns every AttributeContainer child of the given SoapObject into a FlyerPage
 * through the envelope and keeps the response order.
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
public class FlyerPages extends Vector<FlyerPage> implements KvmSerializable
{
	public FlyerPages() {}
	
	@SuppressWarnings("unchecked")
	FlyerPages(Object paramSoap, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null paramSoap gives an empty list, so Flyer ends up with an empty list rather than
        // null.
        super();
        if (paramSoap == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) paramSoap;
        int cnt = soapObject.getPropertyCount();
        for(int i = 0; i < cnt; i++)
        {
        	Object obj = soapObject.getProperty(i);
            // Null children and children that are not AttributeContainers, such as plain
            // primitives, are skipped, so the size can be smaller than cnt.
            if(obj != null && obj instanceof AttributeContainer)
                this.add((FlyerPage) envelope.get((AttributeContainer)soapObject.getProperty(i), FlyerPage.class));
        }
    }

    /**
     * Out-of-range indexes throw from Vector.get instead of returning null.
     */
    @Override
    public Object getProperty(int index)
    {
        return this.get(index);
    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @Override
    public void setProperty(int index, Object value)
    {        
    }

    /**
     * Every element is described the same way, so the index is not consulted.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void getPropertyInfo(int index, Hashtable properties,
            PropertyInfo info)
    {
        info.name = "retailerFlyerPage";
        info.type = FlyerPage.class;
        info.namespace = "";
    }

}
