/*
 * Models a link structure: nested structures, a list of links and a count. The parsing constructor
 * hands the two lists to the Structures and Links constructors with the same envelope. The three
 * indexed property methods expose the parts in the order structures, links, count for
 * serialization.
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

public class LinkStructure extends AttributeContainer implements KvmSerializable, Serializable {

    private Structures structures;
    private Links links;
    private Integer count;

    public LinkStructure(){

    }

    public Structures getStructures() {
        return structures;
    }

    public Links getLinks() {
        return links;
    }

    public Integer getCount() {
        return count;
    }

    public void setStructures(Structures structures) {
        this.structures = structures;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Each part is read only if its property is present. The list constructors receive the raw
     * property value, which may be null; Links yields an empty list in that case. count accepts a
     * SoapPrimitive's text through Integer.parseInt or an Integer, so non-numeric text throws
     * NumberFormatException.
     */
    LinkStructure(Object v, ExtendedSoapSerializationEnvelope envelope){
        if (v== null) return;
        SoapObject so = (SoapObject)(AttributeContainer)v;

        if(so.hasProperty("structures")){
            Object obj = so.getProperty("structures");
            this.structures = new Structures(obj, envelope);
        }

        if(so.hasProperty("links")){
            Object obj = so.getProperty("links");
            this.links = new Links(obj, envelope);
        }

        if (so.hasProperty("count")) {
            Object obj = so.getProperty("count");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.count = Integer.parseInt(j.toString());
            } else if (obj!= null && obj instanceof Integer){
                this.count = ((Integer)obj);
            }
        }
    }

    /**
     * Null lists are replaced with SoapPrimitive.NullSkip, while count is returned as it is even
     * when null. Indices past 2 give null.
     */
    public Object getProperty(int arg0) {
        if(arg0 == 0){
            return this.structures== null ? SoapPrimitive.NullSkip : this.structures;
        }

        if(arg0 == 1){
            return this.links== null ? SoapPrimitive.NullSkip : this.links;
        }

        if(arg0 == 2){
            return this.count;
        }

        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void setProperty(int i, Object obj) {

    }

    /**
     * Both lists are declared as VECTOR_CLASS and count as INTEGER_CLASS, in the same index order
     * as getProperty. Other indices leave info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index == 0){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "structures";
            info.namespace = "";
        }
        if(index == 1){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "links";
            info.namespace = "";
        }
        if(index == 2){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "count";
            info.namespace = "";
        }
    }
}
