/*
 * A Vector of Structure that is both the list the caller reads and the SOAP array that is sent.
 * The constructor walks the source's children in order, turning each complex child into a
 * Structure through the envelope; serialization lists elements by their Vector index.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Structures extends Vector<Structure> implements KvmSerializable {

    public Structures() {
    }

    Structures(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject)source;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            Object property = soapObject.getProperty(i);
            // Only complex children are converted; primitive or null children are skipped, so the
            // result can hold fewer elements than propertyCount.
            if ((property != null) && ((property instanceof AttributeContainer))) {
                Structure structure = (Structure) envelope.get((AttributeContainer)soapObject.getProperty(i), Structure.class);
                this.add(structure);
            }
        }
    }
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo p) {
        // Every element gets the same name, type and empty namespace whatever the index.
        p.name = "structure";
        p.type = Structure.class;
        p.namespace = "";
    }
    @Override
    public void setProperty(int i, Object value) {
    }

}
