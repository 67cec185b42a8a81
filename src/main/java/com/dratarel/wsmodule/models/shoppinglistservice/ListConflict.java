/*
 * Models one list conflict as a hash, a cause seen on the server, a cause seen on the mobile side
 * and a set of offered solutions. The SOAP constructor reads each part by element name and leaves
 * any field missing from the reply null. The KvmSerializable methods then expose the same four
 * fields at fixed indexes 0 to 3. getProperty, getPropertyInfo and getPropertyCount must stay in
 * step on that index layout.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ListConflict extends AttributeContainer implements KvmSerializable,
		Serializable {

	public String hash;
	public ListConflictCause serverCause;
	public ListConflictCause mobileCause;
	public ListConflictSolutions solutions;

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public ListConflictCause getServerCause() {
		return serverCause;
	}

	public void setServerCause(ListConflictCause serverCause) {
		this.serverCause = serverCause;
	}

	public ListConflictCause getMobileCause() {
		return mobileCause;
	}

	public void setMobileCause(ListConflictCause mobileCause) {
		this.mobileCause = mobileCause;
	}

	public ListConflictSolutions getSolutions() {
		return solutions;
	}

	public void setSolutions(ListConflictSolutions solutions) {
		this.solutions = solutions;
	}

	public ListConflict() {

	}

	/**
	 * A null reply yields an empty conflict with all fields null. A non-null one must be a
	 * SoapObject.
	 */
	public ListConflict(Object soap, ExtendedSoapSerializationEnvelope envelope) {

		if (soap == null) {
			return;
		}

		SoapObject response = (SoapObject) soap;

		if (response.hasProperty("hash")) {
			Object property = response.getProperty("hash");
			// getClass().equals matches SoapPrimitive exactly, not its subclasses. A plain String
			// value is also accepted, and any other kind leaves hash null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					hash = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				hash = (String)property;
			}
		}

		if (response.hasProperty("serverCause")) {
			// Both causes are decoded through the envelope, with ListConflictCause given as the
			// target type.
			serverCause = (ListConflictCause) envelope
					.get(response.getProperty("serverCause"),
							ListConflictCause.class);
		}

		if (response.hasProperty("mobileCause")) {
			mobileCause = (ListConflictCause) envelope
					.get(response.getProperty("mobileCause"),
							ListConflictCause.class);
		}

		if (response.hasProperty("solutions")) {
			Object property = response.getProperty("solutions");
			// The solutions child is handed on as is, and ListConflictSolutions does its own
			// decoding, giving an empty list for a null child.
			solutions = new ListConflictSolutions(property, envelope);
		}
	}

	/**
	 * Indexes outside 0 to 3 return null. Unlike in ListConflictCause, null fields are returned as
	 * plain null rather than NullSkip.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return hash;
		}
		if (propertyIndex == 1) {
			return serverCause;
		}
		if (propertyIndex == 2) {
			return mobileCause;
		}
		if (propertyIndex == 3) {
			return solutions;
		}

		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "hash";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			info.type = ListConflictCause.class;
			info.name = "serverCause";
			info.namespace = "";
		}
		if (propertyIndex == 2) {
			info.type = ListConflictCause.class;
			info.name = "mobileCause";
			info.namespace = "";
		}
		// Declared as a vector type, matching ListConflictSolutions, which extends Vector.
		if (propertyIndex == 3) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "solutions";
			info.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {

		// Must match the four indexes handled in getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
