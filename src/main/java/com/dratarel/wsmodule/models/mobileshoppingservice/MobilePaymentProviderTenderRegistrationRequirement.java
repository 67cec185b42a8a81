/*
 * Extends the payment-provider tender registration base with two more SOAP fields, payment
 * metadata and a PIN that carries a padding mode as an attribute. The constructor lets the base
 * parse its own fields first, then reads these two from the same SoapObject. When serializing, the
 * base's properties keep their indexes and the two fields added here follow them, so getProperty,
 * getPropertyInfo and getPropertyCount compute positions from super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilepaymentservice.AbstractPaymentProviderTenderRegistrationBase;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobilePaymentProviderTenderRegistrationRequirement extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable{
	private String paymentMetaData = null;
		public String getPaymentMetaData() {
			return paymentMetaData;
		}
		public void setPaymentMetaData(String value) {
			this.paymentMetaData = value;
		}
	
	private String paymentPIN;
		public String getPaymentPin() {
			return paymentPIN;
		}
		public void setPaymentPin(String value) {
			this.paymentPIN = value;
		}
		
	private PaddingMode paddingMode = null;
		public void setPaddingMode(PaddingMode value) {
			this.paddingMode = value;
		}
		public PaddingMode getPaddingMode() {
			return this.paddingMode;
		}

	public MobilePaymentProviderTenderRegistrationRequirement(){ super(); }
	/**
	 * The base constructor runs before the null check, so it also receives a null response.
	 */
	MobilePaymentProviderTenderRegistrationRequirement(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
		super(wsResponse, envelope);
		
		if (wsResponse == null) {
		    return;
		}
		
		SoapObject wsProperty = (SoapObject) wsResponse;
		if (wsProperty.hasProperty("paymentMetaData")) {
		    Object obj = wsProperty.getProperty("paymentMetaData");
		    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		        SoapPrimitive j = (SoapPrimitive) obj;
		        if (j.toString() != null) {
		        	this.paymentMetaData = j.toString();
		        }
		        // An attribute named paymentMetaData on the element overrides the element text
		        // read just above.
		        if(j.hasAttribute("paymentMetaData")){
		        	this.paymentMetaData = j.getAttributeAsString("paymentMetaData");
		        }
		    } else if (obj != null && obj instanceof String) {
		    	this.paymentMetaData = (String) obj;
		    }
		}
		if (wsProperty.hasProperty("paymentPIN")) {
		    Object obj = wsProperty.getProperty("paymentPIN");
		    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
		        SoapPrimitive j = (SoapPrimitive) obj;
		        if (j.toString() != null) {
		        	this.paymentPIN = j.toString();
		        }
		        // The padding mode comes from an attribute of the paymentPIN element, not from an
		        // element of its own.
		        if(j.hasAttribute("paddingMode")){
		        	this.paddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
		        }
		    } else if (obj != null && obj instanceof String) {
		    	this.paymentPIN = (String) obj;
		    }
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// With a base of, say, 4 properties, index 4 is paymentMetaData, index 5 is paymentPIN and
		// 0 to 3 go to the base.
		int offset = super.getPropertyCount();
		if(index == offset + 0)
	    {
	        return this.paymentMetaData == null ? SoapPrimitive.NullSkip : this.paymentMetaData;
	    } else if(index == ++offset) {
	    		// the PIN is sent with its padding mode as an attribute, defaulting to PADDING_5
	    		SoapPrimitive p = new SoapPrimitive("","", this.paymentPIN);
	    		// The PIN is returned as a primitive even when it is null, whereas paymentMetaData
	    		// uses NullSkip when unset.
	    		p.addAttribute("paddingMode", (this.paddingMode == null) ?PaddingMode.PADDING_5.name():this.paddingMode);
	            return p;
	    } else {
	    		return super.getProperty(index);
	    }
		
	}

	@Override
	public int getPropertyCount() {
		// The two extra properties are paymentMetaData and paymentPIN, placed after the base's
		// list.
		return super.getPropertyCount() + 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		int offset = super.getPropertyCount();
	    if(index == offset + 0)
		{
	        info.type = PropertyInfo.STRING_CLASS;
	        info.name = "paymentMetaData";
	        info.namespace = "";
		}
	    // ++offset moves offset to the PIN's position, one past the metadata.
	    if(index ==  ++offset)
		{
	        // SoapPrimitive matches getProperty, which returns the PIN wrapped together with its
	        // attribute.
	        info.type = SoapPrimitive.class;
	        info.name = "paymentPIN";
	        info.namespace = "";
		}
	    super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}

}
