/*
 * A Vector of LegalAction values read from a SOAP list and exposed back as one element per entry.
 * Every child of the source is read as text and converted with LegalAction.fromString, keeping the
 * message order.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ValidActions extends Vector<LegalAction> implements KvmSerializable {

    public ValidActions() {
    }

    ValidActions(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject)source;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; ++i) {
            // No child is skipped: one entry is added per source property, whatever fromString
            // returns.
            LegalAction legalAction = LegalAction.fromString((String) soapObject.getPropertyAsString(i));
            this.add(legalAction);
        }
    }
    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo p) {
        // The element name is the fully qualified class name of LegalAction, the same for every
        // index.
        p.name = LegalAction.class.getName();
        p.type = LegalAction.class;
        p.namespace = "";
    }
    @Override
    public void setProperty(int i, Object value) {
    }
}
