/*
 * Pairs a Products list with a ProductStatus, both read from a SOAP object under the names
 * "products" and "status". On writing, index 0 gives the list itself and index 1 gives the status
 * as its constant name, and getPropertyCount reports those two.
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

public class ProductInfo extends AttributeContainer implements KvmSerializable,
        Serializable {

    private Products products;
    /**
     * Public and also reachable through getProductStatus and setStatus; it stays null when the
     * response has no usable status.
     */
    public ProductStatus productStatus;

    @SuppressWarnings("unused")
    public ProductInfo() {
        super();
    }

    public Products getProducts() {
        return products;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProducts(Products products) {
        this.products = products;
    }

    public void setStatus(ProductStatus status) {
        this.productStatus = status;
    }

    @SuppressWarnings("unchecked")
    /*package*/ ProductInfo(final Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null obj leaves both fields null.
        if (obj == null)
            return;
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("products")) {
            Object object = soapObject.getProperty("products");
            // Built directly rather than through the envelope. A present but null "products" value
            // still yields an empty Products, because that constructor returns early on null; a
            // missing "products" property leaves the field null.
            products = new Products(object, envelope);
        }

        if (soapObject.hasProperty("status")) {
            Object object = soapObject.getProperty("status");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null) {
                    // fromString matches constant names exactly and case-sensitively, so text such
                    // as "successful" or "" gives null.
                    productStatus = ProductStatus.fromString(j.toString());
                }
            } else if (object != null && object instanceof ProductStatus) {
                productStatus = (ProductStatus) object;
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return products == null ? SoapPrimitive.NullSkip : products;
        } else if (arg0 == 1) {
            if (productStatus != null)
                return productStatus.toString();
            else
                return SoapPrimitive.NullSkip;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo propertyInfo) {
        if (index == 0) {
            // Declared as VECTOR_CLASS to go with the Products instance returned at index 0.
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "products";
            propertyInfo.namespace = "";
        }

        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "status";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
