/*
 * Describes a coupon group by id, name and the maximum number of coupons that can be activated in
 * it, mapped between a SOAP object and private fields. The package-private SOAP constructor reads
 * each named property when present, parsing text from a SoapPrimitive or taking an already typed
 * value, and leaves absent ones null. On output, getProperty and getPropertyInfo use the same
 * index order: id at 0, name at 1 and maxActivableCouponsCount at 2.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class CouponGroup extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Id.
     */
    private Integer id;

    /**
     * Name.
     */
    private String name;

    /**
     * MaxActivableCouponsCount.
     */
    private Integer maxActivableCouponsCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMaxActivableCouponsCount() {
        return maxActivableCouponsCount;
    }

    public void setMaxActivableCouponsCount(Integer maxActivableCouponsCount) {
        this.maxActivableCouponsCount = maxActivableCouponsCount;
    }

    /**
     * Constructor without parameters
     */
    public CouponGroup(){
        super();
    }

    /**
     * Constructor with parameters
     * @param o - AttributeContainer
     * @param soapEnvelope - ExtendedEnvelope
     */
    CouponGroup(Object o, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // With null input all three fields stay null; input that is not a SoapObject fails the
        // cast.
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;

        if (soapObject.hasProperty("id")) {
            Object obj = soapObject.getProperty("id");
            // Only an exact SoapPrimitive is parsed; a subclass falls through to the Integer check
            // and, failing it, leaves id null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // Throws NumberFormatException on text that is not an integer; "42" gives 42,
                    // while "42.0" fails.
                    this.id = Integer.parseInt(j.toString());
                }
            }
            else if (obj != null && obj instanceof Integer){
                this.id = ((Integer)obj);
            }
        }

        if (soapObject.hasProperty("name")) {
            Object obj = soapObject.getProperty("name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    this.name = j.toString();
                }
            }
            else if (obj != null && obj instanceof String){
                this.name = ((String)obj);
            }
        }

        if (soapObject.hasProperty("maxActivableCouponsCount")) {
            Object obj = soapObject.getProperty("maxActivableCouponsCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // Parsed the same way as id, so a missing element keeps the limit null rather
                    // than zero.
                    this.maxActivableCouponsCount = Integer.parseInt(j.toString());
                }
            }
            else if (obj != null && obj instanceof Integer){
                this.maxActivableCouponsCount = ((Integer)obj);
            }
        }
    }


    @Override
    public Object getProperty(int i) {
        switch(i) {
            case 0:
                return this.id;
            case 1:
                return this.name;
            case 2:
                // Only this field swaps null for the NullSkip marker; id and name are returned as
                // plain null.
                return this.maxActivableCouponsCount != null ? this.maxActivableCouponsCount : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 2 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {

        // Indexes outside 0 to 2 leave propertyInfo untouched.
        if (index == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "name";
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "maxActivableCouponsCount";
            propertyInfo.namespace = "";
        }
    }

}
