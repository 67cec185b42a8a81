/*
 * Holds a currency symbol and whether it sits left of the amount, read from and written to SOAP
 * through the same KvmSerializable pattern as the receipt. A package-private constructor parses a
 * SoapObject, and getProperty and getPropertyInfo expose two indexed properties in matching order.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptCurrency extends AttributeContainer implements KvmSerializable, Serializable {
    private String symbol;
    private Boolean positionLeft;

    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns the wrapper, so callers get null when the response had no positionLeft element.
     */
    public Boolean isPositionLeft() {
        return positionLeft;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * This is the only setter for positionLeft; a null argument is stored as given and later sent
     * as null.
     */
    public void setLeftSymbol(Boolean isSymbolLeft) {
        this.positionLeft = isSymbolLeft;
    }
    public ReceiptCurrency() {
    }
    /**
     * A null param leaves both fields null; a param that is not a SoapObject throws
     * ClassCastException on the cast.
     */
    ReceiptCurrency(Object param, ExtendedSoapSerializationEnvelope envelope){
        if (param == null)
            return;
        SoapObject obj = (SoapObject) param;
        if (obj.hasProperty("symbol"))
        {
            Object j =obj.getProperty("symbol");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    symbol =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
               symbol =((String) j);
            }
        }
        if (obj.hasProperty("positionLeft"))
        {
            Object j =obj.getProperty("positionLeft");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    // Boolean.valueOf maps "true" in any letter case to true and every other text,
                    // such as "1", to false.
                    positionLeft = Boolean.valueOf(j2.toString());
                }
            }else if (j!=null && j instanceof Boolean){
                positionLeft =((Boolean) j);
            }
        }
    }
    @Override
    public Object getProperty(int propertyIndex) {
        // Unlike Receipt and ReceiptCustomField, null fields are returned as plain null rather
        // than SoapPrimitive.NullSkip. Any index other than 0 or 1 also gives null.
        switch (propertyIndex){
            case 0:
                return symbol;
            case 1:
                return positionLeft;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "symbol";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "positionLeft";
                info.namespace = "";
                break;
        }
    }
}
