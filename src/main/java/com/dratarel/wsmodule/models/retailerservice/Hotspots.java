/*
 * Holds a list of Hotspot objects read from a SOAP response. Each child element is turned into a
 * Hotspot by the envelope. The list writes back out as repeated "hotspot" elements, one per entry.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Hotspots extends Vector<Hotspot> implements KvmSerializable {
    /**
     * The constructor is package-private, so only code in this package builds the list from SOAP.
     * A null soapObject gives an empty list.
     */
    Hotspots(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;

        SoapObject soapObj = (SoapObject) soapObject;
        int propertyCount = soapObj.getPropertyCount();

        // A child that is null or not an AttributeContainer is skipped, so the list can hold fewer
        // entries than propertyCount.
        for(int i = 0; i < propertyCount; i++) {
            Object property = soapObj.getProperty(i);
            if(property != null && property instanceof AttributeContainer) {
                // The result of envelope.get is cast to Hotspot, so it must return a Hotspot for
                // Hotspot.class or a ClassCastException is thrown.
                Hotspot actionObj = (Hotspot) envelope.get((AttributeContainer) soapObj.getProperty(i), Hotspot.class);
                this.add(actionObj);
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
        info.name = "hotspot";
        info.type = Hotspot.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
