/*
 * Request naming a retailer shop and a MobilePaymentProviderTenderRegistrationRequirement. It can
 * be read from a SoapObject and written as two KvmSerializable properties, retailerShopId at index
 * 0 and the requirement at index 1. The constructor parses the shop id from a SoapPrimitive's text
 * or takes an Integer as is. It hands the nested requirement to envelope.get together with its
 * class and casts the result. The three property methods share that index order, so they change
 * together.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingTokenRequest extends AttributeContainer implements KvmSerializable, Serializable {
	private Integer retailerShopId;
	private MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement;

	public Integer getRetailerShopId() {
		return retailerShopId;
	}

	public void setRetailerShopId(Integer retailerShopId) {
		this.retailerShopId = retailerShopId;
	}

	public MobilePaymentProviderTenderRegistrationRequirement getMobilePaymentProviderTenderRegistrationRequirement() {
		return mobilePaymentProviderTenderRegistrationRequirement;
	}

	public void setMobilePaymentProviderTenderRegistrationRequirement(MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement) {
		this.mobilePaymentProviderTenderRegistrationRequirement = mobilePaymentProviderTenderRegistrationRequirement;
	}

	public ShoppingTokenRequest() {
	}

	/**
	 * A null result leaves both fields null; a result that is not a SoapObject throws
	 * ClassCastException at the cast.
	 */
	ShoppingTokenRequest(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("retailerShopId")) {
			Object prop = inputObject.getProperty("retailerShopId");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Text that is not a decimal int, such as "12a" or an empty string, makes
				// Integer.parseInt throw NumberFormatException out of the constructor.
				this.retailerShopId = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.retailerShopId = (Integer) prop;
			}
		}

		if (inputObject.hasProperty("mobilePaymentProviderTenderRegistrationRequirement")) {
			Object prop = inputObject.getProperty("mobilePaymentProviderTenderRegistrationRequirement");
			// Unlike retailerShopId, no type test guards this step: whatever envelope.get returns
			// is cast and stored, null included, and a value of another type throws
			// ClassCastException.
			this.mobilePaymentProviderTenderRegistrationRequirement = (MobilePaymentProviderTenderRegistrationRequirement) envelope.get(prop, MobilePaymentProviderTenderRegistrationRequirement.class);
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return retailerShopId == null ? SoapPrimitive.NullSkip : retailerShopId;
			case 1:
				return mobilePaymentProviderTenderRegistrationRequirement == null ? SoapPrimitive.NullSkip : mobilePaymentProviderTenderRegistrationRequirement;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				// INTEGER_CLASS matches the Integer field, while index 1 gives the nested
				// requirement's own class as its type.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "retailerShopId";
				info.namespace = "";
				break;
			case 1:
				info.type = MobilePaymentProviderTenderRegistrationRequirement.class;
				info.name = "mobilePaymentProviderTenderRegistrationRequirement";
				info.namespace = "";
				break;
		}
	}
}
