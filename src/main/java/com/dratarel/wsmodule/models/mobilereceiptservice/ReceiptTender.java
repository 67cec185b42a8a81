/*
 * Maps one tender line of a receipt between its SOAP form and Java fields: amount, tender type and
 * tender name. The package-private constructor reads a SoapObject response, accepting each field
 * either as raw text in a SoapPrimitive or as an already typed value, and leaves absent fields
 * null. For sending, getProperty, getPropertyInfo and getPropertyCount describe the same three
 * fields by index 0 to 2, so all three methods must change together when a field is added or
 * reordered.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptTender extends AttributeContainer implements KvmSerializable, Serializable{
	
	private BigDecimal amount;		
		public BigDecimal getAmount() {
			return amount;
		}
		public void setAmount(BigDecimal amount) {
			this.amount = amount;
		}
	private TenderType tenderType;		
		public TenderType getTenderType() {
			return tenderType;
		}
		public void setTenderType(TenderType tenderType) {
			this.tenderType = tenderType;
		}
	private String tenderName;		
		public String getTenderName() {
			return tenderName;
		}
		public void setTenderName(String tenderName) {
			this.tenderName = tenderName;
		}
	
	public ReceiptTender() {}
    /**
     * A null response yields an object whose fields are all null; any other response must be a
     * SoapObject or the cast throws ClassCastException.
     */
    ReceiptTender(Object wsResponse, ExtendedSoapSerializationEnvelope envelope) {
        if (wsResponse == null) {
            return;
        }
        SoapObject wsProperty = (SoapObject) wsResponse;

        if (wsProperty.hasProperty("amount")) {
            Object obj = wsProperty.getProperty("amount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null){
                    // Text such as "12.50" becomes BigDecimal 12.50; text that is not a number
                    // throws NumberFormatException out of the constructor.
                    this.amount = new BigDecimal(j.toString());
                }
            } else if (obj != null && obj instanceof BigDecimal) {
                this.amount = (BigDecimal) obj;
            }
        }
        if (wsProperty.hasProperty("tenderType")) {
            Object obj = wsProperty.getProperty("tenderType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null){
                    // Unrecognised text gives null from TenderType.fromString, so tenderType stays
                    // null instead of failing.
                    this.tenderType = TenderType.fromString(j.toString());
                }
            } else if (obj != null && obj instanceof TenderType) {
                this.tenderType = (TenderType)obj;
            }
        }
        if (wsProperty.hasProperty("tenderName")) {
            Object obj = wsProperty.getProperty("tenderName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null){
                    this.tenderName = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.tenderName = (String) obj;
            }
        }
    }
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
        case 0:
            // Each value goes out as text; an unset field returns SoapPrimitive.NullSkip instead
            // of null, so the serializer can leave the element out.
            return this.amount != null ? this.amount.toString() : SoapPrimitive.NullSkip;
        case 1:
            // name() pairs with TenderType.fromString on reading, so COUPON is written as "COUPON"
            // and read back as COUPON.
            return this.tenderType != null ? this.tenderType.name() : SoapPrimitive.NullSkip;
        case 2:
            return this.tenderName != null ? this.tenderName : SoapPrimitive.NullSkip;
        default:
            return null;
		}
	}

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index){ 
        case 0:
            // All three are declared as strings because getProperty converts amount and tenderType
            // to text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "amount";
            info.namespace = "";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tenderType";
            info.namespace = "";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tenderName";
            info.namespace = "";
            break;

        default:break;
        }
    }

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}
	
}
