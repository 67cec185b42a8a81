/*
 * Response to a tender deregistration, carrying the time the registration was removed. It exposes
 * a single SOAP property, index 0 named removed, and parses that element from a SoapObject when
 * built from a response. Both its count and its index mapping cover only this one field.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderDeregistrationResponse extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable {

    private Date removed;

    public Date getRemoved() {
        return removed;
    }

    public void setRemoved(Date removed) {
        this.removed = removed;
    }

    public PaymentProviderTenderDeregistrationResponse() {

    }

    /**
     * A null raw leaves removed null, and so does a message that lacks the removed element.
     */
    PaymentProviderTenderDeregistrationResponse(Object raw, ExtendedSoapSerializationEnvelope envelope) {
        if (raw == null)
            return;
        SoapObject soap = (SoapObject) raw;

        if (soap.hasProperty("removed")) {
            Object j = soap.getProperty("removed");
            // Text from a SoapPrimitive goes through Helper.ConvertFromWebService to become a
            // Date; a value already held as a Date is used as is.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if (j2.toString() != null) {
                    this.removed = Helper.ConvertFromWebService(j2.toString());
                }

            } else if (j != null && j instanceof java.util.Date) {
                this.removed = (Date) j;
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Exactly one property, so index 0 is the only index that getProperty maps; any other
        // index returns null.
        return 1;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.removed;
        }
        return null;

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Indexes other than 0 match no branch and leave info untouched.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "removed";
            info.namespace = "";
        }

    }

    @Override
    public void setProperty(int i, Object o) {

    }

}
