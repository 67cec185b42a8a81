/*
 * Holds integer shop ids read from a SOAP response and exposes them to the ksoap2 serializer as
 * indexed properties. The parsing constructor visits every property of the SoapObject, skips
 * anything that is not an AttributeContainer and parses the rest as integers. getPropertyCount,
 * getProperty and getPropertyInfo then present the stored ids back in the same order.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class FavouriteRetailerShopsSet
        extends Vector<Integer>
        implements KvmSerializable
{

    public FavouriteRetailerShopsSet() {
        super();
    }

    public FavouriteRetailerShopsSet(Object soapObject,
                                     ExtendedSoapSerializationEnvelope envelope)
    {

        // A null input yields an empty set instead of an error.
        if (soapObject == null)
            return;

        SoapObject multiRef = (SoapObject) soapObject;

        int propertyCount = multiRef.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            final Object property = multiRef.getProperty(i);

            if (property != null &&
                property instanceof AttributeContainer)
            {
                // For example, 7 is stored as 7. A non-numeric value throws NumberFormatException,
                // so no set is built.
                Integer int32 = Integer.parseInt(((AttributeContainer) multiRef.getProperty(i)).toString());
                add(int32);
            }

        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The same name and type are given for every index, so only position separates entries.
        info.name = "favouriteRetailerShopId";
        info.type = Integer.class;
        info.namespace = "";
    }

    /**
     * Ignores writes, so the contents change only through the Vector methods.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

}
