/*
 * Carries a request to use an activation code: a MobileContext, a retailer country id and the code
 * text. The package-private constructor fills the fields from a parsed SoapObject and reads each
 * field only when the response names it. getProperty, getPropertyInfo and getPropertyCount expose
 * the same three fields to ksoap2 at indexes 0 to 2 for writing, so the index order must stay the
 * same in all three methods.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ActivationCodeUsageRequest extends AttributeContainer implements Serializable, KvmSerializable {

	public MobileContext getMobileContext() {
		return mobileContext;
	}

	public void setMobileContext(MobileContext mobileContext) {
		this.mobileContext = mobileContext;
	}

	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}

	public void setRetailerCountryId(Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	private MobileContext mobileContext;
	private Integer retailerCountryId;
	private String activationCode;

	public ActivationCodeUsageRequest(){}

	/**
	 * Fields that are missing from the response, or null in it, stay null.
	 */
	ActivationCodeUsageRequest(Object response, ExtendedSoapSerializationEnvelope parser) {
		if (response == null)
			return ;
		// The cast throws ClassCastException if the response is not a SoapObject.
		SoapObject activationCodeUsageRequestSoapObject = (SoapObject) (AttributeContainer)response;

		if (activationCodeUsageRequestSoapObject.hasProperty("mobileContext")) {
			// The envelope converts the nested element into a MobileContext.
			this.mobileContext = (MobileContext)parser.get(activationCodeUsageRequestSoapObject.getProperty("mobileContext"), MobileContext.class);
		}

		if (activationCodeUsageRequestSoapObject.hasProperty("retailerCountryId")) {
			Object tmp = null;
			tmp = activationCodeUsageRequestSoapObject.getProperty("retailerCountryId");
			// The value can arrive either as SoapPrimitive text or as an Integer that was already
			// typed. For example, the text "42" becomes 42, while text such as "12a" makes
			// Integer.parseInt throw NumberFormatException.
			if (tmp != null && tmp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) tmp;
				if (j.toString() != null) {
					this.retailerCountryId = Integer.parseInt(j.toString());
				}
			}else if (tmp != null && tmp instanceof Integer){
				this.retailerCountryId = (Integer)tmp;
			}
		}

		if (activationCodeUsageRequestSoapObject.hasProperty("activationCode")) {
			Object tmp = null;
			tmp = activationCodeUsageRequestSoapObject.getProperty("activationCode");
			// The code text is copied unchanged, from either a SoapPrimitive or a String that was
			// already typed.
			if (tmp != null && tmp.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) tmp;
				if (j.toString() != null) {
					this.activationCode = j.toString();
				}
			}else if (tmp != null && tmp instanceof String){
				this.activationCode = (String)tmp;
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {}

	@Override
	public java.lang.Object getProperty(int index) {
		// Index 0 is mobileContext, 1 is retailerCountryId and 2 is activationCode, the same order
		// getPropertyInfo uses; any other index gives null.
		switch (index) {
            case 0:
                return mobileContext;
            case 1:
                return retailerCountryId;
            case 2:
                return activationCode;
            default:
                return null;
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable propertyMap, PropertyInfo info) {

		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name ="mobileContext";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name ="retailerCountryId";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name ="activationCode";
				info.namespace = "";
				break;
			default:
				break;
		}

	}

	@Override
	public int getPropertyCount() {
		// This fixed count must match the number of cases in getProperty and getPropertyInfo.
		return 3;
	}

}
