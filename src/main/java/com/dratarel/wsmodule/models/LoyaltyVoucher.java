/*
 * Holds one loyalty voucher as sixteen nullable fields and converts it to and from ksoap2 SOAP
 * structures. The (Object, envelope) constructor reads a received SoapObject one property at a
 * time. Each property may be a SoapPrimitive whose text is parsed or a value that is already
 * typed, and any property that is missing leaves its field null. When sending, KvmSerializable
 * callers read indices 0 to getPropertyCount()-1. They take each element's name and type from
 * getPropertyInfo and its value from getProperty, so these three methods must agree index by
 * index. Dates are converted through Helper, and retailer shop ids go through the nested
 * RetailerShopIds conversion.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class LoyaltyVoucher extends AttributeContainer implements KvmSerializable {
	/**
	 * Every field is a boxed or reference type, so a property that is absent from a SOAP response
	 * stays null instead of becoming 0 or false.
	 */
	private Integer id;
	private Integer loyaltyCardId;
	private String title;
	private String headline;
	/**
	 * Kept as BigDecimal so that decimal text such as "12.50" is held exactly, with its scale of
	 * 2, instead of being rounded into a binary double.
	 */
	private BigDecimal value;
	private ValueUnit valueUnit;
	private String longText;
	private Integer imageId;
	private Integer maxInstancesCount;
	private Date validFrom;
	private Date validTill;
	private Integer inactiveInstancesCount;
	private Integer activeInstancesCount;
	private Integer checkedOutInstancesCount;
	private Integer newlyCreatedInstancesCount;
	/**
	 * A nested structure built by its own SOAP constructor; it is sent as element 15 with type
	 * VECTOR_CLASS.
	 */
	private RetailerShopIds retailerShopIds;

	/**
	 * Leaves every field null; the setters then fill in a voucher that will be sent.
	 */
	public LoyaltyVoucher() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLoyaltyCardId() {
		return loyaltyCardId;
	}

	public void setLoyaltyCardId(Integer loyaltyCardId) {
		this.loyaltyCardId = loyaltyCardId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public ValueUnit getValueUnit() {
		return valueUnit;
	}

	public void setValueUnit(ValueUnit valueUnit) {
		this.valueUnit = valueUnit;
	}

	public String getLongText() {
		return longText;
	}

	public void setLongText(String longText) {
		this.longText = longText;
	}

	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public Integer getMaxInstancesCount() {
		return maxInstancesCount;
	}

	public void setMaxInstancesCount(Integer maxInstancesCount) {
		this.maxInstancesCount = maxInstancesCount;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTill() {
		return validTill;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

	public Integer getInactiveInstancesCount() {
		return inactiveInstancesCount;
	}

	public void setInactiveInstancesCount(Integer inactiveInstancesCount) {
		this.inactiveInstancesCount = inactiveInstancesCount;
	}

	public Integer getActiveInstancesCount() {
		return activeInstancesCount;
	}

	public void setActiveInstancesCount(Integer activeInstancesCount) {
		this.activeInstancesCount = activeInstancesCount;
	}

	public Integer getCheckedOutInstancesCount() {
		return checkedOutInstancesCount;
	}

	public void setCheckedOutInstancesCount(Integer checkedOutInstancesCount) {
		this.checkedOutInstancesCount = checkedOutInstancesCount;
	}

	public Integer getNewlyCreatedInstancesCount() {
		return newlyCreatedInstancesCount;
	}

	public void setNewlyCreatedInstancesCount(Integer newlyCreatedInstancesCount) {
		this.newlyCreatedInstancesCount = newlyCreatedInstancesCount;
	}

	public RetailerShopIds getRetailerShopIds() {
		return retailerShopIds;
	}

	public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
		this.retailerShopIds = retailerShopIds;
	}

	/**
	 * Builds a voucher from a received SOAP structure. A null src returns at once and leaves every
	 * field null, the same as the no-arg constructor. createdEnvelope is passed on only to the
	 * RetailerShopIds conversion.
	 */
	public LoyaltyVoucher(Object src, ExtendedSoapSerializationEnvelope createdEnvelope) {
		if (src == null)
		{
		    return;
		}

		// src must be a SoapObject, or this cast throws ClassCastException before any field is
		// set.
		SoapObject obj = (SoapObject)(AttributeContainer)src;

		// Every field below follows the same steps. A property absent from obj is skipped. A
		// SoapPrimitive, matched by exact class so that subclasses fall through, is parsed from
		// its text. A value of the target type is taken directly. Anything else, including null,
		// leaves the field as it was.
		if (obj.hasProperty("id")) {
			Object objId = obj.getProperty("id");
			if (objId != null && objId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objId;
				if (j.toString() != null) {
					// Integer.parseInt turns "42" into 42, but it throws NumberFormatException on
					// text such as "" or "12.5", and that aborts the whole constructor.
					this.id = Integer.parseInt(j.toString());
				}
			} else if (objId != null && objId instanceof Integer) {
				// Reached when the envelope has already produced an Integer; the cast unboxes it
				// and the field reboxes it.
				this.id = (int)objId;
			}
		}

		if (obj.hasProperty("loyaltyCardId")) {
			Object objloyaltyCardId = obj.getProperty("loyaltyCardId");
			if (objloyaltyCardId != null && objloyaltyCardId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objloyaltyCardId;
				if (j.toString() != null) { 
					this.loyaltyCardId = Integer.parseInt(j.toString());
				}
			} else if (objloyaltyCardId != null && objloyaltyCardId instanceof Integer) {
				this.loyaltyCardId = (int)objloyaltyCardId;
			}
		}		

		if (obj.hasProperty("loyaltyCardId")) {
			Object objloyaltyCardId = obj.getProperty("loyaltyCardId");
			if (objloyaltyCardId != null && objloyaltyCardId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objloyaltyCardId;
				if (j.toString() != null) { 
					this.loyaltyCardId = Integer.parseInt(j.toString());
				}
			} else if (objloyaltyCardId != null && objloyaltyCardId instanceof Integer) {
				this.loyaltyCardId = (int)objloyaltyCardId;
			}
		}

        if (obj.hasProperty("title")) {
        	Object objtitle = obj.getProperty("title");
			if (objtitle != null && objtitle.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objtitle;
				if (j.toString() != null) { 
					// Strings are stored exactly as received, with no trimming and no
					// empty-to-null conversion.
					this.title = j.toString();
				}
			} else if (objtitle != null && objtitle instanceof String) {
				this.title = (String)objtitle;
			}
	    }		

        if (obj.hasProperty("headline")) {
        	Object objheadline = obj.getProperty("headline");
			if (objheadline != null && objheadline.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objheadline;
				if (j.toString() != null) { 
					this.headline = j.toString();
				}
			} else if (objheadline != null && objheadline instanceof String) {
				this.headline = (String)objheadline;
			}
	    }	

        if (obj.hasProperty("headline")) {
        	Object objheadline = obj.getProperty("headline");
			if (objheadline != null && objheadline.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objheadline;
				if (j.toString() != null) { 
					this.headline = j.toString();
				}
			} else if (objheadline != null && objheadline instanceof String) {
				this.headline = (String)objheadline;
			}
	    }	

        if (obj.hasProperty("value")) {
        	Object objvalue = obj.getProperty("value");
			if (objvalue != null && objvalue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objvalue;
				if (j.toString() != null) { 
					// new BigDecimal("12.50") keeps the scale of 2; text that is not a decimal
					// number throws NumberFormatException.
					this.value = new BigDecimal(j.toString());
				}
			} else if (objvalue != null && objvalue instanceof BigDecimal) {
				this.value = (BigDecimal)objvalue;
			}
	    }	

        if (obj.hasProperty("value")) {
        	Object objvalue = obj.getProperty("value");
			if (objvalue != null && objvalue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objvalue;
				if (j.toString() != null) { 
					this.value = new BigDecimal(j.toString());
				}
			} else if (objvalue != null && objvalue instanceof BigDecimal) {
				this.value = (BigDecimal)objvalue;
			}
	    }	

        if (obj.hasProperty("valueUnit")) {
        	Object objvalueUnit = obj.getProperty("valueUnit");
			if (objvalueUnit != null && objvalueUnit.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objvalueUnit;
				if (j.toString() != null) { 
					// The text is converted through ValueUnit.fromString, and whatever that
					// returns is stored.
					this.valueUnit = ValueUnit.fromString(j.toString());
				}
			} else if (objvalueUnit != null && objvalueUnit instanceof ValueUnit) {
				this.valueUnit = (ValueUnit)objvalueUnit;
			}
	    }	

        if (obj.hasProperty("longText")) {
        	Object objlongText = obj.getProperty("longText");
			if (objlongText != null && objlongText.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objlongText;
				if (j.toString() != null) { 
					this.longText = j.toString();
				}
			} else if (objlongText != null && objlongText instanceof String) {
				this.longText = (String)objlongText;
			}
	    }	

        if (obj.hasProperty("imageId")) {
        	Object objimageId = obj.getProperty("imageId");
			if (objimageId != null && objimageId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objimageId;
				if (j.toString() != null) { 
					this.imageId = Integer.parseInt(j.toString());
				}
			} else if (objimageId != null && objimageId instanceof Integer) {
				this.imageId = (int)objimageId;
			}
	    }

        if (obj.hasProperty("maxInstancesCount")) {
        	Object objmaxInstancesCount = obj.getProperty("maxInstancesCount");
			if (objmaxInstancesCount != null && objmaxInstancesCount.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objmaxInstancesCount;
				if (j.toString() != null) { 
					this.maxInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objmaxInstancesCount != null && objmaxInstancesCount instanceof Integer) {
				this.maxInstancesCount = (int)objmaxInstancesCount;
			}
	    }		

		if (obj.hasProperty("validFrom")) {
			Object objValidFrom = obj.getProperty("validFrom");
			if (objValidFrom != null && objValidFrom.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objValidFrom;
				if (j.toString() != null) { 
					// Date text goes through Helper.ConvertFromWebService, the same helper
					// MarshalDate.readInstance uses. The Date branch below covers a value that was
					// already unmarshalled into a Date.
					this.validFrom = Helper.ConvertFromWebService(j.toString());
				}
			} else if (objValidFrom != null && objValidFrom instanceof Date) {
				this.validFrom = (Date)objValidFrom;
			}
		}

		if (obj.hasProperty("validTill")) {
			Object objValidTill = obj.getProperty("validTill");
			if (objValidTill != null && objValidTill.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objValidTill;
				if (j.toString() != null) { 
					this.validTill = Helper.ConvertFromWebService(j.toString());
				}
			} else if (objValidTill != null && objValidTill instanceof Date) {
				this.validTill = (Date)objValidTill;
			}
		}

		if (obj.hasProperty("inactiveInstancesCount")) {
			Object objinactiveInstancesCount = obj.getProperty("inactiveInstancesCount");
			if (objinactiveInstancesCount != null && objinactiveInstancesCount.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objinactiveInstancesCount;
				if (j.toString() != null) { 
					this.inactiveInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objinactiveInstancesCount != null && objinactiveInstancesCount instanceof Integer) {
				this.inactiveInstancesCount = (int)objinactiveInstancesCount;
			}
		}

		if (obj.hasProperty("activeInstancesCount")) {
			Object objprop = obj.getProperty("activeInstancesCount");
			if (objprop != null && objprop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objprop;
				if (j.toString() != null) { 
					this.activeInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objprop != null && objprop instanceof Integer) {
				this.activeInstancesCount = (int)objprop;
			}
		}

		if (obj.hasProperty("checkedOutInstancesCount")) {
			Object objprop = obj.getProperty("checkedOutInstancesCount");
			if (objprop != null && objprop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objprop;
				if (j.toString() != null) { 
					this.checkedOutInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objprop != null && objprop instanceof Integer) {
				this.checkedOutInstancesCount = (int)objprop;
			}
		}

		if (obj.hasProperty("newlyCreatedInstancesCount")) {
			Object objprop = obj.getProperty("newlyCreatedInstancesCount");
			if (objprop != null && objprop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objprop;
				if (j.toString() != null) { 
					this.newlyCreatedInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objprop != null && objprop instanceof Integer) {
				this.newlyCreatedInstancesCount = (int)objprop;
			}
		}

		if (obj.hasProperty("newlyCreatedInstancesCount")) {
			Object objprop = obj.getProperty("newlyCreatedInstancesCount");
			if (objprop != null && objprop.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive)objprop;
				if (j.toString() != null) { 
					this.newlyCreatedInstancesCount = Integer.parseInt(j.toString());
				}
			} else if (objprop != null && objprop instanceof Integer) {
				this.newlyCreatedInstancesCount = (int)objprop;
			}
		}

		if (obj.hasProperty("retailerShopIds")) {
			Object objections = obj.getProperty("retailerShopIds");
			// Unlike the other fields, this one is built whenever the property exists, and the raw
			// value is handed over even if it is null.
			this.retailerShopIds = new RetailerShopIds(objections, createdEnvelope);
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if (arg0 == 0) {
			return this.id;
		}
		
		if (arg0 == 1) {
			return this.loyaltyCardId;
		}

		if (arg0 == 2) {
			return this.title;
		}

		if (arg0 == 3) {
			return this.headline == null ? SoapPrimitive.NullSkip : this.headline;
		}

		if (arg0 == 4) {
			// value and valueUnit are sent as text, which matches their STRING_CLASS type at
			// indices 4 and 5. BigDecimal 12.50 becomes "12.50", while a negative scale gives
			// exponent form, for example "1E+3".
			return this.value != null ? this.value.toString() : SoapPrimitive.NullSkip;
		}

		if (arg0 == 5) {
			return this.valueUnit != null ? this.valueUnit.toString() : SoapPrimitive.NullSkip;
		}

		if (arg0 == 6) {
			return this.longText;
		}

		if (arg0 == 7) {
			return this.imageId;
		}

		if (arg0 == 8) {
			// A null maxInstancesCount uses the NullNilElement marker, not the NullSkip marker
			// that the neighbouring optional fields use.
			return this.maxInstancesCount == null ? SoapPrimitive.NullNilElement : this.maxInstancesCount;
		}

		if (arg0 == 9) {
			// The Date object itself is returned; turning it into text is left to whatever marshal
			// the envelope has registered for Date.
			return this.validFrom;
		}

		if (arg0 == 10) {
			return this.validTill;
		}
		
		if (arg0 == 11) {
			return this.inactiveInstancesCount;
		}

		if (arg0 == 12) {
			return this.activeInstancesCount;
		}

		if (arg0 == 13) {
			return this.checkedOutInstancesCount;
		}

		if (arg0 == 14) {
			return this.newlyCreatedInstancesCount;
		}

		if (arg0 == 15) {
			// The RetailerShopIds object is returned whole, so it is written as a nested element
			// and not as text.
			return this.retailerShopIds == null ? SoapPrimitive.NullSkip : this.retailerShopIds;
		}

		return null;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		if(arg0==0) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "id";
			pi.namespace = "";
		}

		if(arg0==1) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "loyaltyCardId";
			pi.namespace = "";
		}

		if(arg0==2) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "title";
			pi.namespace = "";
		}

		if(arg0==3) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "headline";
			pi.namespace = "";
		}

		if(arg0==4) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "value";
			pi.namespace = "";
		}

		if(arg0==5) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "valueUnit";
			pi.namespace = "";
		}

		if(arg0==6) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "longText";
			pi.namespace = "";
		}

		if(arg0==7) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "imageId";
			pi.namespace = "";
		}

		if(arg0==8) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "maxInstancesCount";
			pi.namespace = "";
		}

		if(arg0==9) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "validFrom";
			pi.namespace = "";
		}

		if(arg0==10) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "validTill";
			pi.namespace = "";
		}

		if(arg0==11) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "inactiveInstancesCount";
			pi.namespace = "";
		}

		if(arg0==12) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "activeInstancesCount";
			pi.namespace = "";
		}

		if(arg0==13) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "checkedOutInstancesCount";
			pi.namespace = "";
		}

		if(arg0==14) {
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "newlyCreatedInstancesCount";
			pi.namespace = "";
		}

		if(arg0==15) {
			// VECTOR_CLASS marks element 15 as a collection-style value, unlike the scalar
			// INTEGER_CLASS and STRING_CLASS entries.
			pi.type = PropertyInfo.VECTOR_CLASS;
			pi.name = "retailerShopIds";
			pi.namespace = "";
		}
	}

	@Override
	public int getPropertyCount() {
		return 16;
	}
}
