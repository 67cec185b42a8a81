/*
 * Builds a list of payment methods from a SOAP object and exposes it again as indexed properties.
 * The constructor turns each AttributeContainer child into a PaymentMethod through
 * PaymentMethod.fromString on the child's text form, and the KvmSerializable methods then report
 * every element under the single name paymentMethod.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentMethod;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Wrapperklasse für PaymentMethods
 *
 */
public class ShopPaymentMethods extends Vector<PaymentMethod> implements KvmSerializable {

    public ShopPaymentMethods() {
    }

    /**
     * A null source leaves the list empty, and children that are null or not AttributeContainers
     * are skipped, so the list can be shorter than the property count.
     */
    public ShopPaymentMethods(Object o, ExtendedSoapSerializationEnvelope ext) {

        if (o == null) {
			return;
		}


        SoapObject root = (SoapObject) o;
        int count = root.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object prop = root.getProperty(i);
            if (prop != null && prop instanceof AttributeContainer) {
                add(PaymentMethod.fromString(root.getProperty(i).toString()));
            }
        }
    }


    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "paymentMethod";
        info.type = PaymentMethod.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
