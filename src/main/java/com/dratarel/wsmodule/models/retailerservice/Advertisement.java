/*
 * One advertisement, an integer id and a text, that can travel both as a SOAP object and as an
 * Android Parcel. The package-private constructor parses a SoapObject, while the Parcel
 * constructor and writeToParcel move the same two fields in the same order. Java Serializable is
 * declared too, so an instance can also be passed where either Parcelable or Serializable is
 * expected. getProperty, getPropertyInfo and getPropertyCount use index 0 for id and 1 for text.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class Advertisement extends AttributeContainer implements KvmSerializable, Serializable, Parcelable {
	private Integer id;
	private String text;

	public Advertisement() {
	}

	public Integer getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

    /**
     * A null node leaves both fields null; each field is read only if the node has that property.
     */
    Advertisement(Object o, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        if ((object.hasProperty("id"))) {
            Object obj = object.getProperty("id");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Non-numeric text makes Integer.parseInt throw NumberFormatException; "17"
                    // becomes 17.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && (obj instanceof Integer)) {
                id = (Integer) obj;
            }
        }

        if ((object.hasProperty("text"))) {
            Object obj = object.getProperty("text");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    text = primitive.toString();
                }
            } else if (obj != null && (obj instanceof String)) {
                text = (String) obj;
            }
        }
    }

	/**
	 * The fields are returned as they are, so a null id or text is handed to the serializer as
	 * null. Indexes other than 0 and 1 also return null.
	 */
	public Object getProperty(int i) {
		if (i == 0) {
			return this.id;
		}
		if (i == 1) {
			return this.text;
		}
		return null;
	}


	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "text";
			info.namespace = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue is used for the id because it can write a null Integer, which a plain writeInt
	 * cannot. The field order here must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeString(text);
	}

	/**
	 * Reads id and then text, the order writeToParcel wrote them; the Integer class loader is
	 * passed so readValue can rebuild the boxed value.
	 */
	protected Advertisement(Parcel in) {
		id = (Integer)in.readValue(Integer.class.getClassLoader());
		text = in.readString();
	}

	/**
	 * Android uses this creator to rebuild advertisements, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
		@Override
		public Advertisement createFromParcel(Parcel parcel) {
			return new Advertisement(parcel);
		}

		@Override
		public Advertisement[] newArray(int size) {
			return new Advertisement[size];
		}
	};
}
