package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * A product.
 */
public class Product extends AttributeContainer implements KvmSerializable,
        Serializable {

    /**
     * The name of the product.
     */
    private String name;

    /**
     * The source of the product.
     */
    private ProductSource productSource;

    /**
     * The precision of the product.
     */
    private ProductPrecision productPrecision;

    /**
     * Gets the name of the product.
     *
     * @return The name of the product.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the source of the product.
     *
     * @return The source of the product.
     */
    public ProductSource getProductSource() {
        return productSource;
    }

    /**
     * Gets the precision of the product.
     *
     * @return The precision of the product.
     */
    public ProductPrecision getProductPrecision() {
        return productPrecision;
    }

    /**
     * Sets the name of the product.
     *
     * @param name The name of the product.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the source of the product.
     *
     * @param productSource The source of the product.
     */
    public void setSource(ProductSource productSource) {
        this.productSource = productSource;
    }

    /**
     * Sets the precision of the product.
     *
     * @param productPrecision The precision of the product.
     */
    public void setPrecision(ProductPrecision productPrecision) {
        this.productPrecision = productPrecision;
    }

    /**
     * Initializes a new instance of the Product class.
     */
    public Product() {
        super();
    }

    /**
     * Reads name, source and precision from a parsed SoapObject. A null obj leaves all fields
     * null; any other value that is not a SoapObject throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    /*package*/ Product(final Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;

        SoapObject soapObject = (SoapObject) obj;

        if (soapObject.hasProperty("name")) {
            Object object = soapObject.getProperty("name");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null) {
                    name = j.toString();
                }
            } else if (object != null && object instanceof String) {
                name = (String) object;
            }
        }

        // The wire name is "source", while the setter is setSource and the field is productSource.
        if (soapObject.hasProperty("source")) {
            Object object = soapObject.getProperty("source");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null) {
                    // Unknown or differently cased text, such as "retailer", makes fromString
                    // return null, so productSource becomes null. Null text never reaches it
                    // because of the check above.
                    productSource = ProductSource.fromString(j.toString());
                }
            } else if (object != null && object instanceof ProductSource) {
                productSource = (ProductSource) object;
            }
        }

        if (soapObject.hasProperty("precision")) {
            Object object = soapObject.getProperty("precision");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null) {
                    productPrecision = ProductPrecision.fromString(j.toString());
                }
            } else if (object != null && object instanceof ProductPrecision) {
                productPrecision = (ProductPrecision) object;
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Enums are sent by name through toString, so SIMILAR goes out as "SIMILAR", which
        // fromString reads back; the numeric code is not sent. Null fields return NullSkip.
        if (arg0 == 0) {
            return name == null ? SoapPrimitive.NullSkip : name;
        } else if (arg0 == 1) {
            return productSource == null ? SoapPrimitive.NullSkip : productSource.toString();
        } else if (arg0 == 2) {
            return productPrecision == null ? SoapPrimitive.NullSkip : productPrecision.toString();
        }
        // Indices other than 0 to 2 give null.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo propertyInfo) {
        // Enum-valued properties are declared as strings, matching the toString values that
        // getProperty returns.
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
    }

    @Override
    public int getPropertyCount() {
        // Must match the three indices in getProperty and getPropertyInfo.
        return 3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
