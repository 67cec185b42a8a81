/*
 * Wraps the single boolean "successful" flag of a one-way call's response, built either from a
 * SOAP object or from an Android Parcel. The SOAP side exposes one property whatever index is
 * asked. The Parcel side writes and reads that same single value, so writeToParcel and the Parcel
 * constructor must keep the same order if fields are added.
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
 * The object representing a response to a one-way call to the webservice.
 */
public class Acknowledge extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * Used both when reading the response and as the outgoing property name, so the two stay in
     * sync.
     */
    private static final String SUCCESSFUL_SOAP_KEY = "successful";

    /**
     * Stays null when the response has no "successful" property or the object comes from the
     * default constructor.
     */
    private Boolean successful;

    /**
     * Default constructor
     */
    public Acknowledge() {
        super();
    }

    /**
     * Constructor from SOAP service XML response
     *
     * @param o                The XML response
     * @param ExtendedenvelopeExtended The envelope
     */
    public Acknowledge(Object o, ExtendedSoapSerializationEnvelope ExtendedenvelopeExtended) {
        if (o == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) o;

        if (soapObject.hasProperty(SUCCESSFUL_SOAP_KEY)) {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text, such
            // as "yes" or "1", gives false.
            this.successful = Boolean.valueOf(soapObject.getPropertyAsString(SUCCESSFUL_SOAP_KEY));
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // The index is ignored because there is only one property.
        return successful;
    }

    /**
     * @return count of child property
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
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

        // The same values are set for every index, matching the single property.
        info.type = PropertyInfo.BOOLEAN_CLASS;
        info.name = SUCCESSFUL_SOAP_KEY;
        info.namespace = "";
    }

    public Boolean getSuccessful() {
        return successful;
    }

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null flag survives the round trip and
        // comes back null.
        dest.writeValue(this.successful);
    }

    protected Acknowledge(Parcel in) {
        this.successful = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Acknowledge> CREATOR = new Parcelable.Creator<Acknowledge>() {
        @Override
        public Acknowledge createFromParcel(Parcel source) {
            return new Acknowledge(source);
        }

        @Override
        public Acknowledge[] newArray(int size) {
            return new Acknowledge[size];
        }
    };


}
