/*
 * Maps one payment partnership between a SOAP object graph and Java fields: a retailer country id,
 * a payment provider enum and a nested set of supported tenders. When writing, the ksoap2
 * serializer asks getPropertyCount, then for each index getPropertyInfo for the element name and
 * type and getProperty for the value, so indexes 0, 1 and 2 must mean the same field in all three
 * methods. When reading, the package-private constructor pulls each element by name from a
 * SoapObject and hands the nested tenders element to the envelope for conversion.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentPartnership extends AttributeContainer implements KvmSerializable, Serializable {

    private Integer retailerCountryId;

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer value) {
        retailerCountryId = value;
    }

    private PaymentProvider paymentProvider;

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(PaymentProvider value) {
        paymentProvider = value;
    }

    private SupportedPaymentTenders supportedPaymentTenders;

    public SupportedPaymentTenders getSupportedPaymentTenders() {
        return supportedPaymentTenders;
    }

    public void setSupportedPaymentTenders(SupportedPaymentTenders value) {
        supportedPaymentTenders = value;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // The index order here is the wire order: 0 is retailerCountryId, 1 is paymentProvider and
        // 2 is supportedPaymentTenders; any other index yields null.
        if (propertyIndex == 0) {
            return retailerCountryId;
        }
        if (propertyIndex == 1) {
            // The provider goes out as the enum constant's name string, matching the STRING_CLASS
            // type declared for index 1 and the fromName lookup used when reading.
            return paymentProvider.name();
        }
        if (propertyIndex == 2) {
            return supportedPaymentTenders;
        }
        return null;

    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the number of indexes handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Indexes outside 0 to 2 match no branch and leave info untouched.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "retailerCountryId";
            info.namespace = "";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "paymentProvider";
            info.namespace = "";
        }
        if (propertyIndex == 2) {
            info.type = SupportedPaymentTenders.class;
            info.name = "supportedPaymentTenders";
            info.namespace = "";
        }
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public PaymentPartnership() {

    }

    /**
     * A null raw leaves all fields null, and a non-null raw must be a SoapObject or the cast
     * throws ClassCastException; any element absent from the message leaves its field null.
     */
    PaymentPartnership(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;

        if (soap.hasProperty("retailerCountryId")) {
            Object j = soap.getProperty("retailerCountryId");
            // A SoapPrimitive carries the element text, so text "49" becomes Integer 49, and
            // non-numeric text makes parseInt throw NumberFormatException; a value that is already
            // an Integer is taken as is.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null) {
                    this.retailerCountryId = (Integer.parseInt(j2.toString()));
                }

            } else if (j != null && j instanceof java.lang.Integer) {
                this.retailerCountryId = (Integer) j;
            }
        }
        if (soap.hasProperty("paymentProvider")) {
            Object j = soap.getProperty("paymentProvider");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null) {
                    // Text becomes the enum through PaymentProvider.fromName, the reverse of the
                    // name() call used when writing.
                    this.paymentProvider = (PaymentProvider.fromName(j2.toString()));
                }

            } else if (j != null && j instanceof PaymentProvider) {
                this.paymentProvider = (PaymentProvider) j;
            }
        }
        if (soap.hasProperty("supportedPaymentTenders")) {
            // The envelope converts the nested element into a SupportedPaymentTenders instance.
            this.supportedPaymentTenders = (SupportedPaymentTenders) envelope.get(soap.getProperty("supportedPaymentTenders"), SupportedPaymentTenders.class);
        }
    }

}
