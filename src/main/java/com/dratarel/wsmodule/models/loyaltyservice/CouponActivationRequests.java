/*
 * Holds a list of coupon activation requests that is itself the SOAP array, with each Vector
 * element as one child property. Reading walks every child of the response object in order and
 * converts each container child through the envelope. Writing reports the list size as the
 * property count and gives every element the same name and type.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class CouponActivationRequests extends Vector<CouponActivationRequest> implements KvmSerializable {

    /**
     * Constructor without parameters
     */
    public CouponActivationRequests(){
        super();
    }

    /**
     * Constructor with parameters
     * @param o - object
     * @param Extendedenvelcope - envelope
     */
    public CouponActivationRequests(Object o, ExtendedSoapSerializationEnvelope Extendedenvelcope) {
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;

        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Children that are not AttributeContainers, such as primitives, are skipped, so the
            // list can be shorter than the child count.
            if (obj != null && obj instanceof AttributeContainer) {
                this.add((CouponActivationRequest) Extendedenvelcope.get((AttributeContainer) soapObject.getProperty(i), CouponActivationRequest.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // A null element is sent as the NullNilElement marker; an index at or past size makes
        // Vector.get throw ArrayIndexOutOfBoundsException.
        return this.get(i) != null ? this.get(i) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void setProperty(int i, Object o) {
        // do nothing
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The index is ignored because all elements share one name and type.
        propertyInfo.name = "loyaltyCouponActivationRequest";
        propertyInfo.type = CouponActivationRequest.class;
        propertyInfo.namespace = "";
    }

}
