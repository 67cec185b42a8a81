/*
 * Carries a single approval URL string between a SOAP object and Java, exposed to the serializer
 * as property 0.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class PaypalAddtionalData extends AttributeContainer implements KvmSerializable, Serializable {
	private String approvalURL;

	public String getApprovalURL() {
		return approvalURL;
	}

	public void setApprovalURL(String approvalURL) {
		this.approvalURL = approvalURL;
	}

	public PaypalAddtionalData() {
	}

	/**
	 * A null result returns with approvalURL null. Any other result must be a SoapObject, and a
	 * missing approvalURL property also leaves the field null.
	 */
	PaypalAddtionalData(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("approvalURL")) {
			Object prop = inputObject.getProperty("approvalURL");
			// Exact SoapPrimitive values are converted with toString, String values are kept, and
			// any other type leaves the field unchanged.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.approvalURL = prop.toString();
			} else if (prop instanceof String) {
				this.approvalURL = (String) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Returns the NullSkip marker while approvalURL is unset, and null for any index
				// other than 0.
				return approvalURL == null ? SoapPrimitive.NullSkip : approvalURL;
		}
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "approvalURL";
				info.namespace = "";
				break;
		}
	}
}
