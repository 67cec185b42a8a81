/*
 * Carries the two inputs of a self-scanning info call, a mobile context and a retailer country id,
 * across a ksoap2 SOAP exchange. The package-private constructor fills the fields from a received
 * SoapObject and hands the nested context to the envelope. getPropertyCount, getProperty and
 * getPropertyInfo describe the same two fields as indices 0 and 1 so the serializer can write them
 * out, and all three must agree index for index.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SelfScanningInfoRequest extends AttributeContainer implements KvmSerializable, Serializable {

    private MobileContext mobileContext;
    private Integer retailerCountryId;

    public MobileContext getMobileContext() {
        return mobileContext;
    }

    public void setMobileContext(MobileContext mobileContext) {
        this.mobileContext = mobileContext;
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public SelfScanningInfoRequest(){
    }

    @SuppressWarnings("unused")
    SelfScanningInfoRequest(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope) {

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        if(tSoapObject.hasProperty("mobileContext"))
            mobileContext = (MobileContext)aSoapEnvelope.get(tSoapObject.getProperty("mobileContext"), MobileContext.class);

        if(tSoapObject.hasProperty("retailerCountryId")) {

            Object obj = tSoapObject.getProperty("retailerCountryId");
            // Only an exact SoapPrimitive matches, not a subclass. Its text goes through
            // Integer.parseInt, so "42" gives 42 and non-numeric text throws
            // NumberFormatException. An Integer the parser has already unboxed is taken as is, and
            // any other type leaves the field null.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString()!=null)
                    retailerCountryId = Integer.parseInt(j.toString());
            }
            else if (obj!=null && obj instanceof Integer) {
                retailerCountryId = (Integer)obj;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {

        switch(propertyIndex) {

            case 0:
                return mobileContext;
            case 1:
                return retailerCountryId;
            default:
                return null;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo propertyInfo) {
        switch(index)
        {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "mobileContext";
                propertyInfo.namespace= "";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "retailerCountryId";
                propertyInfo.namespace = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }
}
