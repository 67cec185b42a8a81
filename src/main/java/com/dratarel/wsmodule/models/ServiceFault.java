/*
 * Carries a fault from the web service as a throwable exception with a text message and a list of
 * identifiers. The constructor fills both by name from a SoapObject and hands the identifiers
 * child to ServiceFaultIdentifiers. The KvmSerializable methods expose the two values as indexed
 * properties for the envelope.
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

@SuppressWarnings("rawtypes")
public class ServiceFault extends Exception implements KvmSerializable,Serializable {

	/**
	 * Holds the decoded fault text in this public field; neither constructor passes it to an
	 * Exception constructor.
	 */
	public String message ;
	
	/**
	 * Starts as an empty list, so a fault without identifiers still has a non-null list.
	 */
	public ServiceFaultIdentifiers identifiers = new ServiceFaultIdentifiers( );

	public ServiceFault( ) {
	}
	
	public ServiceFault(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)  return ;
		
		// The cast goes through AttributeContainer but still ends at SoapObject, so any other
		// input throws ClassCastException.
		SoapObject soapObject2 = (SoapObject)(AttributeContainer)soapObject;
		if (soapObject2.hasProperty("message")){
			Object obj = soapObject2.getProperty("message");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString()!=null){
					this.message = j.toString();
				}
			}
			else if (obj!= null && obj instanceof String){
				this.message = (String) obj;
			}
		}
		if (soapObject2.hasProperty("identifiers")){
			Object j  =   soapObject2.getProperty("identifiers");
			// A property that is present but null yields an empty ServiceFaultIdentifiers, because
			// that constructor returns early on null.
			this.identifiers  = new ServiceFaultIdentifiers( j,envelope) ;	
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0)
			return this.message;
		if(index==1)
			return this.identifiers!=null?this.identifiers:SoapPrimitive.NullSkip;
		
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo pi) {
		if (index == 0){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "message";
			pi.namespace="";
		}
		if(index==1){
			pi.type = PropertyInfo.VECTOR_CLASS;
			pi.name = "identifiers";
			pi.namespace="";
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
 }
