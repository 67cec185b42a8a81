/*
 * Maps one contact record between a SOAP object tree and plain Java fields for the ksoap2-style
 * serializer. The two-argument constructor reads named properties out of a SoapObject. It converts
 * text primitives into the field types and hands nested structures to ContactId, ContactDetails
 * and ContactLists through the shared envelope. For writing, getPropertyCount gives the bound,
 * getPropertyInfo names and types each slot, and getProperty returns its value, so all three must
 * keep the same index order from 0 to 16. Properties missing from the input leave their fields at
 * their defaults.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Each field below has a fixed slot index, shared by getProperty and getPropertyInfo, that follows
 * declaration order from id at 0 to contactLists at 16; adding or moving a field means updating
 * both methods and getPropertyCount together.
 */
public class Contact extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Unlike the text fields, id is a structured value that the envelope resolves, not something
	 * parsed from a string here.
	 */
	public ContactId id;
	public String familyName;
	public String givenName;
	public Long lastChange;
	public Boolean readOnly;
	public Integer detailCount;
	public String hash;
	public String middleName;
	public String namePrefix;
	public String nameSuffix;
	public String nickName;
	public String title;
	public String org;
	public String note;
	public Date birthday;

	/**
	 * Stays null unless the parsed input carries a details property.
	 */
	public ContactDetails details;
	/**
	 * Starts as an empty ContactLists, so it is non-null even when the input has no contactLists
	 * property or the parsing constructor returns early on null data.
	 */
	public ContactLists contactLists = new ContactLists();

	public Contact() {
		super();
	}

	/**
	 * Initializes contact object from SoapObject
	 * @param _data soap object
	 */
	public Contact(Object _data, ExtendedSoapSerializationEnvelope _envelope) {
		
		// A null input leaves every field unset except contactLists, which the field initializer
		// has already filled before this body runs.
		if (_data == null) {
			return;
		}
		
		// Any non-null input must be a SoapObject; anything else fails here with
		// ClassCastException.
		SoapObject data = (SoapObject)_data;

		if (data.hasProperty("id")) {
			// The envelope converts the id property to a ContactId, instead of the per-field text
			// parsing used for the scalars below.
			this.id = (ContactId)_envelope.get(data.getProperty("id"), ContactId.class);
		}

		if (data.hasProperty("familyName")) {
			Object obj = data.getProperty("familyName");
			// Every scalar property follows this pattern: a value whose class is exactly
			// SoapPrimitive is converted from its text, a value already of the field's Java type
			// is assigned directly, and anything else, including null, leaves the field unchanged.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.familyName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.familyName = (String)obj;
			}
		}

		if (data.hasProperty("givenName")) {
			Object obj = data.getProperty("givenName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.givenName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.givenName = (String)obj;
			}
		}

		if (data.hasProperty("lastChange")) {
			Object obj = data.getProperty("lastChange");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.lastChange = Long.valueOf(j.toString());
			} else if (obj!=null && obj instanceof Long){
				this.lastChange = (Long)obj;
			}
		}

		if (data.hasProperty("readOnly")) {
			Object obj = data.getProperty("readOnly");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.readOnly = Boolean.valueOf(j.toString());
			} else if (obj!=null && obj instanceof Boolean){
				this.readOnly = (Boolean)obj;
			}
		}

		if (data.hasProperty("detailCount")) {
			Object obj = data.getProperty("detailCount");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.detailCount = Integer.parseInt(j.toString());
			} else if (obj!=null && obj instanceof Integer){
				this.detailCount = (Integer)obj;
			}
		}

		if (data.hasProperty("hash")) {
			Object obj = data.getProperty("hash");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.hash = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.hash = (String)obj;
			}
		}

		if (data.hasProperty("middleName")) {
			Object obj = data.getProperty("middleName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.middleName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.middleName = (String)obj;
			}
		}

		if (data.hasProperty("namePrefix")) {
			Object obj = data.getProperty("namePrefix");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.namePrefix = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.namePrefix = (String)obj;
			}
		}

		if (data.hasProperty("nameSuffix")) {
			Object obj = data.getProperty("nameSuffix");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.nameSuffix = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.nameSuffix = (String)obj;
			}
		}

		if (data.hasProperty("nickName")) {
			Object obj = data.getProperty("nickName");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.nickName = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.nickName = (String)obj;
			}
		}

		if (data.hasProperty("title")) {
			Object obj = data.getProperty("title");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.title = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.title = (String)obj;
			}
		}

		if (data.hasProperty("org")) {
			Object obj = data.getProperty("org");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.org = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.org = (String)obj;
			}
		}

		if (data.hasProperty("note")) {
			Object obj = data.getProperty("note");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.note = j.toString();
			} else if (obj!=null && obj instanceof String){
				this.note = (String)obj;
			}
		}

		if (data.hasProperty("birthday")) {
			Object obj = data.getProperty("birthday");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)obj;
				if (j.toString()!=null)
					this.birthday = Helper.ConvertFromWebService(j.toString());
			} else if (obj!=null && obj instanceof Date){
				this.birthday = (Date)obj;
			}
		}
		
		if (data.hasProperty("details")) {
			Object obj = (Object)data.getProperty("details");
			// The raw property value is passed on unchecked, so details is built whenever the
			// property exists, even if its value is null.
			this.details = new ContactDetails(obj, _envelope);
			
		}
		
		if (data.hasProperty("contactLists")) {
			Object obj = (Object)data.getProperty("contactLists");
			// Replaces the default empty ContactLists only when the input carries this property.
			this.contactLists = new ContactLists(obj, _envelope);
			
		}
		
	}

	public Object getProperty(int index)
	{
		if (index==0)
		{
			// A null field is reported as the SoapPrimitive.NullSkip marker, not as null; only an
			// index outside 0 to 16 falls through to the null at the end.
			Object _value = this.id;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==1)
		{
			Object _value = this.familyName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==2)
		{
			Object _value = this.givenName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==3)
		{
			Object _value = this.lastChange;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==4)
		{
			Object _value = this.readOnly;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==5)
		{
			Object _value = this.detailCount;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==6)
		{
			Object _value = this.hash;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==7)
		{
			Object _value = this.middleName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==8)
		{
			Object _value = this.namePrefix;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==9)
		{
			Object _value = this.nameSuffix;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==10)
		{
			Object _value = this.nickName;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==11)
		{
			Object _value = this.title;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==12)
		{
			Object _value = this.org;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==13)
		{
			Object _value = this.note;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==14)
		{
			Object _value = this.birthday;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}

		if (index==15)
		{
			Object _value = this.details;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}
		
		if (index==16)
		{
			Object _value = this.contactLists;
			if (_value==null)
				return SoapPrimitive.NullSkip;
			else
				return _value;
		}


		// Reached only for an index below 0 or above 16.
		return null;
	}

	public void setProperty(int index, Object value)
	{

	}

	public int getPropertyCount()
	{
		// Must equal the number of index branches in getProperty and getPropertyInfo; 17 covers
		// slots 0 through 16.
		return 17;
	}

	public void getPropertyInfo(int index, java.util.Hashtable properties, PropertyInfo info) 
	{


		// These are separate ifs, not else-if, but at most one can match because each tests a
		// different index; an index outside 0 to 16 leaves info as passed in.
		if (index	==0)
		{
			info.type= ContactId.class;
			info.name="id";
			info.namespace="";
		}

		if (index	==1)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="familyName";
			info.namespace="";
		}
		if (index	==2)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="givenName";
			info.namespace="";
		}
		if (index	==3)
		{
			info.type= PropertyInfo.LONG_CLASS;
			info.name="lastChange";
			info.namespace="";
		}
		if (index	==4)
		{
			info.type= PropertyInfo.BOOLEAN_CLASS;
			info.name="readOnly";
			info.namespace="";
		}
		if (index	==5)
		{
			info.type= PropertyInfo.INTEGER_CLASS;
			info.name="detailCount";
			info.namespace="";
		}
		if (index	==6)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="hash";
			info.namespace="";
		}
		if (index	==7)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="middleName";
			info.namespace="";
		}
		if (index	==8)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="namePrefix";
			info.namespace="";
		}
		if (index	==9)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="nameSuffix";
			info.namespace="";
		}
		if (index	==10)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="nickName";
			info.namespace="";
		}
		if (index	==11)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="title";
			info.namespace="";
		}
		if (index	==12)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="org";
			info.namespace="";
		}
		if (index	==13)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="note";
			info.namespace="";
		}

		if (index	==14)
		{
			info.type= PropertyInfo.STRING_CLASS;
			info.name="birthday";
			info.namespace="";
		}

		if (index	==15)
		{
			// Both nested collections, details and contactLists, are described as vectors, while
			// slot 0 is typed with ContactId itself.
			info.type= PropertyInfo.VECTOR_CLASS;
			info.name="details";
			info.namespace="";
		}
		
		if (index	==16)
		{
			info.type= PropertyInfo.VECTOR_CLASS;
			info.name="contactLists";
			info.namespace="";
		}
	}

}
