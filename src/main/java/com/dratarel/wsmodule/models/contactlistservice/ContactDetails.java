/*
 * Holds a list of ContactDetail records for SOAP serialization. The response constructor converts
 * each complex child of the response through the envelope, and the KvmSerializable methods expose
 * the list by position, each entry as a detail element.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ContactDetails extends Vector<ContactDetail> implements KvmSerializable
{
    public ContactDetails() { }

    /**
     * Children that are null or not an AttributeContainer are skipped, so size can be smaller than
     * the response's property count; envelope.get does the per-item conversion.
     */
    public ContactDetails(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) return;
        SoapObject so = (SoapObject)response;
        for(int i=0; i<so.getPropertyCount(); i++){
            if (so.getProperty(i) != null && so.getProperty(i) instanceof AttributeContainer){
                this.add((ContactDetail)envelope.get( (AttributeContainer)so.getProperty(i),ContactDetail.class));
            }
        }
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus one.
     */
    @Override
    public Object getProperty(int index) { return this.get(index);}

    @Override
    public int getPropertyCount() {return this.size();}

    @Override
     public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info)
     {
         info.name = "detail";
         info.type = ContactDetail.class;
         info.namespace = "";
     }

     @Override
     public void setProperty(int index, Object value){ }
}
