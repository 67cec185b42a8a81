/*
 * Carries two public, optional options, a block size and a Fields value, between SOAP and Java.
 * The constructor reads them from a SOAP object, parsing the block size itself and handing the
 * fields sub-object to the envelope for conversion; the KvmSerializable methods send them back as
 * two elements in that order.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ClientOptions extends AttributeContainer implements KvmSerializable, Serializable {

    public ClientOptions() {
    }

    public Integer blockSize;
    public Fields fields;

    public ClientOptions(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves both options null.
        if(soapObject == null) return;

        SoapObject object = (SoapObject)(AttributeContainer)soapObject;

        if (object.hasProperty("blockSize")) {
            Object blockSizeProperty = object.getProperty("blockSize");

            // A text primitive such as "50" becomes blockSize 50; non-numeric text throws
            // NumberFormatException from Integer.parseInt, and a value already boxed as Integer is
            // used directly.
            if ((blockSizeProperty != null) && (blockSizeProperty.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)blockSizeProperty;
                if (primitive.toString() != null) {
                    blockSize = Integer.parseInt(primitive.toString());
                }
            }
            else if ((blockSizeProperty != null)  && ((blockSizeProperty instanceof Integer)))
            {
                blockSize = ((Integer)blockSizeProperty);
            }
        }

        if (object.hasProperty("fields")) {
            Object fieldsProperty = object.getProperty("fields");
            // The raw property is passed unchecked to envelope.get with Fields.class, and the
            // returned object is cast to Fields.
            fields = (Fields)envelope.get(fieldsProperty, Fields.class);
        }
    }

    @Override
    public Object getProperty(int i) {
        // Unset options are sent as SoapPrimitive.NullSkip rather than null; indices beyond 1 give
        // null.
        if (i == 0)
            return (this.blockSize != null) ? this.blockSize : SoapPrimitive.NullSkip;
        if (i == 1)
            return (this.fields != null) ? this.fields : SoapPrimitive.NullSkip;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo pi) {
        if (i == 0) {
            pi.type = PropertyInfo.INTEGER_CLASS;
            pi.name = "blockSize";
            pi.namespace = "";
        }
        if (i == 1) {
            pi.type = Fields.class;
            pi.name = "fields";
            pi.namespace = "";
        }
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
