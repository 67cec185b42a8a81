/*
 * Decodes and encodes the "members" collection of a ShoppingListResult as a vector of VpFriend.
 * Each AttributeContainer child of the source SoapObject is handed to the envelope to build a
 * VpFriend, in source order. Null or other children are skipped, and a null source gives an empty
 * list. For output, each entry is written at its vector index as a "member" element.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ShoppingListResultMembers extends Vector<VpFriend> implements KvmSerializable {

    public ShoppingListResultMembers() {
    }

    public ShoppingListResultMembers(Object so, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (so == null)
            return;
        SoapObject rs = (SoapObject) so;
        int size = rs.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object o = rs.getProperty(i);
            if ((o != null) && (o instanceof AttributeContainer)) {
                add((VpFriend) soapEnvelope.get((AttributeContainer) rs.getProperty(i), VpFriend.class));
            }
        }
    }

    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * One description covers every index, because all members share the element name "member" and
     * the type VpFriend.
     */
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "member";
        info.type = VpFriend.class;
        info.namespace = "";
    }
}
