/*
 * Carries a voucher id and an instance count for voucher activation. The two-argument constructor
 * reads them from a SOAP node, and they are written out through two indexed properties,
 * loyaltyVoucherId and instancesCount.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class VoucherActivationRequest extends AttributeContainer implements KvmSerializable {

	private Integer loyaltyVoucherId;
	private Integer instancesCount;

	public VoucherActivationRequest() {
	}

	public Integer getLoyaltyVoucherId() {
		return loyaltyVoucherId;
	}

	public void setLoyaltyVoucherId(Integer loyaltyVoucherId) {
		this.loyaltyVoucherId = loyaltyVoucherId;
	}

	public Integer getInstancesCount() {
		return instancesCount;
	}

	public void setInstancesCount(Integer instancesCount) {
		this.instancesCount = instancesCount;
	}

	/**
	 * A null node leaves both fields null. An element given as a SoapPrimitive is parsed with
	 * Integer.parseInt, so the text 3 gives 3, and non-numeric text throws NumberFormatException.
	 * An already typed Integer is kept as is, and any other value is ignored.
	 */
	public VoucherActivationRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}
		// A node that is not a SoapObject throws ClassCastException.
		SoapObject soapthis = (SoapObject) (AttributeContainer) soapObject;
		if (soapthis.hasProperty("loyaltyVoucherId")) {
			Object m_loyaltyVoucherId = soapthis.getProperty("loyaltyVoucherId");
			if (m_loyaltyVoucherId != null && m_loyaltyVoucherId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_loyaltyVoucherId;
				if (j.toString() != null) {
					this.loyaltyVoucherId = Integer.parseInt(j.toString());
				}
			} else if (m_loyaltyVoucherId != null && m_loyaltyVoucherId instanceof Integer) {
				this.loyaltyVoucherId = (Integer) m_loyaltyVoucherId;
			}
		}
		if (soapthis.hasProperty("instancesCount")) {
			Object m_instancesCount = soapthis.getProperty("instancesCount");
			if (m_instancesCount != null && m_instancesCount.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_instancesCount;
				if (j.toString() != null) {
					this.instancesCount = Integer.parseInt(j.toString());
				}
			} else if (m_instancesCount != null && m_instancesCount instanceof Integer) {
				this.instancesCount = (Integer) m_instancesCount;
			}
		}
	}

	/**
	 * Index 0 is loyaltyVoucherId and index 1 is instancesCount, matching getPropertyInfo; unset
	 * values come back as plain null, and other indices return null.
	 */
	public Object getProperty(int index) {
		if (index == 0) {
			return loyaltyVoucherId;
		}
		if (index == 1) {
			return instancesCount;
		}
		return null;
	}

	/**
	 * An index other than 0 or 1 leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "loyaltyVoucherId";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "instancesCount";
			info.namespace = "";
		}
	}

	public int getPropertyCount() {
		return 2;
	}

	/**
	 * Empty: incoming values are taken only through the constructor.
	 */
	public void setProperty(int index, Object value) {
	}
}
