/*
 * Pairs an integer retailerId with a PaymentMethod. The parsing constructor reads both named
 * children from a SoapObject. It either parses SoapPrimitive text or takes an already typed value,
 * and leaves absent children null. For writing, index 0 is retailerId and index 1 is paymentMethod
 * in both getProperty and getPropertyInfo, and getPropertyCount is fixed at 2.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentMethod;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RetailerSubsidiaryCountry extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer retailerId;
    public PaymentMethod paymentMethod;

    public RetailerSubsidiaryCountry() { }

    public RetailerSubsidiaryCountry(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        // The source must be a SoapObject; any other type throws ClassCastException.
        SoapObject root = (SoapObject)(AttributeContainer)soapObject;
        if (root.hasProperty("retailerId"))
        {
            Object property = root.getProperty("retailerId");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    // Integer.parseInt accepts only whole numbers: "42" gives 42, while "42.0" or
                    // an empty string throws NumberFormatException.
                    retailerId = Integer.parseInt(j.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                retailerId = (Integer)property;
            }
        }
        if (root.hasProperty("paymentMethod"))
        {
            Object property = root.getProperty("paymentMethod");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    paymentMethod = PaymentMethod.fromString(j.toString());
                }
            }
            else if (property != null && property instanceof PaymentMethod)
            {
                paymentMethod = (PaymentMethod)property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0)
            return retailerId;
        // paymentMethod is written as its toString text, matching the STRING_CLASS declared for
        // index 1, or as the NullSkip marker when unset. retailerId is returned as stored, even
        // when null.
        if (i == 1)
            return paymentMethod != null ? paymentMethod.toString() : SoapPrimitive.NullSkip;
        // Any other index yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay in step with the two indexes handled in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "retailerId";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "paymentMethod";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public void setProperty(int i, Object o) { }
}
