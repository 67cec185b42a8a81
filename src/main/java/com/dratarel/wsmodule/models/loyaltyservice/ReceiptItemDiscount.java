/*
 * Extends the shared base discount with one extra enum field t. The base constructor parses its
 * own fields first, and then this class reads t. On the writing side, t sits at the index right
 * after the base class's properties, so all index arithmetic here relies on
 * super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptItemDiscount extends AbstractJAXBReceiptDiscount implements KvmSerializable, Serializable {
    public ReceiptItemDiscountType t;

    public ReceiptItemDiscount() { }

    public ReceiptItemDiscount(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // super receives the source before the null check here, so a null source also reaches the
        // base constructor.
        super(soapObject,envelope);
        if (soapObject == null)
            return;
        SoapObject root = (SoapObject)(AttributeContainer)soapObject;
        if (root.hasProperty("t"))
        {
            Object property = root.getProperty("t");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive) property;
                if(j.toString() != null)
                {
                    // The name must match an enum constant exactly; unknown names leave t null.
                    t = ReceiptItemDiscountType.fromString(j.toString());
                }
            }
            else if (property != null && property instanceof ReceiptItemDiscountType)
            {
                t = (ReceiptItemDiscountType)property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // If the base reports 3 properties, for example, t is index 3 and indexes 0 to 2 go to the
        // base.
        if (i == super.getPropertyCount() + 0)
            return t != null ? t.toString() : SoapPrimitive.NullSkip;
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == super.getPropertyCount() + 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "t";
            propertyInfo.namespace = "";
        }
        super.getPropertyInfo(i,hashtable,propertyInfo);
    }

    @Override
    public void setProperty(int i, Object o) { }
}
