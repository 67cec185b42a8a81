/*
 * Holds a list of CampaignGiftCertificate entries that ksoap2 can fill from a SOAP response and
 * write back out. The parsing constructor walks the child properties of the SoapObject in order.
 * It skips nulls and primitive children and asks the envelope to convert each remaining container
 * child into a CampaignGiftCertificate. When the list is serialised, each element is reported as
 * one property, and every element uses the same name, "giftCertificate".
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class GetGiftCertificateInfosResponse extends Vector<CampaignGiftCertificate> implements KvmSerializable {

    public GetGiftCertificateInfosResponse() {
        super();
    }

    public GetGiftCertificateInfosResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null)
            return;

        // The cast throws ClassCastException if soapObject is not a SoapObject.
        SoapObject soap = (SoapObject) soapObject;
        int size = soap.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object ob = soap.getProperty(i);
            // instanceof is already false for null, so only container children are converted and
            // plain text children are dropped; the list keeps the order of the response.
            if (ob != null && ob instanceof AttributeContainer) {
                this.add((CampaignGiftCertificate) envelope.get((AttributeContainer) soap.getProperty(i), CampaignGiftCertificate.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // An index outside 0 to size()-1 throws, because Vector.get does.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The name and type are the same for every index, so the list is written as repeated
        // "giftCertificate" elements with an empty namespace.
        info.name = "giftCertificate";
        info.type = CampaignGiftCertificate.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
