/*
 * Models one receipt line: a string t, a decimal p, the decimals originalPrice and discount, an
 * integer quantity and a nested ReceiptItemDS list ds. The parsing constructor reads each named
 * child from a SoapObject. It takes either a SoapPrimitive to parse or an already typed value, and
 * leaves absent fields null. For writing, getProperty and getPropertyInfo share a fixed index
 * order from 0 to 5. A new field therefore needs a matching index in both and a higher count in
 * getPropertyCount.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptItem extends AttributeContainer implements KvmSerializable, Serializable {
    public String t;
    public BigDecimal p;
    public BigDecimal originalPrice;
    public BigDecimal discount;
    public Integer quantity;
    public ReceiptItemDS ds;

    public ReceiptItem() { }

    public ReceiptItem(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null source leaves every field null.
        if (soapObject == null)
            return;
        SoapObject root = (SoapObject)soapObject;
        if (root.hasProperty("t"))
        {
            Object property = root.getProperty("t");
            // Only an exact SoapPrimitive class match takes this path. A subclass or any other
            // type falls through to the instanceof check below.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    t = j.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                t = (String)property;
            }
        }
        if (root.hasProperty("p"))
        {
            Object property = root.getProperty("p");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    // BigDecimal keeps the text's exact digits, so "12.50" keeps scale 2. Text
                    // that is not a number throws NumberFormatException and aborts construction.
                    p = new BigDecimal(j.toString());
                }
            }
            else if (property != null && property instanceof BigDecimal)
            {
                p = (BigDecimal)property;
            }
        }
        if (root.hasProperty("originalPrice"))
        {
            Object property = root.getProperty("originalPrice");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    originalPrice = new BigDecimal(j.toString());
                }
            }
            else if (property != null && property instanceof BigDecimal)
            {
                originalPrice = (BigDecimal)property;
            }
        }
        if (root.hasProperty("discount"))
        {
            Object property = root.getProperty("discount");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    discount = new BigDecimal(j.toString());
                }
            }
            else if (property != null && property instanceof BigDecimal)
            {
                discount = (BigDecimal)property;
            }
        }
        if (root.hasProperty("quantity"))
        {
            Object property = root.getProperty("quantity");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    // Integer.parseInt rejects decimals and blanks, so "2.0" or "" throws
                    // NumberFormatException.
                    quantity = Integer.parseInt(j.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                quantity = (Integer)property;
            }
        }
        if (root.hasProperty("ds"))
        {
            Object property = root.getProperty("ds");
            // The ds child is passed whole to ReceiptItemDS, which treats null as an empty list.
            // Whenever the ds key is present, ds therefore ends up as a non-null list.
            ds = new ReceiptItemDS(property,envelope);
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0)
            return t;
        // The decimals are sent as their toString text, matching the STRING_CLASS type declared
        // for indexes 1 to 3. Unset decimals return the NullSkip marker instead of null.
        if (i == 1)
            return p != null ? p.toString() : SoapPrimitive.NullSkip;
        if (i == 2)
            return originalPrice != null ? originalPrice.toString() : SoapPrimitive.NullSkip;
        if (i == 3)
            return discount != null ? discount.toString() : SoapPrimitive.NullSkip;
        // quantity and t are returned as stored, so a null value is passed on as null, unlike the
        // other fields.
        if (i == 4)
            return quantity;
        if (i == 5)
            return ds != null ? ds : SoapPrimitive.NullSkip;
        // Indexes outside 0 to 5 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo.
        return 6;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "t";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "p";
            propertyInfo.namespace = "";
        }
        if (i == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "originalPrice";
            propertyInfo.namespace = "";
        }
        if (i == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "discount";
            propertyInfo.namespace = "";
        }
        if (i == 4) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "quantity";
            propertyInfo.namespace = "";
        }
        if (i == 5) {
            // ds is declared as VECTOR_CLASS, and getProperty hands back the ReceiptItemDS itself,
            // which is a Vector.
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "ds";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public void setProperty(int i, Object o) { }
}
