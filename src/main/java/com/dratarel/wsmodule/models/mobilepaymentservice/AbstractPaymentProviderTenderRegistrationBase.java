/*
 * Holds a payment provider, a payment tender, a user identifier and a retailer country id, and
 * maps them to and from SOAP properties 0 to 3. The SoapObject constructor reads each named child
 * as SoapPrimitive text and converts it by type: the enums through their lookup methods, the id
 * through Integer.parseInt. A value that is already typed is accepted as is. Going out,
 * getProperty sends the enums as their name() strings and the id as a boxed Integer.
 * getPropertyInfo gives matching names and types, and getPropertyCount returns 4. Subclasses such
 * as AbstractPaymentProviderTenderDataRequest pass indices below that count back to these methods.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Not declared abstract, so it can be created directly as well as extended; subclasses must keep
 * indices 0 to 3 for these four properties.
 */
public class AbstractPaymentProviderTenderRegistrationBase extends AttributeContainer implements KvmSerializable, Serializable {
    private PaymentProvider paymentProvider;

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    private PaymentTender paymentTender;

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    private String userIdentifier;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    private Integer retailerCountryId;

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    /**
     * Leaves all four fields null for callers to fill through the setters.
     */
    public AbstractPaymentProviderTenderRegistrationBase() {
    }

    /**
     * A null root leaves every field null. A root that is not a SoapObject throws
     * ClassCastException. A missing, null or differently typed child leaves its field null.
     */
    public AbstractPaymentProviderTenderRegistrationBase(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        SoapObject obj = (SoapObject) root;

        if (obj.hasProperty("paymentProvider")) {
            Object j = obj.getProperty("paymentProvider");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                // Written back with name() in getProperty, so fromName must accept the constant
                // name for a provider to survive a round trip.
                if (j_cast.toString() != null)
                    paymentProvider = PaymentProvider.fromName(j_cast.toString());
            } else if (j != null && j instanceof PaymentProvider) {
                paymentProvider = (PaymentProvider) j;
            }
        }

        if (obj.hasProperty("paymentTender")) {
            Object j = obj.getProperty("paymentTender");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                // Read with fromString but written with name(), so a round trip holds only where
                // fromString accepts the constant name.
                if (j_cast.toString() != null)
                    paymentTender = PaymentTender.fromString(j_cast.toString());
            } else if (j != null && j instanceof PaymentTender) {
                paymentTender = (PaymentTender) j;
            }
        }

        if (obj.hasProperty("userIdentifier")) {
            Object j = obj.getProperty("userIdentifier");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    userIdentifier = j_cast.toString();
            } else if (j != null && j instanceof String) {
                userIdentifier = (String) j;
            }
        }

        if (obj.hasProperty("retailerCountryId")) {
            Object j = obj.getProperty("retailerCountryId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                // Integer.parseInt turns "42" into 42, but text such as "12a" or an empty string
                // throws NumberFormatException and aborts the whole constructor.
                if (j_cast.toString() != null)
                    retailerCountryId = Integer.parseInt(j_cast.toString());
            } else if (j != null && j instanceof Integer) {
                retailerCountryId = (Integer) j;
            }
        }
    }

    /**
     * Unlike some other models, unset fields here return plain null rather than
     * SoapPrimitive.NullSkip; indices outside 0 to 3 also give null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return paymentProvider != null ? paymentProvider.name() : null;
        }
        if (propertyIndex == 1) {
            return paymentTender != null ? paymentTender.name() : null;
        }
        if (propertyIndex == 2) {
            return userIdentifier;
        }
        if (propertyIndex == 3) {
            return retailerCountryId;
        }
        return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "paymentProvider";
            info.namespace = "";
        }

        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "paymentTender";
            info.namespace = "";
        }

        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "userIdentifier";
            info.namespace = "";
        }

        if (propertyIndex == 3) {
            // This is the only non-string property; INTEGER_CLASS matches the Integer returned at
            // index 3.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "retailerCountryId";
            info.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Counts one per property for a total of 4, which subclasses use as the offset where their
        // own indices start.
        int propertyCount = 0;
        propertyCount++;
        propertyCount++;
        propertyCount++;
        propertyCount++;
        return propertyCount;
    }
}
