/*
 * A list of RetailerCountryForShopsRequest objects read from a SOAP element. Each
 * AttributeContainer child is resolved through the envelope's get with
 * RetailerCountryForShopsRequest as the target class and appended in source order; null and other
 * children are dropped. When serialized, every element uses the element name retailerCountry, the
 * element class as type and an empty namespace.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RetailerCountriesForShopsRequest extends Vector<RetailerCountryForShopsRequest> implements KvmSerializable {

    public RetailerCountriesForShopsRequest() {}

    public RetailerCountriesForShopsRequest(Object retailerCountriesForShopsRequest, ExtendedSoapSerializationEnvelope envelope) {
        // Null input leaves the list empty; otherwise the argument must be a SoapObject, or the
        // cast throws ClassCastException.
        if (retailerCountriesForShopsRequest == null) return;

        SoapObject retailerCountriesForShopsRequestValue = (SoapObject)retailerCountriesForShopsRequest;
        int numberOfProperties = retailerCountriesForShopsRequestValue.getPropertyCount();
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = retailerCountriesForShopsRequestValue.getProperty(i);
            if (property != null && property instanceof AttributeContainer ) {
                add((RetailerCountryForShopsRequest)envelope.get((AttributeContainer)retailerCountriesForShopsRequestValue.getProperty(i), RetailerCountryForShopsRequest.class));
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

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The index is not used: all elements share one descriptor.
        propertyInfo.name = "retailerCountry";
        propertyInfo.type = RetailerCountryForShopsRequest.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {}
}
