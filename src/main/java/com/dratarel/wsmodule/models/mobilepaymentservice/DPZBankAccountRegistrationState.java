/*
 * Extends the shared tender registration state with a DPZ reference number and the time the secure
 * codes were committed. The constructor lets the superclass read its own properties from the same
 * SoapObject first, then reads these two fields. The index methods place the two fields after the
 * superclass's properties. getPropertyCount, getProperty and getPropertyInfo must therefore all
 * use super.getPropertyCount() as the offset to stay aligned.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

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

public class DPZBankAccountRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable {
	private String referenceNumber;
	private Date secureCodesCommitDateTime;

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public Date getSecureCodesCommitDateTime() {
		return secureCodesCommitDateTime;
	}

	public void setSecureCodesCommitDateTime(Date secureCodesCommitDateTime) {
		this.secureCodesCommitDateTime = secureCodesCommitDateTime;
	}

	public DPZBankAccountRegistrationState() {
	}

	DPZBankAccountRegistrationState(Object result, ExtendedSoapSerializationEnvelope envelope) {
		// super runs before the null check, so the superclass also receives a null result and
		// handles it on its own terms.
		super(result, envelope);
		if (result == null) {
			return;
		}
		AttributeContainer obj = (AttributeContainer) result;
		SoapObject inputObject = (SoapObject) obj;

		if (inputObject.hasProperty("referenceNumber")) {
			Object prop = inputObject.getProperty("referenceNumber");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					this.referenceNumber = primitive.toString();
				}
			} else if (prop != null && prop instanceof String) {
				this.referenceNumber = (String) prop;
			}
		}

		if (inputObject.hasProperty("secureCodesCommitDateTime")) {
			Object prop = inputObject.getProperty("secureCodesCommitDateTime");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) prop;
				if (primitive.toString() != null) {
					// The text is converted to a Date by Helper.ConvertFromWebService; a Date
					// already present in the property is taken as is.
					this.secureCodesCommitDateTime = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (prop != null && prop instanceof Date) {
				this.secureCodesCommitDateTime = (Date) prop;
			}
		}
	}

	public Object getProperty(int index) {
		// Own fields sit right after the inherited ones. With a base count of 3, index 3 is
		// referenceNumber and index 4 (after ++baseCount) is secureCodesCommitDateTime; every
		// other index goes to the superclass.
		int baseCount = super.getPropertyCount();
		if (index == baseCount + 0) {
			return referenceNumber;
		}
		else if (index == ++baseCount) {
			return secureCodesCommitDateTime;
		}
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The superclass is called for every index first; for the two own indices, info's fields
		// are then overwritten with this class's names and types.
		super.getPropertyInfo(index, properties, info);

		int baseCount = super.getPropertyCount();
		if (index == baseCount + 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "referenceNumber";
			info.namespace = "";
		}
		if (index == ++baseCount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "secureCodesCommitDateTime";
			info.namespace = "";
		}
	}

	public void setProperty(int index, Object value) {
	}
}
