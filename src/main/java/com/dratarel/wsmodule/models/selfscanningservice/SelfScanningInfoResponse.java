/*
 * Holds the reply to a self-scanning info call, an enabled flag and a trust level, for a ksoap2
 * SOAP exchange. The package-private constructor reads both values out of a received SoapObject.
 * getPropertyCount, getProperty and getPropertyInfo expose them as indices 0 and 1 for
 * serialization, so all three must list the fields in the same order.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SelfScanningInfoResponse extends AttributeContainer implements KvmSerializable, Serializable {

    public SelfScanningInfoResponse(){
    }

    private Boolean enabled;
    private Integer trustLevel;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getTrustLevel() {
        return trustLevel;
    }

    public void setTrustLevel(Integer trustLevel) {
        this.trustLevel = trustLevel;
    }

    @SuppressWarnings("unused")
    SelfScanningInfoResponse(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope) {

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        if(tSoapObject.hasProperty("enabled")) {

            Object obj = tSoapObject.getProperty("enabled");
            // Boolean.valueOf yields true only for the text "true" in any letter case, so "1" or
            // "yes" become false rather than failing.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString()!=null)
                    enabled = Boolean.valueOf(j.toString());
            }
            else if (obj!=null && obj instanceof Boolean) {
                enabled = (Boolean)obj;
            }
        }

        if(tSoapObject.hasProperty("trustLevel")) {

            Object obj = tSoapObject.getProperty("trustLevel");
            // Integer.parseInt turns "3" into 3 and throws NumberFormatException for text such as
            // "high". A value the parser has already turned into an Integer is used directly.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString()!=null)
                    trustLevel = Integer.parseInt(j.toString());
            }
            else if (obj!=null && obj instanceof Integer) {
                trustLevel = (Integer)obj;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {

        switch(propertyIndex) {

            case 0:
                return enabled;
            case 1:
                // A missing trust level is returned as SoapPrimitive.NullSkip instead of null,
                // while a null enabled flag at index 0 is returned as plain null.
                return (trustLevel == null)?SoapPrimitive.NullSkip:trustLevel;
            default:
                return null;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo propertyInfo) {

        if(index == 0) {

            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "enabled";
            propertyInfo.namespace= "";
        }
        if(index == 1) {

            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "trustLevel";
            propertyInfo.namespace= "";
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
