/*
 * Holds the loyalty card point entries of a receipt for SOAP exchange in both directions. The
 * package-private constructor fills the list from a parsed SoapObject by converting each complex
 * child through the envelope. The KvmSerializable methods then expose the same elements by index
 * for writing.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class CardPointsObject  extends Vector<LoyaltyCardPoints> implements KvmSerializable{

    public CardPointsObject() {
    }
    CardPointsObject(Object root, ExtendedSoapSerializationEnvelope envelope) {
        // A null root yields an empty list rather than an exception.
        if (root == null) return;
        SoapObject soapObject = (SoapObject) root;

        int soapObjectCount = soapObject.getPropertyCount();
        for (int i = 0; i < soapObjectCount; i++) {
            Object slot =  soapObject.getProperty(i);
            // Children that are null or not an AttributeContainer, such as bare primitives, are
            // dropped, so the list can be shorter than the source property count.
            if (slot != null  &&  slot instanceof AttributeContainer)
                add( (LoyaltyCardPoints) envelope.get((AttributeContainer) soapObject.getProperty(i), LoyaltyCardPoints.class));
        }
    }

    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Every index reports the same name and type, so each element is written as a repeated
        // card element.
        info.name = "card";
        info.type = LoyaltyCardPoints.class;
        info.namespace = "";

    }
}
