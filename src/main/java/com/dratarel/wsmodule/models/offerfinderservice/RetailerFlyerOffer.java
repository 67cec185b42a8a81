/*
 * Models one offer placed on a retailer flyer: an offer id, a rectangle given by x, y, width and
 * height, and an info text. The SOAP constructor fills each field from the child with the same
 * name. For serialization, getProperty, getPropertyInfo and getPropertyCount describe the same six
 * fields by index 0 to 5. All three must be changed together when a field is added.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RetailerFlyerOffer extends AttributeContainer implements KvmSerializable, Serializable {
	
	public Integer retailerOfferId;
	public Integer x;
	public Integer y;
	public Integer width;
	public Integer height;
	public String info;
	
	public RetailerFlyerOffer(){
		super();
	}
	
	/**
	 * An absent or null child leaves its field null. A SoapPrimitive child is read from its text,
	 * and it is matched by exact class, so a subclass falls to the second branch. A value already
	 * boxed as Integer or String is taken as is. Text such as "120" parses to 120, while
	 * non-numeric text throws NumberFormatException out of the constructor.
	 */
	public RetailerFlyerOffer(Object soap, ExtendedSoapSerializationEnvelope envelope){
		if (soap == null) return;
		SoapObject inObj=(SoapObject)(AttributeContainer)soap;
		
		if (inObj.hasProperty("retailerOfferId")){
			Object ob = inObj.getProperty("retailerOfferId");
			if (ob!=null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive =(SoapPrimitive) ob;
				if (primitive.toString() != null)
					retailerOfferId = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				retailerOfferId = (Integer)ob;
		}
		
		if (inObj.hasProperty("x")){
			Object ob = inObj.getProperty("x");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					x = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				x = (Integer)ob;
		}
		
		if (inObj.hasProperty("y")){
			Object ob = inObj.getProperty("y");
			if(ob != null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					y = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				y = (Integer)ob;
		}
		
		if (inObj.hasProperty("width")){
			Object ob = inObj.getProperty("width");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					width = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				width = (Integer)ob;
		}
		
		if (inObj.hasProperty("height")){
			Object ob = inObj.getProperty("height");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					height = Integer.parseInt(primitive.toString());
			} else if (ob != null && ob instanceof Integer)
				height = (Integer)ob;
		}
		
		if (inObj.hasProperty("info")){
			Object ob = inObj.getProperty("info");
			if (ob != null && ob.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) ob;
				if (primitive.toString() != null)
					info = primitive.toString();
			} else if (ob != null && ob instanceof String)
				info = (String)ob;
		}
		
	}
	
	@Override
	public Object getProperty(int index) {
		if (index==0) return retailerOfferId;
		if (index==1) return x;
		if (index==2) return y;
		if (index==3) return width;
		if (index==4) return height;
		// Only info is replaced by the NullSkip marker when null; the numeric fields at indices 0
		// to 4 are returned as plain null.
		if (index==5) return info != null ? info : SoapPrimitive.NullSkip;
		
		// Any index outside 0 to 5 returns null.
		return null;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index here must name the field that getProperty returns at the same index; an index
		// outside 0 to 5 leaves info unchanged.
		if (index==0){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "retailerOfferId";
			info.namespace= "";
		}
		
		if (index==1){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "x";
			info.namespace= "";
		}
		
		if (index==2){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "y";
			info.namespace= "";
		}
		
		if (index==3){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "width";
			info.namespace= "";
		}
		
		if (index==4){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "height";
			info.namespace= "";
		}
		
		if (index==5){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "info";
			info.namespace= "";
		}
		
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled in getProperty and getPropertyInfo.
		return 6;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
