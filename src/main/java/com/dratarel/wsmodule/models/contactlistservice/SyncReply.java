/*
 * Carries one sync reply: a command, a last-sync value, a block size and a list of contact
 * updates, read from a parsed SoapObject and written back by index 0 to 3. The constructor
 * converts each primitive child to its Java type. getProperty and getPropertyInfo must keep the
 * same order and types.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SyncReply extends AttributeContainer implements KvmSerializable, Serializable {
  
	public SyncCommand cmd;
	public Long lastSync;
	public Integer blockSize;
	/**
	 * Starts as an empty list, so updates is non-null even when the input is null or has no
	 * updates child.
	 */
	public SyncReplyUpdates updates = new SyncReplyUpdates();
		

	public SyncReply() {
	}

	public SyncReply(Object paramSoapObject, ExtendedSoapSerializationEnvelope packagesSoapEnvelope) {
		SoapObject soapObject;

		if (paramSoapObject == null) {
			return;
		}
		soapObject = (SoapObject)paramSoapObject;
		
					
		if(soapObject.hasProperty("cmd")){
			Object obj = soapObject.getProperty("cmd");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() != null){
					// Unknown command text leaves cmd null rather than failing.
					cmd = SyncCommand.fromString(j.toString());
				}
    		} else if (obj!= null && obj instanceof SyncCommand){
    			cmd = (SyncCommand) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("lastSync")){
			Object obj = soapObject.getProperty("lastSync");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					// The text must be a decimal long, so "1700" becomes 1700L; other text throws
					// NumberFormatException out of the constructor.
					lastSync = Long.valueOf(j.toString());
				}
    		} else if (obj!= null && obj instanceof Long){
    			lastSync = (Long) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("blockSize")){
			Object obj = soapObject.getProperty("blockSize");
			
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
    			SoapPrimitive j =(SoapPrimitive) obj;
    			
    			if(j.toString() !=null){
					// The same rule holds for an int: "50" gives 50, while non-numeric or
					// out-of-range text throws NumberFormatException.
					blockSize = Integer.parseInt(j.toString());
				}
    		} else if (obj!= null && obj instanceof Integer){
    			blockSize = (Integer) obj;
    		}
		}
		
			
		if(soapObject.hasProperty("updates")){
			Object complexObject = soapObject.getProperty("updates");
			// A present updates child replaces the default empty list with one built from its
			// children.
			updates = new SyncReplyUpdates(complexObject, packagesSoapEnvelope);
		}
		
	
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0 == 0){
			// cmd goes out as its constant name, which is why index 0 is declared as a string.
			return (cmd==null)?SoapPrimitive.NullSkip:cmd.toString();
		}
		if(arg0 == 1){
			return (lastSync==null)?SoapPrimitive.NullSkip:lastSync;
		}
		if(arg0 == 2){
			return (blockSize==null)?SoapPrimitive.NullSkip:blockSize;
		}
		if(arg0 == 3){
			return (updates==null)?SoapPrimitive.NullSkip:updates;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if(index == 0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cmd";
			info.namespace= "";
		}
		if(index == 1){
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "lastSync";
			info.namespace= "";
		}
		if(index == 2){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "blockSize";
			info.namespace= "";
		}
		if(index == 3){
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "updates";
			info.namespace= "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
