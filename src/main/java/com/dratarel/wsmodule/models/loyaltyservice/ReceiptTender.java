/*
 * Models one tender entry of a receipt: an amount, a TenderType and a tender name, held in private
 * fields with getters and setters. The package-private parsing constructor reads each named child
 * from a SoapObject. It takes either a SoapPrimitive to parse or an already typed value, and
 * leaves absent fields null. For writing, getPropertyCount, getProperty and getPropertyInfo share
 * the index order amount, tenderType, tenderName.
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

public class ReceiptTender implements KvmSerializable, Serializable {
    private BigDecimal amount;
    private TenderType tenderType;
    private String tenderName;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public TenderType getTenderType() {
        return tenderType;
    }

    public void setTenderType(TenderType value) {
        this.tenderType = value;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName( String value ) {
        this.tenderName = value;
    }

    public ReceiptTender() { }

    /**
     * Package-private, so code outside this package builds instances with the no-argument
     * constructor and the setters.
     */
    ReceiptTender(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
        if (soapObject == null)
            return;
        // The double cast requires the source to be a SoapObject; any other type throws
        // ClassCastException.
        SoapObject root = (SoapObject)(AttributeContainer)soapObject;
        if (root.hasProperty("amount"))
        {
            Object property = root.getProperty("amount");
            // Only the exact SoapPrimitive class is parsed here. Other types fall to the typed
            // check below and are ignored if that check also fails.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    // Text such as "7.5" becomes a BigDecimal with scale 1, while non-numeric text
                    // throws NumberFormatException.
                    amount = new BigDecimal(j.toString());
                }
            }
            else if (property != null && property instanceof BigDecimal)
            {
                amount = (BigDecimal)property;
            }
        }
        if (root.hasProperty("tenderType"))
        {
            Object property = root.getProperty("tenderType");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive)property;
                if(j.toString() != null)
                {
                    // The text must match a TenderType constant name exactly; otherwise tenderType
                    // stays null.
                    tenderType = TenderType.fromString(j.toString());
                }
            }
            else if (property != null && property instanceof TenderType)
            {
                tenderType = (TenderType)property;
            }
        }
        if (root.hasProperty("tenderName"))
        {
            Object property = root.getProperty("tenderName");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j = (SoapPrimitive) property;
                if(j.toString() != null)
                {
                    tenderName = j.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                tenderName = (String)property;
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public Object getProperty(int i) {
        // Each field is returned as stored, so a null field is passed on as null and amount stays
        // a BigDecimal.
        if (i == 0)
            return amount;
        if (i == 1)
            return tenderType;
        if (i == 2)
            return tenderName;
        // Indexes beyond 2 yield null.
        return null;
    }

    @Override
    public void setProperty(int i, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable arg1, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "amount";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.name = "tenderType";
            // tenderType is declared with the enum class itself rather than a string type.
            propertyInfo.type = TenderType.class;
            propertyInfo.namespace = "";
        }
        if (i == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "tenderName";
            propertyInfo.namespace = "";
        }
    }
}
