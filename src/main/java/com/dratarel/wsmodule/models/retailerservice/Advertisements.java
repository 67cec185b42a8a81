/*
 * A list of Advertisement elements that works both as a ksoap2 serializable and as an Android
 * Parcelable. The SOAP constructor converts each structured child of a node into an Advertisement
 * through the envelope and appends it. For parceling, the whole list is written with writeList and
 * read back with readList. The Advertisement class loader is supplied on reading so each element
 * can be rebuilt through its own creator.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class Advertisements extends Vector<Advertisement> implements KvmSerializable, Parcelable {
	public Advertisements() {
	}

    /**
     * A null node gives an empty list.
     */
    public Advertisements(Object o, ExtendedSoapSerializationEnvelope envelope) {
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        int cCount = object.getPropertyCount();

        for (int ii = 0; ii < cCount; ii++) {
            Object obj = object.getProperty(ii);
            // Only AttributeContainer children are converted; other children are dropped without
            // error.
            if ((obj != null) && (obj instanceof AttributeContainer)) {
                Advertisement advertisement = (Advertisement) envelope
                        .get(
                                (AttributeContainer) object.getProperty(ii),
                                Advertisement.class);
                add(advertisement);
            }
        }
    }

	/**
	 * Elements are returned unchanged, including null ones, unlike Actions and BeaconHotspots,
	 * which substitute NullNilElement.
	 */
	public Object getProperty(int i) {
		return get(i);
	}

	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int i, Hashtable h, PropertyInfo info) {

		// The index is ignored, so every element is described as an "advertisement" of class
		// Advertisement.
		info.name = "advertisement";
		info.type = Advertisement.class;
		info.namespace = "";
	}

	public void setProperty(int arg0, Object arg1) {

	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeList writes the size followed by each element through writeValue, and that path
		// handles Parcelable elements such as Advertisement.
		out.writeList(this);
	}

	protected Advertisements(Parcel in) {
		// Fills this list in place, in the order the elements were written.
		in.readList(this, Advertisement.class.getClassLoader());
	}

	public static final Parcelable.Creator<Advertisements> CREATOR = new Parcelable.Creator<Advertisements>() {
		@Override
		public Advertisements createFromParcel(Parcel parcel) {
			return new Advertisements(parcel);
		}

		@Override
		public Advertisements[] newArray(int size) {
			return new Advertisements[size];
		}
	};
}
