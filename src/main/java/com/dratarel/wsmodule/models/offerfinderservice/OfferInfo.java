/*
 * Holds one offer as exchanged with a SOAP service through the ksoap2 serialization interfaces.
 * The package-private constructor fills the fields from a SoapObject, one named property at a
 * time. For each property it takes either a SoapPrimitive, whose text is parsed into the field's
 * type, or a value that already has that type, and it leaves a field null when its property is
 * absent. For writing, getPropertyCount, getPropertyInfo and getProperty describe 24 indexed
 * properties, and the numbering of the last two must stay in step. Several wire names differ from
 * field names: agid, from, till, info and linkDisplayType. Equality and hashing depend on id
 * alone.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.OfferLinkDisplayType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class OfferInfo extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Read and written under the wire name "id"; the only field that equals and hashCode look at.
	 */
	private String id;

	private String title;

	/**
	 * Carried on the wire as "agid", both when the constructor reads it and at index 2 of
	 * getPropertyInfo.
	 */
	private Integer offerGroupId;

	/**
	 * Parsed with new BigDecimal, which keeps the scale of the text: "4.90" gives 4.90 with scale
	 * 2, and getProperty sends it back as "4.90".
	 */
	private BigDecimal price;

	private BigDecimal listPrice;

	/**
	 * Unlike the other fields, this one is converted through the envelope's get rather than parsed
	 * here, and it is sent at index 5 as the Currency object itself.
	 */
	private Currency currency;

	private String pricePrefix;

	private String priceSuffix;

	private String basicPriceText;

	private Integer percentageReduction;

	private BigDecimal discount;

	private String unit;

	private Integer imageId;

	/**
	 * Wire name "from"; incoming text is converted to a Date by Helper.ConvertFromWebService.
	 */
	private Date validFrom;

	/**
	 * Wire name "till", converted the same way as validFrom.
	 */
	private Date validTill;

	/**
	 * Read from "showFrom" and sent at index 15; its getter and setter are private, so other
	 * classes reach it through getProperty(15).
	 */
	private Date showFrom;

	/**
	 * Handled like showFrom, at index 16 under the wire name "showTill".
	 */
	private Date showTill;

	private Boolean showTimeFrame;

	/**
	 * Wire name "info", not "description".
	 */
	private String description;

	private String footer;

	private String hotline;

	private String hotlineText;

	private String offerLink;

	/**
	 * Wire name "linkDisplayType"; incoming text is first turned into an OfferLinkDisplayType and
	 * then mapped by parse, so any value that parse does not map ends up null.
	 */
	private LinkDisplayType offerLinkDisplayType;

	// Getter

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Integer getOfferGroupId() {
		return offerGroupId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getPricePrefix() {
		return pricePrefix;
	}

	public String getPriceSuffix() {
		return priceSuffix;
	}

	public String getBasicPriceText() {
		return basicPriceText;
	}

	public Integer getPercentageReduction() {
		return percentageReduction;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public String getUnit() {
		return unit;
	}

	public Integer getImageId() {
		return imageId;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public Date getValidTill() {
		return validTill;
	}

	private Date getShowFrom() {
		return showFrom;
	}

	private Date getShowTill() {
		return showTill;
	}

	/**
	 * Returns a Boolean that stays null when the property was missing, so unboxing the result into
	 * a boolean throws NullPointerException in that case.
	 */
	public Boolean isShowTimeFrame() {
		return showTimeFrame;
	}

	public String getDescription() {
		return description;
	}

	public String getFooter() {
		return footer;
	}

	public String getHotline() {
		return hotline;
	}

	public String getHotlineText() {
		return hotlineText;
	}

	public String getOfferLink() {
		return offerLink;
	}

	public LinkDisplayType getOfferLinkDisplayType() {
		return offerLinkDisplayType;
	}

	// Setter

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOfferGroupId(Integer offerGroupId) {
		this.offerGroupId = offerGroupId;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setPricePrefix(String pricePrefix) {
		this.pricePrefix = pricePrefix;
	}

	public void setPriceSuffix(String priceSuffix) {
		this.priceSuffix = priceSuffix;
	}

	public void setBasicPriceText(String basicPriceText) {
		this.basicPriceText = basicPriceText;
	}

	public void setPercentageReduction(Integer percentageReduction) {
		this.percentageReduction = percentageReduction;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

	private void setShowFrom(Date showFrom) {
		this.showFrom = showFrom;
	}

	private void setShowTill(Date showTill) {
		this.showTill = showTill;
	}

	public void setShowTimeFrame(Boolean showTimeFrame) {
		this.showTimeFrame = showTimeFrame;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public void setHotlineText(String hotlineText) {
		this.hotlineText = hotlineText;
	}

	public void setOfferLink(String offerLink) {
		this.offerLink = offerLink;
	}

	public void setOfferLinkDisplayType(LinkDisplayType offerLinkDisplayType) {
		this.offerLinkDisplayType = offerLinkDisplayType;
	}

	/*
	 * Constructor
	 */

	public OfferInfo() {

	}

	/**
	 * Builds an offer from a deserialized SoapObject; the envelope is used only for the currency
	 * property. Each property block stands alone, so their order does not matter. A property that
	 * is present but holds null leaves its field null.
	 */
	OfferInfo(Object instance, ExtendedSoapSerializationEnvelope se) {

		// A null instance yields an offer with every field null, the same as the no-argument
		// constructor.
		if (instance == null) {
			return;
		}

		// Any non-null instance must be a SoapObject; another type throws ClassCastException here.
		SoapObject soapObject = (SoapObject) instance;

		if (soapObject.hasProperty("id")) {
			Object property = soapObject.getProperty("id");
			// The class is compared exactly, so a subclass of SoapPrimitive skips this branch and
			// is accepted only if it also passes the instanceof test below.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.id = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				// A value already deserialized as a String is taken as it is.
				this.id = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("title")) {
			Object property = soapObject.getProperty("title");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.title = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.title = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("agid")) {
			Object property = soapObject.getProperty("agid");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException for text that is not a decimal
					// integer, for example "12.0", and the exception leaves the constructor, so no
					// OfferInfo is built.
					this.offerGroupId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.offerGroupId = (java.lang.Integer) property;
			}
		}

		if (soapObject.hasProperty("price")) {
			Object property = soapObject.getProperty("price");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Malformed numbers also throw NumberFormatException from the BigDecimal
					// constructor; text such as "1E+2" is accepted and keeps its exponent form.
					this.price = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.price = (BigDecimal) property;
			}
		}

		if (soapObject.hasProperty("listPrice")) {
			Object property = soapObject.getProperty("listPrice");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.listPrice = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.listPrice = (BigDecimal) property;
			}
		}

		if (soapObject.hasProperty("currency")) {
			// Whatever the property holds, including null, is handed to the envelope's get with
			// Currency.class, and the result is cast.
			this.currency = (Currency) se.get(soapObject.getProperty("currency"), Currency.class);
		}

		if (soapObject.hasProperty("pricePrefix")) {
			Object property = soapObject.getProperty("pricePrefix");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.pricePrefix = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.pricePrefix = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("priceSuffix")) {
			Object property = soapObject.getProperty("priceSuffix");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.priceSuffix = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.priceSuffix = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("basicPriceText")) {
			Object property = soapObject.getProperty("basicPriceText");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.basicPriceText = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.basicPriceText = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("percentageReduction")) {
			Object property = soapObject.getProperty("percentageReduction");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.percentageReduction = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.percentageReduction = (java.lang.Integer) property;
			}
		}

		if (soapObject.hasProperty("discount")) {
			Object property = soapObject.getProperty("discount");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.discount = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.discount = (BigDecimal) property;
			}
		}

		if (soapObject.hasProperty("unit")) {
			Object property = soapObject.getProperty("unit");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.unit = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.unit = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("imageId")) {
			Object property = soapObject.getProperty("imageId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.imageId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.imageId = (java.lang.Integer) property;
			}
		}

		if (soapObject.hasProperty("from")) {
			Object property = soapObject.getProperty("from");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Dates arrive as text and are converted by Helper; a value that is already a
					// Date is taken as it is by the else branch.
					this.validFrom = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (property != null && property instanceof Date) {
				this.validFrom = (Date) property;
			}
		}

		if (soapObject.hasProperty("till")) {
			Object property = soapObject.getProperty("till");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.validTill = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (property != null && property instanceof Date) {
				this.validTill = (Date) property;
			}
		}

		if (soapObject.hasProperty("showFrom")) {
			Object property = soapObject.getProperty("showFrom");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.showFrom = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (property != null && property instanceof Date) {
				this.showFrom = (Date) property;
			}
		}

		if (soapObject.hasProperty("showTill")) {
			Object property = soapObject.getProperty("showTill");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.showTill = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (property != null && property instanceof Date) {
				this.showTill = (Date) property;
			}
		}

		if (soapObject.hasProperty("showTimeFrame")) {
			Object property = soapObject.getProperty("showTimeFrame");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Boolean.valueOf yields true only for "true" in any letter case; any other
					// text, such as "1", gives false rather than an error.
					this.showTimeFrame = Boolean.valueOf(primitive.toString());
				}
			} else if (property != null && property instanceof Boolean) {
				this.showTimeFrame = (java.lang.Boolean) property;
			}
		}

		if (soapObject.hasProperty("info")) {
			Object property = soapObject.getProperty("info");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.description = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.description = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("footer")) {
			Object property = soapObject.getProperty("footer");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.footer = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.footer = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("hotline")) {
			Object property = soapObject.getProperty("hotline");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.hotline = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.hotline = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("hotlineText")) {
			Object property = soapObject.getProperty("hotlineText");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.hotlineText = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.hotlineText = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("offerLink")) {
			Object property = soapObject.getProperty("offerLink");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.offerLink = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.offerLink = (java.lang.String) property;
			}
		}

		if (soapObject.hasProperty("linkDisplayType")) {
			Object property = soapObject.getProperty("linkDisplayType");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Two steps: the text becomes an OfferLinkDisplayType, then parse maps that
					// onto LinkDisplayType.
					this.offerLinkDisplayType = parse(OfferLinkDisplayType.fromString(primitive.toString()));
				}
			} else if (property != null && property instanceof LinkDisplayType) {
				this.offerLinkDisplayType = (LinkDisplayType) property;
			}
		}

	}

	/**
	 * Translates between the two link display enums constant by constant: INTERNAL_BROWSER and
	 * EXTERNAL_BROWSER map to their namesakes, and null or any other constant returns null. A new
	 * OfferLinkDisplayType constant therefore needs its own case here, or it is dropped.
	 */
	private static LinkDisplayType parse(OfferLinkDisplayType offerLinkDisplayType) {

		if (offerLinkDisplayType == null) {
			return null;
		}

		switch (offerLinkDisplayType) {
		case INTERNAL_BROWSER:
			return LinkDisplayType.INTERNAL_BROWSER;
		case EXTERNAL_BROWSER:
			return LinkDisplayType.EXTERNAL_BROWSER;
		default:
			return null;
		}

	}

	/**
	 * Returns the value written for each index. The numbering must match getPropertyInfo, because
	 * the value at index n is paired with the name and type given there. Indices outside 0 to 23
	 * return null.
	 */
	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			return this.id;
		}

		if (propertyIndex == 1) {
			return this.title;
		}

		if (propertyIndex == 2) {
			// Optional fields give SoapPrimitive.NullSkip instead of null when unset, whereas
			// indices 0, 1, 5 and 12 to 17 return their field as it is, null included.
			if (this.offerGroupId != null) {
				return this.offerGroupId;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 3) {
			if (this.price != null) {
				// BigDecimals go out as strings, matching the STRING_CLASS declared for index 3;
				// BigDecimal.toString uses exponent notation for some values, e.g. new
				// BigDecimal("1E+3") prints as "1E+3".
				return this.price.toString();
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 4) {
			if (this.listPrice != null) {
				return this.listPrice.toString();
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 5) {
			return this.currency;
		}

		if (propertyIndex == 6) {
			if (this.pricePrefix != null) {
				return this.pricePrefix;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 7) {
			if (this.priceSuffix != null) {
				return this.priceSuffix;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 8) {
			if (this.basicPriceText != null) {
				return this.basicPriceText;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 9) {
			if (this.percentageReduction != null) {
				return this.percentageReduction;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 10) {
			if (this.discount != null) {
				return this.discount.toString();
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 11) {
			if (this.unit != null) {
				return this.unit;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 12) {
			// Returned without a null check, unlike the other numeric fields.
			return this.imageId;
		}

		if (propertyIndex == 13) {
			// The four dates at indices 13 to 16 are returned as Date objects, possibly null.
			return this.validFrom;
		}

		if (propertyIndex == 14) {
			return this.validTill;
		}

		if (propertyIndex == 15) {
			return this.showFrom;
		}

		if (propertyIndex == 16) {
			return this.showTill;
		}

		if (propertyIndex == 17) {
			return this.showTimeFrame;
		}

		if (propertyIndex == 18) {
			if (this.description != null) {
				return this.description;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 19) {
			if (this.footer != null) {
				return this.footer;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 20) {
			if (this.hotline != null) {
				return this.hotline;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 21) {
			if (this.hotlineText != null) {
				return this.hotlineText;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 22) {
			if (this.offerLink != null) {
				return this.offerLink;
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		if (propertyIndex == 23) {
			if (this.offerLinkDisplayType != null) {
				// Sent as the text of the enum's toString under the name linkDisplayType.
				return this.offerLinkDisplayType.toString();
			} else {
				return SoapPrimitive.NullSkip;
			}
		}

		return null;
	}

	/**
	 * Must equal the number of indices handled by getProperty and getPropertyInfo, which run from
	 * 0 to 23. Raising it without adding both cases would make the extra indices return null with
	 * no name set.
	 */
	public int getPropertyCount() {
		return 24;
	}

	/**
	 * Fills in the wire name, type and empty namespace for one index, and leaves info unchanged
	 * for an index outside 0 to 23. The names match the ones the constructor reads, so an offer
	 * written this way can be read back by the same keys.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}

		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			info.namespace = "";
		}

		if (propertyIndex == 2) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "agid";
			info.namespace = "";
		}

		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "price";
			info.namespace = "";
		}

		if (propertyIndex == 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "listPrice";
			info.namespace = "";
		}

		if (propertyIndex == 5) {
			// The only entry declared with a model class rather than a PropertyInfo constant.
			info.type = Currency.class;
			info.name = "currency";
			info.namespace = "";
		}

		if (propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "pricePrefix";
			info.namespace = "";
		}

		if (propertyIndex == 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "priceSuffix";
			info.namespace = "";
		}

		if (propertyIndex == 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "basicPriceText";
			info.namespace = "";
		}

		if (propertyIndex == 9) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "percentageReduction";
			info.namespace = "";
		}

		if (propertyIndex == 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "discount";
			info.namespace = "";
		}

		if (propertyIndex == 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "unit";
			info.namespace = "";
		}

		if (propertyIndex == 12) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageId";
			info.namespace = "";
		}

		if (propertyIndex == 13) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "from";
			info.namespace = "";
		}

		if (propertyIndex == 14) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "till";
			info.namespace = "";
		}

		if (propertyIndex == 15) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "showFrom";
			info.namespace = "";
		}

		if (propertyIndex == 16) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "showTill";
			info.namespace = "";
		}

		if (propertyIndex == 17) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "showTimeFrame";
			info.namespace = "";
		}

		if (propertyIndex == 18) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "info";
			info.namespace = "";
		}

		if (propertyIndex == 19) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "footer";
			info.namespace = "";
		}

		if (propertyIndex == 20) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "hotline";
			info.namespace = "";
		}

		if (propertyIndex == 21) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "hotlineText";
			info.namespace = "";
		}

		if (propertyIndex == 22) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "offerLink";
			info.namespace = "";
		}

		if (propertyIndex == 23) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "linkDisplayType";
			info.namespace = "";
		}

	}

	public void setProperty(int index, Object value) {
		// Not needed
	}

	/**
	 * Two offers are equal when their ids are equal, or both are null, whatever their other fields
	 * hold. The class must match exactly, so an instance of a subclass never equals a plain
	 * OfferInfo.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		OfferInfo other = (OfferInfo) o;

		if (id != null ? !id.equals(other.id) : other.id != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: hashes only id and uses 0 for a null id, so all offers without
		// an id share one hash value.
		return id != null ? id.hashCode() : 0;
	}

}
