/*
 * Holds a payment provider, retailer country id, payment tender and user identifier, filled from a
 * ksoap2 SoapObject response and written back through the KvmSerializable index protocol. The
 * constructor looks each field up by element name and accepts either a SoapPrimitive or an
 * already-typed value. On output, getProperty and getPropertyInfo share the indexes 0 to 3 and
 * must stay in step with each other and with getPropertyCount. The provider and tender are sent as
 * their name() strings and read back through fromName and fromString.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTender extends AttributeContainer implements KvmSerializable, Serializable  {

    PaymentProvider paymentProvider;
    Integer retailerCountryId;
    PaymentTender paymentTender;
    String userIdentifier;

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public PaymentProviderTender() {
    }

    /**
     * A null soapObject leaves every field null. Any non-null argument is cast to SoapObject, so
     * another type throws ClassCastException. A field whose element is missing, or holds a value
     * of another type, also stays null.
     */
    PaymentProviderTender(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
        if(soapObject == null){
            return;
        }

        SoapObject response = (SoapObject)soapObject;
        if(response.hasProperty("paymentProvider")) {
            Object property = response.getProperty("paymentProvider");
            // getClass().equals matches only an exact SoapPrimitive, so a subclass of it matches
            // neither branch and leaves the field unset.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if(j.toString() != null)
                    this.paymentProvider = PaymentProvider.fromName(j.toString());
            }
            else if (property != null && property instanceof String){
                this.paymentProvider = PaymentProvider.fromName((String)property);
            }
        }
        if(response.hasProperty("retailerCountryId")) {
            // Unlike the string fields, the fallback branch here expects a boxed Integer rather
            // than a String.
            Object property = response.getProperty("retailerCountryId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if(j.toString()!= null)
                    this.retailerCountryId = Integer.parseInt(j.toString());
            } else if (property != null && property instanceof Integer){
                this.retailerCountryId = (Integer) property;
            }
        }
        if(response.hasProperty("paymentTender")) {
            Object property = response.getProperty("paymentTender");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if(j.toString()!= null)
                    this.paymentTender = PaymentTender.fromString(j.toString());
            } else if (property != null && property instanceof String){
                this.paymentTender = PaymentTender.fromString((String)property);
            }
        }
        if(response.hasProperty("userIdentifier")) {
            Object property = response.getProperty("userIdentifier");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if(j.toString()!= null)
                    this.userIdentifier = j.toString();
            } else if (property != null && property instanceof String){
                this.userIdentifier = (String)property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        switch (i)
        {
            case 0:
                // Sending name() rather than the object lets getPropertyInfo declare this as a
                // plain string; a null provider is sent as null.
                return paymentProvider != null ? paymentProvider.name() : null;
            case 1:
                return retailerCountryId;
            case 2:
                return paymentTender != null ? paymentTender.name() : null;
            case 3:
                return userIdentifier;
        }

        // An index outside 0 to 3 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count bounds the indexes the serializer asks for, so it must equal the number of
        // cases in getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                // These element names match the ones the constructor looks up, so a written object
                // can be read back field for field.
                info.name = "paymentProvider";
                info.namespace= "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerCountryId";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paymentTender";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "userIdentifier";
                info.namespace = "";
                break;
            default:break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
