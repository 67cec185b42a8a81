/*
 * Carries the two integer fields of a gift-certificate info request between SOAP and Java. The
 * package-private constructor fills the fields from a SoapObject. getPropertyCount, getProperty
 * and getPropertyInfo expose the fields for writing under one shared index order, where 0 is
 * retailerShopId and 1 is giftCertificateId.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Request for the infos of a gift certificate.
 */
public class GetGiftCertificateInfos extends AttributeContainer implements KvmSerializable, Serializable {
	private Integer retailerShopId;
	private Integer giftCertificateId;

	public Integer getRetailerShopId() {
		return retailerShopId;
	}

	public void setRetailerShopId(Integer retailerShopId) {
		this.retailerShopId = retailerShopId;
	}

	public Integer getGiftCertificateId() {
		return giftCertificateId;
	}

	public void setGiftCertificateId(Integer giftCertificateId) {
		this.giftCertificateId = giftCertificateId;
	}

	public GetGiftCertificateInfos() {
	}

	/**
	 * Returns with both fields null when result is null; otherwise result must be a SoapObject. An
	 * absent property leaves its field null.
	 */
	GetGiftCertificateInfos(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("retailerShopId")) {
			Object prop = inputObject.getProperty("retailerShopId");
			// The class must be exactly SoapPrimitive, whose text is parsed: "42" gives 42, and
			// non-numeric text throws NumberFormatException. A value already typed as Integer is
			// taken as is, and anything else is ignored.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.retailerShopId = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.retailerShopId = (Integer) prop;
			}
		}

		if (inputObject.hasProperty("giftCertificateId")) {
			Object prop = inputObject.getProperty("giftCertificateId");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.giftCertificateId = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.giftCertificateId = (Integer) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// An unset field yields the NullSkip marker rather than null, and an index outside
				// 0 and 1 falls through to return null.
				return retailerShopId == null ? SoapPrimitive.NullSkip : retailerShopId;
			case 1:
				return giftCertificateId == null ? SoapPrimitive.NullSkip : giftCertificateId;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int index, Object value) {
	}

	/**
	 * Indexes beyond 1 leave info unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "retailerShopId";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "giftCertificateId";
				info.namespace = "";
				break;
		}
	}
}
