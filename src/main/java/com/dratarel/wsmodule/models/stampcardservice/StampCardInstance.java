/*
 * Holds one stamp card instance: an order number, a stamp count, and two text fields named created
 * and modified. It is converted from a parsed SOAP node and described back by index for
 * serialization. The constructor fills whichever of the four elements are present. getProperty,
 * getPropertyInfo and getPropertyCount share indexes 0 to 3, which must stay in the same order,
 * and the count must remain 4.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class StampCardInstance extends AttributeContainer implements KvmSerializable, Serializable
{
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getStampsCount() {
        return stampsCount;
    }

    public void setStampsCount(Integer stampsCount) {
        this.stampsCount = stampsCount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public StampCardInstance() {
    }

    /**
     * These fields are declared after the accessors but behave like any others; all are boxed and
     * stay null when their element is missing.
     */
    private Integer orderNumber;
    private Integer stampsCount;
    /**
     * created and modified keep the raw response text and are not parsed into dates.
     */
    private String created;
    private String modified;

    /**
     * A null node returns at once with every field null. Otherwise each element is read as in
     * StampCard. Text is parsed from a value whose class is exactly SoapPrimitive, a value already
     * of the target type is cast, and anything else leaves the field null. Absent elements are
     * skipped.
     */
    public StampCardInstance(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;

        SoapObject soapObject = (SoapObject)obj;
        if (soapObject.hasProperty("orderNumber"))
        {
            Object j =soapObject.getProperty("orderNumber");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // Number text must be plain decimal, so "3" gives 3. Any other text throws
                        // NumberFormatException, and no instance is created.
                        orderNumber = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    orderNumber = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("stampsCount"))
        {
            Object j =soapObject.getProperty("stampsCount");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        stampsCount = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    stampsCount = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("created"))
        {
            Object j =soapObject.getProperty("created");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        created = j2.toString();
                    }
                }
                else if (j instanceof String){
                    created = (String)j;
                }
            }
        }
        if (soapObject.hasProperty("modified"))
        {
            Object j =soapObject.getProperty("modified");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        modified = j2.toString();
                    }
                }
                else if (j instanceof String){
                    modified = (String)j;
                }
            }
        }
    }

    /**
     * Indexes 0 to 3 follow getPropertyInfo. Unset fields return null directly, without the
     * NullSkip marker StampCard uses, and any other index also returns null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex==0)
        {
            return this.orderNumber;
        }
        if (propertyIndex==1)
        {
            return this.stampsCount;
        }
        if (propertyIndex==2)
        {
            return this.created;
        }
        if (propertyIndex==3)
        {
            return this.modified;
        }
        return null;
    }

    public int getPropertyCount() {
        return 4;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * An index outside 0 to 3 leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "orderNumber";
            info.namespace ="";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "stampsCount";
            info.namespace ="";
        }
        if (propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "created";
            info.namespace ="";
        }
        if (propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "modified";
            info.namespace ="";
        }
    }
}
