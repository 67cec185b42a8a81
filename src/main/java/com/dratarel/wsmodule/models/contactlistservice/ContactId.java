/*
 * Carries a contact identifier made of an Integer global part and a String local part. The
 * response constructor reads both by property name; getProperty and getPropertyInfo write them
 * back by index, 0 for global and 1 for local, within the bound of 2 set by getPropertyCount.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ContactId extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer global;
    public String local;

    public ContactId() { }

    /**
     * A null response leaves both fields null; a response that is not a SoapObject throws
     * ClassCastException at the cast.
     */
    public ContactId(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) return;
        SoapObject so = (SoapObject)(AttributeContainer)response;
        if (so.hasProperty("global")) {
            Object obj = so.getProperty("global");
            // Only an exact SoapPrimitive is taken here; an already converted Integer is taken by
            // the next branch, and any other type leaves global null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // The primitive's text is parsed, e.g. "7" gives 7; text that is not a valid int
                // throws NumberFormatException out of the constructor.
                if(j.toString() != null)this.global = Integer.parseInt(j.toString());
            }
            else if ( obj != null && obj instanceof Integer){
                this.global = (Integer)obj;
            }
        }
        if (so.hasProperty("local")) {
            Object obj = so.getProperty("local");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.local = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.local = (String)obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // A null field is returned as SoapPrimitive.NullSkip; indexes other than 0 and 1 return
        // null.
        if (index == 0)
            return (this.global != null)? this.global : SoapPrimitive.NullSkip;

        if (index == 1)
            return (this.local != null)? this.local : SoapPrimitive.NullSkip;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * The ht table is unused, and an index other than 0 or 1 leaves info as the caller passed it.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
        if (index == 0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "global";
            info.namespace = "";
        }
        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "local";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
