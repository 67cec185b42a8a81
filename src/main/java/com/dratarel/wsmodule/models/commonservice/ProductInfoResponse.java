/*
 * Models a product lookup reply that holds a name, a ProductSource, a ProductPrecision and a
 * ProductStatus. The object-taking constructor reads these four under "name", "source",
 * "precision" and "status". It parses SoapPrimitive text through each enum's fromString or takes a
 * value that is already typed. Writing back exposes the same four in that order as indices 0 to 3,
 * with enums sent as their constant names through toString.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ProductInfoResponse extends AttributeContainer implements KvmSerializable, Serializable {
    public String name;
    public ProductSource source;
    public ProductPrecision precision;

    /**
     * Starts as SUCCESSFUL, so a reply without a "status" property, or a null obj, reports
     * success; only a present status overwrites it.
     */
    public ProductStatus status = ProductStatus.SUCCESSFUL;

    @SuppressWarnings("unused")
    public ProductInfoResponse() {
    }

    @SuppressWarnings("unchecked")
    public ProductInfoResponse(final Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // On a null obj every field except status stays null.
        if (obj == null) return;
        // Throws ClassCastException if obj is not a SoapObject.
        final SoapObject soapObject = (SoapObject) obj;

        if (soapObject.hasProperty("name")) {
            final Object object = soapObject.getProperty("name");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null)
                    name = j.toString();
            } else if (object != null && object instanceof String) {
                name = (String) object;
            }
        }

        if (soapObject.hasProperty("source")) {
            final Object object = soapObject.getProperty("source");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // Unrecognised source text, including a different letter case, makes fromString
                // return null, so source ends up null.
                if (j.toString() != null)
                    source = ProductSource.fromString(j.toString());
            } else if (object != null && object instanceof ProductSource) {
                source = (ProductSource) object;
            }
        }

        if (soapObject.hasProperty("precision")) {
            final Object object = soapObject.getProperty("precision");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // Only "EXACT" and "SIMILAR" map to constants; any other text sets precision to
                // null.
                if (j.toString() != null)
                    precision = ProductPrecision.fromString(j.toString());
            } else if (object != null && object instanceof ProductPrecision) {
                precision = (ProductPrecision) object;
            }
        }

        if (soapObject.hasProperty("status")) {
            final Object object = soapObject.getProperty("status");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // An unrecognised text such as "OK" replaces the SUCCESSFUL default with null,
                // whereas a missing property keeps the default.
                if (j.toString() != null)
                    status = ProductStatus.fromString(j.toString());
            } else if (object != null && object instanceof ProductStatus) {
                status = (ProductStatus) object;
            }
        }
    }

    /**
     * The enums shown do not override toString, so each is sent by its constant name. For example,
     * NOT_FOUND goes out as "NOT_FOUND", which fromString reads back to the same constant. Null
     * fields are sent as SoapPrimitive.NullSkip, and indices beyond 3 return null.
     */
    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return name == null ? SoapPrimitive.NullSkip : name;
        }
        if (arg0 == 1) {
            return source != null ? source.toString() : SoapPrimitive.NullSkip;
        }
        if (arg0 == 2) {
            return precision != null ? precision.toString() : SoapPrimitive.NullSkip;
        }
        if (arg0 == 3) {
            return status != null ? status.toString() : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "name";
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "source";
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "precision";
            propertyInfo.namespace = "";
        }
        if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "status";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Must match the indices 0 to 3 handled by getProperty and getPropertyInfo.
        return 4;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
