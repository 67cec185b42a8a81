/*
 * Holds a list of RetailerSubsidiaryCountry entries parsed from a SoapObject and exposes it to the
 * serializer as indexed properties. Each element is named "retailerCountry".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RetailerSubsidiaryCountries extends Vector<RetailerSubsidiaryCountry> implements KvmSerializable{
    public RetailerSubsidiaryCountries() { }

    public RetailerSubsidiaryCountries(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null source leaves the list empty.
        if (soapObject == null)
            return;
        SoapObject object = (SoapObject)soapObject;
        int count = object.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object inner = object.getProperty(i);
            // Only AttributeContainer children are kept, each converted by the envelope and cast.
            // The list may therefore have fewer entries than the source has children.
            if (inner != null && inner instanceof AttributeContainer) {
                this.add((RetailerSubsidiaryCountry)envelope.get((AttributeContainer)object.getProperty(i),RetailerSubsidiaryCountry.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // getProperty and getPropertyCount read the list directly, so adding or removing entries
        // changes what is written.
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The name does not depend on the index; every element is written with this name.
        propertyInfo.name = "retailerCountry";
        propertyInfo.type = RetailerSubsidiaryCountry.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int i, Object o) { }
}
