/*
 * Holds a list of Confirmation values that ksoap2 can read and write. The parsing constructor
 * converts each container child of the SoapObject through the envelope and skips nulls and
 * primitive children. On output, each element becomes one repeated "confirmation" property.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Confirmations extends Vector<Confirmation> implements KvmSerializable {

    public Confirmations() {
        super();
    }

    public Confirmations(Object response, ExtendedSoapSerializationEnvelope parser) {
        super();

        if (response == null)
            return;

        SoapObject result = (SoapObject) response;

        // The children are visited in response order, so the list keeps that order.
        for (int i = 0; i < result.getPropertyCount(); i++) {
            Object tmp = result.getProperty(i);
            if (tmp != null && tmp instanceof AttributeContainer) {
                this.add((Confirmation) parser.get((AttributeContainer) tmp, Confirmation.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // An index outside the list throws, because Vector.get does.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The same name and type apply to every index.
        info.name = "confirmation";
        info.type = Confirmation.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
