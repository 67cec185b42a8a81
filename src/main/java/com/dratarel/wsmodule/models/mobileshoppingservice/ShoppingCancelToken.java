/*
 * Models a cancel token for a shopping transaction: the token string plus its creation time and
 * expiry. The constructor reads each of the three elements from a SoapObject, converting date text
 * through Helper.ConvertFromWebService or taking an already converted Date, and leaves missing
 * ones null. For writing, getProperty and getPropertyInfo address the same three fields by index 0
 * to 2, with getPropertyCount fixed at 3.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingCancelToken extends AttributeContainer implements KvmSerializable, Serializable {

    private Date created;
	    public Date getCreated() {
			return created;
		}
		public void setCreated(Date created) {
			this.created = created;
		}
	
	private Date validTill;
	    public Date getValidTill() {
			return validTill;
		}
		public void setValidTill(Date validTill) {
			this.validTill = validTill;
		}
	
	private String token;
		public String getToken() {
			return this.token;
		}
		public void setToken(String token) {
	    	this.token = token;
	    }
	
	
    public ShoppingCancelToken(){}
    public ShoppingCancelToken(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
        // A null response gives a token with all three fields null.
        if (wsResponse == null) {
            return;
        }

        SoapObject wsProperty = (SoapObject) wsResponse;

        if (wsProperty.hasProperty("created")) {
            Object obj = wsProperty.getProperty("created");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    // The date text is handed to Helper.ConvertFromWebService; its accepted format
                    // and its result for bad text decide what created holds.
                    this.created = Helper.ConvertFromWebService(j.toString());
                }
            } else if (obj != null && obj instanceof Date) {
                this.created = (Date) obj;
            }
        }
        if (wsProperty.hasProperty("validTill")) {
            Object obj = wsProperty.getProperty("validTill");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    // validTill is parsed the same way as created but independently, so one may be
                    // set while the other is null.
                    this.validTill = Helper.ConvertFromWebService(j.toString());
                }
            } else if (obj != null && obj instanceof Date) {
                this.validTill = (Date) obj;
            }
        }
        if (wsProperty.hasProperty("token")) {
            Object obj = wsProperty.getProperty("token");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.token = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.token = (String) obj;
            }
        }
    }
    
	@Override
	public Object getProperty(int index) {
		// Unset fields come back as plain null rather than SoapPrimitive.NullSkip, and the dates
		// are returned as Date objects.
		switch(index){
		case 0:
	        return this.created;
		case 1:
	        return this.validTill;
		case 2:
		    return this.token;
		default:
			return null;
		}
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index){ 
		case 0:
			// All three, including the two dates, are declared as string properties.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "created";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "validTill";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "token";
			info.namespace = "";
			break;

		default:break;
		}
	}

	@Override
	public int getPropertyCount() {
		// Must match the three cases handled in getProperty and getPropertyInfo.
		return 3;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}

}
