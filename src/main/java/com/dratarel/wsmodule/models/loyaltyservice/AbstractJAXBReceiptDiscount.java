/*
 * Maps a receipt discount (amount, currency, description) between a SOAP object and public fields
 * for ksoap2 serialization. The (Object, envelope) constructor reads the three named properties
 * from a response. getPropertyCount, getProperty and getPropertyInfo expose them back by index 0
 * to 2, in the order v, u, d. Both index methods must stay in step, because the value getProperty
 * returns for an index is written under the name and type that getPropertyInfo gives for that same
 * index.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class AbstractJAXBReceiptDiscount extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Value.
     */
    public BigDecimal v;

    /**
     * Currency.
     */
    public Currency u;

    /**
     * Description.
     */
    public String d;

    /**
     * Default constructor
     */
    public AbstractJAXBReceiptDiscount(){
        super();
    }

    /**
     * Leaves all fields null when o is null; otherwise o must be a SoapObject or the cast throws
     * ClassCastException. Each property is read only when present, so a missing one stays null.
     */
    public AbstractJAXBReceiptDiscount(Object o, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;

        if (soapObject.hasProperty("v")) {
            Object obj = soapObject.getProperty("v");
            // The exact class test means a subclass of SoapPrimitive skips this branch and, not
            // being a BigDecimal either, leaves v null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // Throws NumberFormatException on text that is not a decimal number; "12.50"
                    // gives a BigDecimal of 12.50 with scale 2.
                    this.v = new BigDecimal(j.toString());
                }
            }
            else if (obj != null && obj instanceof BigDecimal){
                this.v = ((BigDecimal)obj);
            }
        }

        if (soapObject.hasProperty("u")) {
            // The currency is not parsed here; its conversion is left to the envelope's get with
            // Currency as the target class.
            this.u = (Currency) soapEnvelope.get(soapObject.getProperty("u"), Currency.class);
        }

        if (soapObject.hasProperty("d")) {
            Object obj = soapObject.getProperty("d");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    this.d = j.toString();
                }
            }
            else if (obj != null && obj instanceof String){
                this.d = ((String)obj);
            }
        }

    }

    @Override
    public Object getProperty(int i) {
        switch(i) {
            case 0:
                // v goes out as its decimal string, matching the STRING_CLASS type given for index
                // 0, and a null v yields the NullSkip marker rather than plain null.
                return this.v != null ? this.v.toString() : SoapPrimitive.NullSkip;
            case 1:
                return this.u;
            case 2:
                return this.d;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {
       // do nothing
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {

        // Indexes outside 0 to 2 leave propertyInfo unchanged.
        if(index==0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "v";
            propertyInfo.namespace = "";
        }
        if(index==1) {
            propertyInfo.type = Currency.class;
            propertyInfo.name = "u";
            propertyInfo.namespace = "";
        }
        if(index==2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "d";
            propertyInfo.namespace = "";
        }
    }
}
