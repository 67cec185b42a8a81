/*
 * Models one info record read from and written to SOAP as eight named fields. The constructor
 * decodes a response node key by key, and getProperty, getPropertyInfo and getPropertyCount
 * describe the same fields by index 0 to 7, so those three methods must stay in step. Nested image
 * ids are decoded through InfoImageIds.
 */
package com.dratarel.wsmodule.models.infosafeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Info extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Starts at 0 and stays 0 when the response has no usable id; like a, which starts false, it
	 * is always sent as its value and never replaced by the skip marker.
	 */
	public Integer id = 0;
	public Boolean a = false;
	public String cn;
	public Boolean ncn;
	public String t;
	public String c;
	public String p;
	public InfoImageIds imgids;

	public Info() {
	}

	/**
	 * Each key is read only if present. A SoapPrimitive is converted from its text, a value
	 * already of the field's type is taken directly, and any other value leaves the field at its
	 * default.
	 */
	public Info(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		// The node must be a SoapObject, otherwise the cast throws ClassCastException.
		SoapObject soap = (SoapObject) (AttributeContainer) soapObject;
		if (soap.hasProperty("id")) {
			Object obj = soap.getProperty("id");
			// getClass().equals matches SoapPrimitive exactly, so a subclass instance falls
			// through to the instanceof test instead.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					// Text such as 17 becomes 17, while non-numeric text throws
					// NumberFormatException out of the constructor.
					id = Integer.parseInt(j.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				id = (Integer) obj;
			}
		}
		if (soap.hasProperty("cn")) {
			Object obj = soap.getProperty("cn");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					cn = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				cn = (String) obj;
			}
		}
		if (soap.hasProperty("ncn")) {
			Object obj = soap.getProperty("ncn");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					// Boolean.valueOf gives true only for the text true in any case, so a value
					// such as yes or 1 becomes false.
					ncn = Boolean.valueOf(j.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				ncn = (Boolean) obj;
			}
		}
		if (soap.hasProperty("t")) {
			Object obj = soap.getProperty("t");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					t = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				t = (String) obj;
			}
		}
		if (soap.hasProperty("c")) {
			Object obj = soap.getProperty("c");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					c = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				c = (String) obj;
			}
		}
		if (soap.hasProperty("p")) {
			Object obj = soap.getProperty("p");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					p = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				p = (String) obj;
			}
		}
		if (soap.hasProperty("a")) {
			Object obj = soap.getProperty("a");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				if (j.toString() != null) {
					a = Boolean.valueOf(j.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				a = (Boolean) obj;
			}
		}
		if (soap.hasProperty("imgids")) {
			Object newSoap = soap.getProperty("imgids");
			// Built whenever the key exists, so a null value still produces an empty InfoImageIds
			// rather than leaving imgids null.
			imgids = new InfoImageIds(newSoap, envelope);
		}

	}

	@Override
	public Object getProperty(int arg0) {
		// Index order here is id, cn, ncn, t, c, p, a, imgids and must match getPropertyInfo.
		if (arg0 == 0) {
			return id;
		}
		if (arg0 == 1) {
			return cn;
		}
		if (arg0 == 2) {
			// Nullable fields other than cn are reported as SoapPrimitive.NullSkip in place of
			// null; cn is returned as it stands, even when null.
			return this.ncn == null ? SoapPrimitive.NullSkip : ncn;
		}
		if (arg0 == 3) {
			return this.t == null ? SoapPrimitive.NullSkip : t;
		}
		if (arg0 == 4) {
			return this.c == null ? SoapPrimitive.NullSkip : c;
		}
		if (arg0 == 5) {
			return this.p == null ? SoapPrimitive.NullSkip : p;
		}
		if (arg0 == 6) {
			return a;
		}
		if (arg0 == 7) {
			return this.imgids == null ? SoapPrimitive.NullSkip : imgids;
		}

		// Any index outside 0 to 7 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled by getProperty and getPropertyInfo.
		return 8;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		if (arg0 == 0) {
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "id";
			arg2.namespace = "";
		}
		if (arg0 == 1) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "cn";
			arg2.namespace = "";
		}
		if (arg0 == 2) {
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ncn";
			arg2.namespace = "";
		}
		if (arg0 == 3) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "t";
			arg2.namespace = "";
		}
		if (arg0 == 4) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "c";
			arg2.namespace = "";
		}
		if (arg0 == 5) {
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "p";
			arg2.namespace = "";
		}
		if (arg0 == 6) {
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "a";
			arg2.namespace = "";
		}
		if (arg0 == 7) {
			// imgids is declared as a vector type so its elements are serialised through
			// InfoImageIds.
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "imgids";
			arg2.namespace = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
