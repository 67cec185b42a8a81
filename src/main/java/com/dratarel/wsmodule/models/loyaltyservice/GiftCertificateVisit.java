/*
 * Records one viewing of a gift certificate: the certificate id, the shop id, how it was viewed
 * and when. The SOAP constructor reads each field from either a SoapPrimitive's text or a value
 * that already has the target type. The property methods expose the four fields under indices 0 to
 * 3 for serialization, sending the view type in its string form. A missing view type or time is
 * replaced by the NullSkip marker.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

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

/**
 * Unlike GiftCertificateGroup, this class does not extend AttributeContainer.
 */
public class GiftCertificateVisit implements KvmSerializable, Serializable {

	private Integer giftCertificateId;
	public Integer getGiftCertificateId() {return giftCertificateId;}

	private Integer retailerShopId;
	public Integer getRetailerShopId() {return retailerShopId;}

	private ViewType viewType;
	public ViewType getViewType() {return viewType;}

	private Date dateAndTime = null;
	public Date getDateAndTime() {return dateAndTime;}

	public void setGiftCertificateId(Integer value) {giftCertificateId = value;}
	/**
	 * The shop id and timestamp setters are package-private, so code outside the package can set
	 * only the certificate id and the view type.
	 */
	void setRetailerShopId(Integer value) {retailerShopId = value;}
	public void setViewType(ViewType value) {viewType = value;}
	void setDateAndTime(Date value) {dateAndTime = value;}

	public GiftCertificateVisit() {}

	/**
	 * obj must be a SoapObject or null, and null leaves all fields null. A present but non-numeric
	 * id or shop id makes Integer.parseInt throw out of the constructor.
	 */
	GiftCertificateVisit(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		SoapObject soapObject = (SoapObject) obj;
		if (soapObject.hasProperty(GIFT_CERTIFICATE_ID)) {
			Object attributeObject = soapObject.getProperty(GIFT_CERTIFICATE_ID);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				if (j.toString() != null)
					giftCertificateId = Integer.parseInt(j.toString());
			} else if (attributeObject != null && attributeObject instanceof Integer) {
				giftCertificateId = (Integer)attributeObject;
			}
		}
		if (soapObject.hasProperty(RETAILER_SHOP_ID)) {
			Object attributeObject = soapObject.getProperty(RETAILER_SHOP_ID);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				if (j.toString() != null)
					retailerShopId = Integer.parseInt(j.toString());
			} else if (attributeObject != null && attributeObject instanceof Integer) {
				retailerShopId = (Integer)attributeObject;
			}
		}
		if (soapObject.hasProperty(VIEW_TYPE)) {
			Object attributeObject = soapObject.getProperty(VIEW_TYPE);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				// The text is handed to ViewType.fromString, so the result for unknown text
				// depends on that method.
				if (j.toString() != null)
					viewType = ViewType.fromString(j.toString());
			} else if (attributeObject != null && attributeObject instanceof ViewType) {
				viewType = (ViewType)attributeObject;
			}
		}
		if (soapObject.hasProperty(DATE_AND_TIME)) {
			Object attributeObject = soapObject.getProperty(DATE_AND_TIME);
			if (attributeObject != null && attributeObject.getClass().equals(SoapPrimitive.class)) {

				SoapPrimitive j =(SoapPrimitive)attributeObject;
				// Parsed with Helper.ConvertFromWebService, the same conversion ExternalCoupon
				// uses for its dates.
				if (j.toString() != null)
					dateAndTime = Helper.ConvertFromWebService(j.toString());
			} else if (attributeObject != null && attributeObject instanceof Date) {
				dateAndTime = (Date)attributeObject;
			}
		}
	}

	//******************************************************************************************************************
	//
	// Serialization: SoapWrapper
	//
	//******************************************************************************************************************

	private static final String GIFT_CERTIFICATE_ID = "giftCertificateId";
	private static final String RETAILER_SHOP_ID = "retailerShopId";
	/**
	 * The view type travels as "view", not as "viewType".
	 */
	private static final String VIEW_TYPE = "view";
	private static final String DATE_AND_TIME = "dateAndTime";

	@Override
	public int getPropertyCount() { return 4; }

	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return giftCertificateId;
		if (index == 1)
			return retailerShopId;
		// Sent as viewType.toString(), which matches the STRING_CLASS type declared for index 2; a
		// null view type becomes the NullSkip marker.
		if (index == 2)
			return viewType != null ? viewType.toString() : SoapPrimitive.NullSkip;
		// A null date becomes NullSkip; otherwise the Date object itself is returned.
		if (index == 3)
			return dateAndTime == null ? SoapPrimitive.NullSkip : this.dateAndTime;
		// Indices other than 0 to 3 give null.
		return null;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Uses independent if checks rather than else-if, but an index matches at most one of
		// them, so the effect is the same; an unknown index leaves info untouched.
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = GIFT_CERTIFICATE_ID;
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = RETAILER_SHOP_ID;
			info.namespace = "";
		}
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = VIEW_TYPE;
			info.namespace = "";
		}
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = DATE_AND_TIME;
			info.namespace = "";
		}
	}

}
