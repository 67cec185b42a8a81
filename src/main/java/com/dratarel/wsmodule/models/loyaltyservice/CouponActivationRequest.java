/*
 * Carries one coupon activation request, a coupon id and a number of instances, for reading or
 * sending through ksoap2. The SOAP constructor fills the two fields from named properties,
 * accepting either a SoapPrimitive with text or an already typed value. The index methods expose
 * loyaltyCouponId at 0 and instancesCount at 1, and getProperty and getPropertyInfo must keep that
 * same order.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class CouponActivationRequest extends AttributeContainer implements KvmSerializable {
    private String loyaltyCouponId; // coupon id
    private Integer instancesCount; // instance count

    public String getLoyaltyCouponId() {
        return loyaltyCouponId;
    }

    public void setLoyaltyCouponId(String loyaltyCouponId) {
        this.loyaltyCouponId = loyaltyCouponId;
    }

    public Integer getInstancesCount() {
        return instancesCount;
    }

    public void setInstancesCount(Integer instancesCount) {
        this.instancesCount = instancesCount;
    }

    public CouponActivationRequest(){

    }

    /**
     * Constructor with parameters
     * @param o - object
     * @param soapEnvelope - envelope
     */
    public CouponActivationRequest(Object o, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // Null input leaves both fields null; input that is not a SoapObject fails the cast.
        if (o == null) {
            return;
        }

        SoapObject soapArrayObject = (SoapObject) o;

        if (soapArrayObject.hasProperty("loyaltyCouponId")) {

            Object obj = soapArrayObject.getProperty("loyaltyCouponId");
            // The exact class match means a SoapPrimitive subclass drops to the String check
            // instead.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    this.loyaltyCouponId = (j.toString());
                }
            }
            else if (obj != null && obj instanceof String){
                this.loyaltyCouponId = ((String)obj);
            }

        }

        if (soapArrayObject.hasProperty("instancesCount")) {

            Object obj = soapArrayObject.getProperty("instancesCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // parseInt throws NumberFormatException for text such as "2.0" or " 3"; "3"
                    // gives 3.
                    this.instancesCount = (Integer.parseInt(j.toString()));
                }
            }
            else if (obj != null && obj instanceof Integer){
                this.instancesCount = ((Integer)obj);
            }

        }
    }

    @Override
    public Object getProperty(int i) {
        if(i==0) {
            return this.loyaltyCouponId;
        }
        if(i==1) {
            return this.instancesCount;
        }
        // Indexes other than 0 and 1 yield null, and null fields are returned as plain null with
        // no marker.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int i, Object o) {
        // do nothing

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Indexes other than 0 and 1 leave propertyInfo as it was.
        if(index==0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "loyaltyCouponId";
            propertyInfo.namespace = "";
        }
        if(index==1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "instancesCount";
            propertyInfo.namespace = "";
        }
    }
}
