/*
 * Wraps a single Actions list for SOAP transfer. The parsing constructor builds Actions from the
 * "actions" property and passes the envelope on. Serialization exposes it as one vector-typed
 * property.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class HotspotActions extends AttributeContainer implements KvmSerializable {
    private Actions actions;

    public HotspotActions(){

    }

    public Actions getActions() {
        return actions;
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    /**
     * A null soapObject or a missing "actions" property leaves actions null. When the property is
     * present, its value is passed to the Actions constructor as is, even if it is null.
     */
    public HotspotActions(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;

        SoapObject soapObj = (SoapObject) soapObject;
        if (soapObj.hasProperty("actions")) {
            Object j = soapObj.getProperty("actions");
            this.actions =new Actions(j, envelope);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // An unset actions list is returned as the NullSkip marker rather than null.
        if (propertyIndex == 0)
            return actions != null ? actions : SoapPrimitive.NullSkip;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Declared as VECTOR_CLASS because the value written at index 0 is the Actions list
            // itself.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "actions";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {}
}
