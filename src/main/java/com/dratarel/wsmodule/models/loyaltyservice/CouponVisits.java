/*
 * Holds a list of coupon visits that serves directly as the SOAP array, with one element per child
 * property. Reading walks the response's children in order and converts each container child to a
 * CouponVisit through the envelope. Writing reports the list size as the property count and gives
 * every element the name "couponVisit".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class CouponVisits extends Vector<CouponVisit> implements KvmSerializable {

    /**
     * Constructor without parameters
     */
    public CouponVisits(){
        super();
    }

    /**
     * Constructor with parameters
     * @param o - object
     * @param Extendedenvelcope - envelope
     */
    CouponVisits(Object o, ExtendedSoapSerializationEnvelope Extendedenvelcope) {
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;

        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Children that are not containers are skipped, so the list may be shorter than the
            // child count.
            if (obj != null && obj instanceof AttributeContainer) {
                this.add((CouponVisit) Extendedenvelcope.get((AttributeContainer) soapObject.getProperty(i), CouponVisit.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Elements are returned as stored, null included; an index at or past size throws
        // ArrayIndexOutOfBoundsException.
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = "couponVisit";
        propertyInfo.type = CouponVisit.class;
        propertyInfo.namespace = "";
    }
}
