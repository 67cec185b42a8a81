/*
 * A list of RetailerCountry objects built from a SOAP element and written back as repeated
 * retailerCountry properties. The constructor passes each AttributeContainer child to the
 * envelope's get with RetailerCountry as the target class. It appends the results in the order of
 * the source properties.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RetailerCountries extends Vector<RetailerCountry> implements KvmSerializable {

    public RetailerCountries() {}

    public RetailerCountries(Object retailerCountries, ExtendedSoapSerializationEnvelope envelope) {
        // Null input gives an empty list; any other input must be a SoapObject.
        if (retailerCountries == null) return;

        SoapObject retailerCountriesValue = (SoapObject)retailerCountries;
        int numberOfProperties = retailerCountriesValue.getPropertyCount();
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = retailerCountriesValue.getProperty(i);
            // Null children and children that are not an AttributeContainer are skipped.
            if (property != null && property instanceof AttributeContainer ) {
                add((RetailerCountry)envelope.get((AttributeContainer)retailerCountriesValue.getProperty(i), RetailerCountry.class));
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
        propertyInfo.name = "retailerCountry";
        propertyInfo.type = RetailerCountry.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {}
}
