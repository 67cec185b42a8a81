/*
 * Models one offer group, with an id, name, position, image id and description, as a ksoap2
 * KvmSerializable object; instances are the element type of RetailerOfferGroups. The
 * package-private constructor fills the fields by property name from a SoapObject in a response.
 * For writing, the getPropertyCount, getPropertyInfo and getProperty trio exposes the same five
 * fields by index in the fixed order id, name, position, imageId, description. getProperty and
 * getPropertyInfo must keep that order in step.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RetailerOfferGroup extends AttributeContainer implements KvmSerializable,Serializable {

	private Integer id;
	private String name;
	private Integer position;
	private Integer imageId;
	private String description;
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Integer getPosition() {
		return position;
	}
	public Integer getImageId() {
		return imageId;
	}
	public String getDescription() {
		return description;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public RetailerOfferGroup( ) {
		super();
	}
	
	/**
	 * A field is set only when its property is present and is either a SoapPrimitive, converted
	 * from its text, or already a value of the field's Java type; any other value leaves the field
	 * null. Integer fields parse the text, so "3" becomes 3, while "3.0" or an empty text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	RetailerOfferGroup(Object soapObject, ExtendedSoapSerializationEnvelope envelope){
		
		if (soapObject == null)  return ;
		
		// The cast throws ClassCastException if the caller passes anything other than a
		// SoapObject.
		SoapObject soapObject2 = (SoapObject)soapObject;
		if (soapObject2.hasProperty("id")){
			Object obj = soapObject2.getProperty("id");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.id = Integer.parseInt( j.toString());
				}
			}
			else if (obj!= null && obj instanceof Integer){
				this.id = (Integer) obj;
			}
		}
		if (soapObject2.hasProperty("name")){
			Object obj = soapObject2.getProperty("name");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.name = j.toString();
				}
			}
			else if (obj!= null && obj instanceof String){
				this.name = (String) obj;
			}
		}
		if (soapObject2.hasProperty("position")){
			Object obj = soapObject2.getProperty("position");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.position = Integer.parseInt( j.toString());
				}
			}
			else if (obj!= null && obj instanceof Integer){
				this.position = (Integer) obj;
			}
		}
		if (soapObject2.hasProperty("imageId")){
			Object obj = soapObject2.getProperty("imageId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.imageId = Integer.parseInt( j.toString());
				}
			}
			else if (obj!= null && obj instanceof Integer){
				this.imageId = (Integer) obj;
			}
		}
		if (soapObject2.hasProperty("description")){
			Object obj = soapObject2.getProperty("description");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.description = j.toString();
				}
			}
			else if (obj!= null && obj instanceof String){
				this.description = (String) obj;
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		if(index==0)
			return this.id;
		if(index==1)
			return this.name;
		if(index==2)
			return this.position;
		if(index==3)
			return this.imageId;
		if(index==4)
			return this.description!=null?this.description:SoapPrimitive.NullSkip;
		
		return null;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo pi) {
		if (index == 0){
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "id";
			pi.namespace="";
		}
		if (index == 1){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "name";
			pi.namespace="";
		}
		if (index == 2){
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "position";
			pi.namespace="";
		}
		if (index == 3){
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "imageId";
			pi.namespace="";
		}
		if (index == 4){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "description";
			pi.namespace="";
		}
	}
	@Override
	public int getPropertyCount() {
		// This must equal the number of indexes handled by getProperty and getPropertyInfo.
		return 5;
	}
	@Override
	public void setProperty(int index, Object value) {
	}
	
 }
