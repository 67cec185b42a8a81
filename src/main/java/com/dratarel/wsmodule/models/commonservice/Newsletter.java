/*
 * Extends NewsletterInfo with a list of newsletter elements. The parent parses and serializes its
 * own fields first. This class appends one property after them, so its index always equals the
 * parent's property count, and the parsing constructor reads the elements property into a
 * NewsletterElements list.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Newsletter extends NewsletterInfo implements KvmSerializable, Serializable {

    private NewsletterElements newsletterElements;

    public Newsletter(){

    }

    public NewsletterElements getNewsletterElements() {
        return newsletterElements;
    }

    public void setNewsletterElements(NewsletterElements newsletterElements) {
        this.newsletterElements = newsletterElements;
    }

    /**
     * The parent constructor runs first on the same value, so inherited fields are set before
     * elements is read. A null value returns right after that call.
     */
    Newsletter(Object v, ExtendedSoapSerializationEnvelope envelope){
        super(v, envelope);
        if (v== null) return;
        SoapObject so = (SoapObject)(AttributeContainer)v;

        if (so.hasProperty("elements")) {
            Object obj = so.getProperty("elements");
            this.newsletterElements = new NewsletterElements(obj, envelope);
        }

    }

    @Override
    public Object getProperty(int arg0) {
        // For example, if the parent exposes 5 properties, index 5 is elements and indices 0 to 4
        // go to the parent.
        if (arg0 == 0 + super.getPropertyCount()) {
            return (newsletterElements==  null ? SoapPrimitive.NullSkip : newsletterElements);
        }

        return super.getProperty(arg0);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int i, Object obj) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Describes elements as VECTOR_CLASS at the appended index, then always delegates to the
        // parent for its own indices.
        if (index == 0 + super.getPropertyCount()){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "elements";
            info.namespace = "";
        }

        super.getPropertyInfo(index, arg1, info);
    }
}
