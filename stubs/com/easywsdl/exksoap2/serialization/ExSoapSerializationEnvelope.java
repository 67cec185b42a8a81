// Stands in for the missing ExKsoap2 class com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope.
// MTOM attachments and multiRef references are not used by this backend: no value is written or read as a reference.
package com.easywsdl.exksoap2.serialization;

import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.serialization.SoapSerializationEnvelope;

public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {

    /** 0: binary content inline; the envelope never writes MTOM attachments. */
    public int mtomMode;

    public ExSoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Writes value as a reference to an object written before; returns false when it is written in place. */
    protected boolean writeReferenceObject(XmlSerializer writer, Object value) {
        return false;
    }

    /** The object a read href element refers to, or null when data is no reference. */
    protected Object getReference(Object data) {
        return null;
    }
}
