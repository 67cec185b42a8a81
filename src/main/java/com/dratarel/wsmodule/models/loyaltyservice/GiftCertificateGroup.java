/*
 * Holds a gift certificate group's id, name and maximum activatable count, read from a SOAP node
 * and written back through the KvmSerializable property view. Each field accepts either a
 * SoapPrimitive, whose text is parsed, or a value already of the target type; anything else leaves
 * the field null. Indices 0 to 2 pair each field with its element name and type for serialization.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class GiftCertificateGroup extends AttributeContainer implements KvmSerializable, Serializable {

	private Integer id;
	public Integer getId() {return id;}
	public void setId(Integer value) {id = value;}

	private String name;
	public String getName() {return name;}
	public void setName(String value) {name = value;}

	/**
	 * Travels on the wire under the name "maxActivableVouchersCount", not under its field name.
	 */
	private Integer maxActivableGiftCertificatesCount;
	public Integer getMaxActivableGiftCertificatesCount() {return maxActivableGiftCertificatesCount;}
	public void setMaxActivableGiftCertificatesCount(Integer value) {maxActivableGiftCertificatesCount = value;}

	public GiftCertificateGroup() {}

	/**
	 * Package-private, so only code in this package can build a group this way. obj must be a
	 * SoapObject or null, and null leaves all fields null.
	 */
	GiftCertificateGroup(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;

		SoapObject soapObject = (SoapObject)obj;

		if (soapObject.hasProperty(ID)) {
			Object attributeObject = soapObject.getProperty(ID);
			// The class test is exact, so an instance of a SoapPrimitive subclass skips this
			// branch and reaches the Integer check, where it is not matched.
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {
				// Example: a primitive with text "7" sets id to 7, while non-numeric text makes
				// parseInt throw out of the constructor.
				SoapPrimitive j =(SoapPrimitive)attributeObject;
				if (j.toString() != null)
					id = Integer.parseInt(j.toString());
			} else if (attributeObject != null && attributeObject instanceof Integer) {
				id = (Integer)attributeObject;
			}
		}
		if (soapObject.hasProperty(NAME)) {
			Object attributeObject = soapObject.getProperty(NAME);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				if (j.toString() != null)
					name = j.toString();
			} else if (attributeObject != null && attributeObject instanceof String) {
				name = (String)attributeObject;
			}
		}
		if (soapObject.hasProperty(MAX_ACTIVABLE)) {
			Object attributeObject = soapObject.getProperty(MAX_ACTIVABLE);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				if (j.toString() != null)
					maxActivableGiftCertificatesCount = Integer.parseInt(j.toString());
			} else if (attributeObject != null && attributeObject instanceof Integer) {
				maxActivableGiftCertificatesCount = (Integer)attributeObject;
			}
		}
	}

	//******************************************************************************************************************
	//
	// Serialization: SoapWrapper
	//
	//******************************************************************************************************************


	private static final String ID = "id";
	private static final String NAME = "name";
	/**
	 * The wire name differs from the field name, so this constant is the only link between
	 * maxActivableGiftCertificatesCount and its element.
	 */
	private static final String MAX_ACTIVABLE = "maxActivableVouchersCount";

	@Override
	public int getPropertyCount() {
		// Must match the three cases in getProperty and getPropertyInfo.
		return 3;
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return id;
			case 1:
				return name;
			case 2:
				// A null count is replaced by the SoapPrimitive.NullSkip marker, while a null id
				// or name is returned as plain null; only this field gets the marker.
				return maxActivableGiftCertificatesCount == null ? SoapPrimitive.NullSkip : this.maxActivableGiftCertificatesCount;
		}
		return null;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Unknown indices leave info as it was passed in.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = ID;
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = NAME;
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = MAX_ACTIVABLE;
				info.namespace = "";
				break;
		}
	}

}
