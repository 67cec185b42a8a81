/*
 * A list of Capability that is built from a SOAP array, serialized back as repeated capability
 * elements, and passed between Android components as a Parcelable. Writing and reading the Parcel
 * must stay symmetric: writeList stores the elements, and the Parcel constructor reads them back
 * into this list.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class Capabilities extends Vector<Capability> implements KvmSerializable,Parcelable
{
	
	public Capabilities() { }
	
	/**
	 * Converts only the AttributeContainer children through the envelope and skips nulls and
	 * primitives, so list positions need not match the SOAP property positions.
	 */
	public Capabilities(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if(obj == null)
			return;
		SoapObject soapObject=(SoapObject)obj;
		int size = soapObject.getPropertyCount();
		for (int i=0; i<size; i++) {
			Object j = soapObject.getProperty(i);
			if(j != null && j instanceof AttributeContainer) { 
				this.add((Capability)envelope.get(((AttributeContainer) soapObject.getProperty(i)), Capability.class));
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		return this.get(arg0);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		info.name="capability";
		info.type=Capability.class;
		info.namespace= "";
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) { }


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this);
	}

	public static final Parcelable.Creator<Capabilities> CREATOR = new Parcelable.Creator<Capabilities>() {
		@Override
		public Capabilities createFromParcel(Parcel source) {
			return new Capabilities(source);
		}

		@Override
		public Capabilities[] newArray(int size) {
			return new Capabilities[size];
		}
	};

	protected Capabilities(Parcel in) {
		// Uses Capability's class loader so the stored elements can be recreated as Capability
		// objects, appending them to the new, empty list.
		in.readList(this, Capability.class.getClassLoader());
	}
}
