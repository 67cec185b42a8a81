/*
 * Reads a list of newsletters out of a SOAP response and exposes it back to ksoap2 as an indexed
 * sequence of properties. The constructor walks every child of the SoapObject in order. It
 * converts each child that is an AttributeContainer through envelope.get with Newsletter.class and
 * appends the cast result, skipping null or other children.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * A list of Newsletter objects.
 */
public class Newsletters extends Vector<Newsletter> implements KvmSerializable {

    /**
     * Initializes a new instance of the Newsletters class.
     */
    @SuppressWarnings("unused")
    public Newsletters() {
        super();
    }

    /*package*/ Newsletters(final Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null input leaves the list empty.
        if (obj == null)
            return;

        SoapObject soapObject = (SoapObject) obj;
        int count = soapObject.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object object = soapObject.getProperty(i);
            if (object != null && object instanceof AttributeContainer) {
                add((Newsletter) envelope.get(((AttributeContainer) soapObject.getProperty(i)), Newsletter.class));
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index below 0 or at or past
        // size().
        return get(arg0);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int arg0,
                                @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) {
        // The index is not read, so every element is described with the same name "newsletter" and
        // type.
        arg2.name = "newsletter";
        arg2.type = Newsletter.class;
        arg2.namespace = "";
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
