/*
 * Holds a QR code's object type and content text, read from a SOAP response and written back as a
 * two-element SOAP structure. The type is kept twice: qrCodetype is what serialization sends,
 * objectType is what getObjectType returns, and both setObjectType and the SOAP constructor copy
 * one into the other by enum constant name. Content passes through unchanged in both directions.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class QrCodeInformation extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Serialized form of the type; getProperty(0) reads this field, not objectType.
     */
    private QRCodeType qrCodetype;
    private ObjectType objectType;
    private String content;

    public QrCodeInformation() {
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public String getContent() {
        return content;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
        // Passing null clears objectType but leaves qrCodetype at its previous value, so a later
        // getProperty(0) still reports the old type.
        if (this.objectType != null)
            qrCodetype = QRCodeType.fromString(this.objectType.name());
    }

    public void setContent(String content) {
        this.content = content;
    }

    QrCodeInformation(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }
        SoapObject soapObject = (SoapObject)(AttributeContainer)source;

        if (soapObject.hasProperty("objectType")) {
            Object property = soapObject.getProperty("objectType");
            // Exact class check: a plain SoapPrimitive has its text mapped through
            // QRCodeType.fromString, while a value already typed as QRCodeType is used as is.
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    qrCodetype = QRCodeType.fromString(primitive.toString());
                }
            } else if ((property != null) && ((property instanceof QRCodeType))) {
                qrCodetype = (QRCodeType)property;
            }

            // Mirrors the parsed type into objectType by name, so getObjectType agrees with what
            // will be serialized.
            if (qrCodetype != null) {
                objectType = ObjectType.fromString(qrCodetype.name());
            }
        }
        if (soapObject.hasProperty("content")) {
            Object property = soapObject.getProperty("content");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    content = primitive.toString();
                }
            } else if ((property != null) && ((property instanceof String))) {
                content = ((String)property);
            }
        }
    }
    public Object getProperty(int i) {
        // Indices follow getPropertyInfo: 0 is objectType sent as the enum's string, with NullSkip
        // in place of an unset type; 1 is content, returned even when null; any other index gives
        // null.
        if (i == 0) return qrCodetype != null ? this.qrCodetype.toString() : SoapPrimitive.NullSkip;
        if (i == 1) return this.content;
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        if (i == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "objectType";
            info.namespace = "";
        }
        if (i == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "content";
            info.namespace = "";
        }
    }

    public void setProperty(int i, Object value) {
    }
}
