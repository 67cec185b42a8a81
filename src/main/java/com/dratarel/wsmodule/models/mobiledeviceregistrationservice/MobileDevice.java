/*
 * Describes a single device with id, name, serial number and a number, and converts it to and from
 * a ksoap2 SoapObject. MobileDevices asks the envelope for an instance of this class for each
 * child element it reads. The serializer writes instances out through the indexed getProperty and
 * getPropertyInfo pair. Only id, name and serialNumber take part in that mapping; number is set
 * and read only through its accessors.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileDevice extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Not part of getProperty, getPropertyInfo or the wrapping constructor, so it is neither sent
     * nor read from a SOAP message.
     */
    private String number;
    private Integer id;
    private String name;
    private String serialNumber;

    public MobileDevice() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * A null wrapped leaves all fields null, and a non-SoapObject throws ClassCastException. Each
     * of id, name and serialNumber is read only when present, from SoapPrimitive text or from an
     * already typed value.
     */
    MobileDevice(Object wrapped, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (wrapped == null) {
            return;
        }
        SoapObject soap = (SoapObject) wrapped;

        if (soap.hasProperty("id")) {
            Object obj = soap.getProperty("id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Non-numeric id text makes Integer.parseInt throw NumberFormatException; for
                    // example "7" gives 7, but "x7" aborts construction.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                id = (Integer) obj;
            }
        }

        if (soap.hasProperty("name")) {
            Object obj = soap.getProperty("name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                name = (String) obj;
            }
        }

        if (soap.hasProperty("serialNumber")) {
            Object obj = soap.getProperty("serialNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    serialNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                serialNumber = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // id and name are returned even when null, unlike serialNumber below.
            return id;
        }
        if (index == 1) {
            return name;
        }
        if (index == 2) {
            // an unset serial number is left out of the serialized request
            return serialNumber != null ? serialNumber : SoapPrimitive.NullSkip;
        }
        // Indexes outside 0 to 2 yield null; number has no index.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Three, because number has no index; this count must match the cases in getProperty and
        // getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNumber";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
