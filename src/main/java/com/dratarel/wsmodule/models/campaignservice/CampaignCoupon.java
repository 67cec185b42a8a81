/*
 * Campaign coupon model that is read from a SOAP response object and written back through the
 * KvmSerializable index protocol. The package-private constructor copies each of the six fields
 * only when the response has that property. It accepts either a SoapPrimitive, whose text is
 * parsed, or a value already of the field's type; anything else leaves the field null.
 * getProperty, getPropertyInfo and getPropertyCount describe the same six fields under the same
 * indexes, 0 for id through 5 for imageId, so the serializer can walk them in order.
 */
package com.dratarel.wsmodule.models.campaignservice;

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
 * Coupon of a campaign.
 */
public class CampaignCoupon extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Fields are boxed or nullable, so an absent property stays null rather than becoming 0.
	 */
	private Integer id;
	private String title;
	private String description;
	private Date validFrom;
	private Date validTill;
	private Integer imageId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public CampaignCoupon() {
	}

	/**
	 * A null result gives an empty coupon; any non-null result must be a SoapObject, or the cast
	 * throws ClassCastException.
	 */
	CampaignCoupon(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("id")) {
			Object prop = inputObject.getProperty("id");
			// The exact-class check means only a plain SoapPrimitive is parsed as text.
			// Integer.parseInt turns "42" into 42 and throws NumberFormatException for blank or
			// non-numeric text, which then leaves the constructor.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.id = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.id = (Integer) prop;
			}
		}

		if (inputObject.hasProperty("title")) {
			Object prop = inputObject.getProperty("title");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.title = prop.toString();
			} else if (prop instanceof String) {
				this.title = (String) prop;
			}
		}

		if (inputObject.hasProperty("description")) {
			Object prop = inputObject.getProperty("description");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.description = prop.toString();
			} else if (prop instanceof String) {
				this.description = (String) prop;
			}
		}

		if (inputObject.hasProperty("validFrom")) {
			Object prop = inputObject.getProperty("validFrom");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Helper.ConvertFromWebService tries its patterns from the most detailed down to
				// date-only and returns null when none fits, so an unreadable date leaves
				// validFrom null without an exception.
				this.validFrom = Helper.ConvertFromWebService(prop.toString());
			} else if (prop instanceof Date) {
				this.validFrom = (Date) prop;
			}
		}

		if (inputObject.hasProperty("validTill")) {
			Object prop = inputObject.getProperty("validTill");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Parsed the same way as validFrom.
				this.validTill = Helper.ConvertFromWebService(prop.toString());
			} else if (prop instanceof Date) {
				this.validTill = (Date) prop;
			}
		}

		if (inputObject.hasProperty("imageId")) {
			Object prop = inputObject.getProperty("imageId");
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				// Parsed like id, so non-numeric text throws here as well.
				this.imageId = Integer.parseInt(prop.toString());
			} else if (prop instanceof Integer) {
				this.imageId = (Integer) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// Unset fields come back as SoapPrimitive.NullSkip rather than null; an index
				// outside 0 to 5 returns null.
				return id == null ? SoapPrimitive.NullSkip : id;
			case 1:
				return title == null ? SoapPrimitive.NullSkip : title;
			case 2:
				return description == null ? SoapPrimitive.NullSkip : description;
			case 3:
				return validFrom == null ? SoapPrimitive.NullSkip : validFrom;
			case 4:
				return validTill == null ? SoapPrimitive.NullSkip : validTill;
			case 5:
				return imageId == null ? SoapPrimitive.NullSkip : imageId;
		}
		return null;
	}

	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo, so adding a
		// field means changing all three methods.
		return 6;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The names and empty namespaces set here describe each index when the coupon is written;
		// an index outside 0 to 5 leaves info untouched.
		switch (index) {
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "id";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "title";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "description";
				info.namespace = "";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "validFrom";
				info.namespace = "";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "validTill";
				info.namespace = "";
				break;
			case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "imageId";
				info.namespace = "";
				break;
		}
	}
}
