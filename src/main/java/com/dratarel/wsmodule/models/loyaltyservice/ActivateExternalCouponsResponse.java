/*
 * Holds the response to activating external coupons, which carries just a nested Acknowledge. The
 * SOAP constructor builds that Acknowledge straight from the "acknowledge" child rather than
 * through the envelope. The KvmSerializable methods expose it as the sole property. The Parcel
 * support writes the nested object with writeParcelable and reads it back with Acknowledge's class
 * loader, relying on Acknowledge.CREATOR.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Object representing the response to activating external coupons.
 */
public class ActivateExternalCouponsResponse extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * Serves both as the lookup key in the response and as the property name on output.
     */
    private static final String ACKNOWLEDGE_SOAP_KEY = "acknowledge";

    /**
     * Response: Acknowledge.
     */
    private Acknowledge acknowledge;

    // Constructor without parameters
    public ActivateExternalCouponsResponse(){
        super();
    }

    /**
     * Nominal constructor
     * @param o Data object.
     * @param ExtendedenvelopeExtended Envelope.
     */
    public ActivateExternalCouponsResponse(Object o, ExtendedSoapSerializationEnvelope ExtendedenvelopeExtended) {
        // A null o leaves acknowledge null; anything other than a SoapObject fails the cast below.
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;
        if (soapObject.hasProperty(ACKNOWLEDGE_SOAP_KEY)) {
            // The child and the envelope are passed on so Acknowledge reads its own "successful"
            // field; the child is handed over as found, so Acknowledge's own null check applies
            // when it is null.
            this.acknowledge =  new Acknowledge(soapObject.getProperty(ACKNOWLEDGE_SOAP_KEY), ExtendedenvelopeExtended);
        }
    }

    /**
     * Response: Acknowledge.
     * @return Acknowledge.
     */
    public Acknowledge getAcknowledge() {
        return acknowledge;
    }

    /**
     * Response: Acknowledge.
     * @param acknowledge Response.
     */
    public void setAcknowledge(Acknowledge acknowledge) {
        this.acknowledge = acknowledge;
    }

    @Override
    public Object getProperty(int arg0) {
        // Returns the same object for any index, since there is only one property.
        return acknowledge;
    }

    /**
     * @return number of child property
     */
    @Override
    public int getPropertyCount() {
        return 1;
    }

    /**
     * Setting properties is not supported.
     *
     * @param index The property index
     * @param value The value to set
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {

        info.type = Acknowledge.class;
        info.name = ACKNOWLEDGE_SOAP_KEY;
        info.namespace = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null acknowledge is written as null by writeParcelable and read back as null.
        dest.writeParcelable(this.acknowledge, flags);
    }

    protected ActivateExternalCouponsResponse(Parcel in) {
        // The class loader must be able to find Acknowledge so that its CREATOR can rebuild the
        // nested object.
        this.acknowledge = in.readParcelable(Acknowledge.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivateExternalCouponsResponse> CREATOR = new Parcelable.Creator<ActivateExternalCouponsResponse>() {
        @Override
        public ActivateExternalCouponsResponse createFromParcel(Parcel source) {
            return new ActivateExternalCouponsResponse(source);
        }

        @Override
        public ActivateExternalCouponsResponse[] newArray(int size) {
            return new ActivateExternalCouponsResponse[size];
        }
    };
}
