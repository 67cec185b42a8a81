/*
 * Holds a list of LegalInformation entries parsed from a SOAP response, and presents them back to
 * the ksoap2 serializer as repeated elements named item of type LegalInformation.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class LegalInformations extends Vector<LegalInformation> implements KvmSerializable {

    public LegalInformations(){    }

    /**
     * Walks the SOAP object's properties in order and hands each AttributeContainer child to the
     * envelope for conversion to a LegalInformation. Null or primitive children are skipped, so
     * the list can be shorter than the property count, and a null input leaves it empty.
     */
    public LegalInformations(Object v, ExtendedSoapSerializationEnvelope envelope){
        if (v== null) return;
        SoapObject so = (SoapObject)v;

        int propCount = so.getPropertyCount();
        for(int i = 0; i < propCount; i++){
            Object obj = so.getProperty(i);
            if(obj != null && obj instanceof AttributeContainer){
                this.add((LegalInformation)envelope.get((AttributeContainer)obj, LegalInformation.class));
            }
        }
    }

    public Object getProperty(int i) {
        return this.get(i);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        propertyInfo.name = "item";
        propertyInfo.type = LegalInformation.class;
        propertyInfo.namespace = "";
    }

    public void setProperty(int i, Object o) {

    }
}
