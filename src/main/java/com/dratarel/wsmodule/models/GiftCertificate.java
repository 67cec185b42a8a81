/*
 * Holds one gift certificate record and converts it to and from the ksoap2 object model used by
 * the SOAP layer. The package-private constructor reads a SoapObject property by property. It
 * accepts each value either as a SoapPrimitive to be parsed from text or as an already typed
 * object, and hands nested objects to the envelope. For sending, getPropertyCount, getPropertyInfo
 * and getProperty describe 21 indexed properties, and the index order and wire names must stay
 * aligned across the two switch statements. Retailer data lives in two mirrored fields, which
 * setRetailerCountry and the constructor keep in step.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateGroup;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateMetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class GiftCertificate 
extends java.lang.Object
implements KvmSerializable, Serializable {
	private Integer id;
	private String name;
	private GiftCertificateGroup giftCertificateGroup;
	private String title;
	private String headline;
	private BigDecimal value;
	private Currency currency;
	private Date validFrom;
	private Date validTill;
	private String longDescription;
	private Boolean isNew;
	private Boolean alwaysConsumable;
	private Integer customerLoyaltyCardId;
	private Integer loyaltyProgramId;
	/**
	 * Wire form of the retailer: getProperty index 14 sends it and the "retailer" property is read
	 * into it; within this class it is only replaced, by setRetailerCountry or the constructor.
	 */
	private RetailerCountryForLoyaltyResponse retailerCountryForLoyalty;
	/**
	 * Caller-facing form of the retailer. Only four values are copied to or from
	 * retailerCountryForLoyalty: country code, id, image id and retailer name.
	 */
	private RetailerCountry retailerCountry;
	private BigDecimal minSale;
	private Exclusivity exclusivity;
	private Integer imageId;
	private RetailerShopIds retailerShopIds;
	private Boolean userActivationEnabled;
	private Status status;
	/**
	 * Filled only from the "voucherMetaDataElements" property; it has no index in getProperty, so
	 * it is read in but not written out.
	 */
	private GiftCertificateMetaDataElements metaDataElements;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public GiftCertificateGroup getGiftCertificateGroup() {
		return giftCertificateGroup;
	}

	public String getTitle() {
		return title;
	}

	public String getHeadline() {
		return headline;
	}

	public BigDecimal getValue() {
		return value;
	}

	public Currency getCurrency() {
		return currency;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public Date getValidTill() {
		return validTill;
	}

	public String getLongDescription() {
		return longDescription;
	}

	/**
	 * Like the other Boolean getters, this may return null when the source had no such property,
	 * so unboxing the result into boolean can throw NullPointerException.
	 */
	public Boolean isNew() {
		return isNew;
	}

	public Boolean isAlwaysConsumable() {
		return alwaysConsumable;
	}

	public Integer getCustomerLoyaltyCardId() {
		return customerLoyaltyCardId;
	}

	public Integer getLoyaltyProgramId() {
		return loyaltyProgramId;
	}

	public RetailerCountry getRetailerCountry() {
		return retailerCountry;
	}

	public BigDecimal getMinSale() {
		return minSale;
	}

	public Exclusivity getExclusivity() {
		return exclusivity;
	}

	public Integer getImageId() {
		return imageId;
	}

	public RetailerShopIds getRetailerShopIds() {
		return retailerShopIds;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGiftCertificateGroup(GiftCertificateGroup giftCertificateGroup) {
		this.giftCertificateGroup = giftCertificateGroup;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setIsNew(Boolean isNew) {
		this.isNew = isNew;
	}

	public void setAlwaysConsumable(Boolean alwaysConsumable) {
		this.alwaysConsumable = alwaysConsumable;
	}

	public void setCustomerLoyaltyCardId(Integer customerLoyaltyCardId) {
		this.customerLoyaltyCardId = customerLoyaltyCardId;
	}

	public void setLoyaltyProgramId(Integer loyaltyProgramId) {
		this.loyaltyProgramId = loyaltyProgramId;
	}

	/**
	 * Builds a fresh RetailerCountryForLoyaltyResponse on every call, so the wire copy always
	 * reflects the latest retailer. With null the mirror is still a new empty object rather than
	 * null, and getProperty index 14 returns that empty object.
	 */
	public void setRetailerCountry(RetailerCountry retailerCountry) {
		this.retailerCountry = retailerCountry;
		this.retailerCountryForLoyalty = new RetailerCountryForLoyaltyResponse();
		if (this.retailerCountry != null)
		{
			this.retailerCountryForLoyalty.setCountryAlpha2(this.retailerCountry.getCountryAlpha2());
			this.retailerCountryForLoyalty.setId(this.retailerCountry.getId());
			// The names differ between the two types: the logo image id becomes the retailer image
			// id here, and the constructor maps it back the other way.
			this.retailerCountryForLoyalty.setRetailerImageId(this.retailerCountry.getLogoImageId());
			this.retailerCountryForLoyalty.setRetailerName(this.retailerCountry.getRetailerName());
		}	
	}

	public void setMinSale(BigDecimal minSale) {
		this.minSale = minSale;
	}

	public void setExclusivity(Exclusivity exclusivity) {
		this.exclusivity = exclusivity;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
		this.retailerShopIds = retailerShopIds;
	}

	public Boolean isUserActivationEnabled() {
		return userActivationEnabled;
	}

	
	public void setUserActivationEnabled(Boolean userActivationEnabled) {
		this.userActivationEnabled = userActivationEnabled;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public GiftCertificateMetaDataElements getMetaDataElements() {
		return metaDataElements;
	}

	public void setMetaDataElements(
			GiftCertificateMetaDataElements metaDataElements) {
		this.metaDataElements = metaDataElements;
	}

	/**
	 * Empty instance for callers that fill it through setters before sending; every field starts
	 * null.
	 */
	public GiftCertificate() {}

	// data the Object you want to deserialize,
	// envelope the parser object
	@SuppressWarnings("deprecation")
	GiftCertificate(Object data, ExtendedSoapSerializationEnvelope envelope) {
		// With no data every field stays null, exactly as with the no-argument constructor.
		if (data == null)
		{
			return;
		}

		// The payload must be a SoapObject; anything else fails here with ClassCastException.
		SoapObject inSoap = (SoapObject)(AttributeContainer)data;

		if (inSoap.hasProperty("id")) {
			Object obj = inSoap.getProperty("id");
			// getClass().equals matches SoapPrimitive exactly, so an instance of a SoapPrimitive
			// subclass falls through both branches and leaves id null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				// Integer.parseInt turns text such as "42" into 42. Non-numeric text throws
				// NumberFormatException out of the constructor, and only the lpid block below
				// catches that.
				if (sp.toString() != null)
					id = Integer.parseInt(sp.toString());
			}else if (obj!= null && obj instanceof Integer){
				id = (Integer) obj;
			}
		}

		// The remaining scalar blocks repeat the id pattern. A missing property or a null value
		// leaves the field null, a SoapPrimitive is parsed from its text, and an already typed
		// value is cast directly.
		if (inSoap.hasProperty("n")) {
			Object obj = inSoap.getProperty("n");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					name = sp.toString();
			}else if (obj!= null && obj instanceof String){
				name = (String) obj;
			}
		}
		// Nested complex values are handed to envelope.get with the target class instead of being
		// parsed here.
		if (inSoap.hasProperty("voucherGroup")) {
			Object s = inSoap.getProperty("voucherGroup");
			giftCertificateGroup = (GiftCertificateGroup)envelope.get(s, GiftCertificateGroup.class);
		}
		if (inSoap.hasProperty("title")) {
			Object obj = inSoap.getProperty("title");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					title = sp.toString();
			}else if (obj!= null && obj instanceof String){
				title = (String) obj;
			}
		}
		if (inSoap.hasProperty("headline")) {
			Object obj = inSoap.getProperty("headline");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					headline = sp.toString();
			}else if (obj!= null && obj instanceof String){
				headline = (String) obj;
			}
		}
		if (inSoap.hasProperty("v")) {
			Object obj = inSoap.getProperty("v");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				// new BigDecimal keeps the exact decimal text: "12.50" stays 12.50 with scale 2.
				// Malformed text throws NumberFormatException.
				if (sp.toString() != null)
					value = new BigDecimal(sp.toString());
			}else if (obj!= null && obj instanceof BigDecimal){
				value = (BigDecimal) obj;
			}
		}
		if (inSoap.hasProperty("c")) {
			Object s = inSoap.getProperty("c");
			currency = (Currency)envelope.get(s, Currency.class);
		}
		if (inSoap.hasProperty("vf")) {
			Object obj = inSoap.getProperty("vf");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				// Date text is converted by Helper.ConvertFromWebService; a value that is already
				// a Date is used as is.
				if (sp.toString() != null)
					validFrom = Helper.ConvertFromWebService(sp.toString());
			}else if (obj!= null && obj instanceof Date){
				validFrom = (Date) obj;
			}
		}
		if (inSoap.hasProperty("vt")) {
			Object obj = inSoap.getProperty("vt");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					validTill = Helper.ConvertFromWebService(sp.toString());
			}else if (obj!= null && obj instanceof Date){
				validTill = (Date) obj;
			}
		}
		if (inSoap.hasProperty("longDescription")) {
			Object obj = inSoap.getProperty("longDescription");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					longDescription = sp.toString();
			}else if (obj!= null && obj instanceof String){
				longDescription = (String) obj;
			}
		}
		if (inSoap.hasProperty("new")) {
			Object obj = inSoap.getProperty("new");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				// Boolean.valueOf yields true only for "true" in any letter case; any other text,
				// such as "1", yields false.
				if (sp.toString() != null)
					isNew = Boolean.valueOf(sp.toString());
			}else if (obj!= null && obj instanceof Boolean){
				isNew = (Boolean) obj;
			}
		}
		if (inSoap.hasProperty("alwaysConsumable")) {
			Object obj = inSoap.getProperty("alwaysConsumable");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					alwaysConsumable = Boolean.valueOf(sp.toString());
			}else if (obj!= null && obj instanceof Boolean){
				alwaysConsumable = (Boolean) obj;
			}
		}
		if (inSoap.hasProperty("clcid")) {
			Object obj = inSoap.getProperty("clcid");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					customerLoyaltyCardId = Integer.parseInt(sp.toString());
			}else if (obj!= null && obj instanceof Integer){
				customerLoyaltyCardId = (Integer) obj;
			}
		}
		if (inSoap.hasProperty("lpid")) {
			Object obj = inSoap.getProperty("lpid");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
				{
					// Unlike the other integer fields, a non-numeric lpid is caught here and
					// leaves loyaltyProgramId null instead of aborting the whole object.
					try{
						loyaltyProgramId = Integer.parseInt(sp.toString());
					} catch (Exception e) {
						loyaltyProgramId = null;
					}
				}
			}else if (obj!= null && obj instanceof Integer){
				loyaltyProgramId = (Integer) obj;
			}
		}
		if (inSoap.hasProperty("retailer")) {
			Object s = inSoap.getProperty("retailer");
			// This is setRetailerCountry in reverse: the wire object is decoded first, then a
			// RetailerCountry is always created from it. If envelope.get returns null,
			// retailerCountry is still a new empty object, not null.
			retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse)envelope.get(s, RetailerCountryForLoyaltyResponse.class);
			retailerCountry = new RetailerCountry();
			if (this.retailerCountryForLoyalty != null)
			{
				retailerCountry.setCountryAlpha2(this.retailerCountryForLoyalty.getCountryAlpha2());
				retailerCountry.setId(this.retailerCountryForLoyalty.getId());
				retailerCountry.setLogoImageId(this.retailerCountryForLoyalty.getRetailerImageId());
				retailerCountry.setRetailerName(this.retailerCountryForLoyalty.getRetailerName());
			}
		}
		if (inSoap.hasProperty("minSale")) {
			Object obj = inSoap.getProperty("minSale");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					minSale = new BigDecimal(sp.toString());
			}else if (obj!= null && obj instanceof BigDecimal){
				minSale = (BigDecimal) obj;
			}
		}
		if (inSoap.hasProperty("exclusivity")) {
			Object obj = inSoap.getProperty("exclusivity");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				// Text is turned into the type by Exclusivity.fromString, just as status below
				// uses Status.fromString.
				if (sp.toString() != null)
					exclusivity = Exclusivity.fromString(sp.toString());
			}else if (obj!= null && obj instanceof Exclusivity){
				exclusivity = (Exclusivity) obj;
			}
		}
		if (inSoap.hasProperty("imageId")) {
			Object obj = inSoap.getProperty("imageId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					imageId = Integer.parseInt(sp.toString());
			}else if (obj!= null && obj instanceof Integer){
				imageId = (Integer) obj;
			}
		}
		if (inSoap.hasProperty("retailerShopIds")) {
			Object obj = inSoap.getProperty("retailerShopIds");
			// Unlike the other nested values, the shop id list is built by its own constructor
			// rather than through envelope.get, and that constructor is called even when obj is
			// null.
			retailerShopIds = new RetailerShopIds(obj, envelope);
		}
		if (inSoap.hasProperty("userActivationEnabled")) {
			Object obj = inSoap.getProperty("userActivationEnabled");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					userActivationEnabled = Boolean.valueOf(sp.toString());
			}else if (obj!= null && obj instanceof Boolean){
				userActivationEnabled = (Boolean) obj;
			}
		}
		if (inSoap.hasProperty("status")) {
			Object obj = inSoap.getProperty("status");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive sp = (SoapPrimitive) obj;

				if (sp.toString() != null)
					status = Status.fromString(sp.toString());
			}else if (obj!= null && obj instanceof Status){
				status = (Status) obj;
			}
		}
		if (inSoap.hasProperty("voucherMetaDataElements")) {
			Object s = inSoap.getProperty("voucherMetaDataElements");
			metaDataElements = (GiftCertificateMetaDataElements)envelope.get(s, GiftCertificateMetaDataElements.class);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Each index here must match the name and type at the same index in getPropertyInfo and
		// stay below getPropertyCount; any other index returns null.
		switch(index)
		{
		case 0:
			return id;
		case 1:
			return name;
		case 2:
			// Indices 2, 4, 5 and 15 to 18 return SoapPrimitive.NullSkip when unset; the remaining
			// indices return the raw field, which may be null.
			return giftCertificateGroup == null ? SoapPrimitive.NullSkip : giftCertificateGroup;
		case 3:
			return title;
		case 4:
			return headline == null ? SoapPrimitive.NullSkip : headline;
		case 5:
			// The BigDecimal goes out as text to match the string type declared for "v": 12.50
			// becomes "12.50". minSale at index 15 follows the same rule.
			return value != null ? value.toString() : SoapPrimitive.NullSkip;
		case 6:
			return currency;
		case 7:
			return validFrom;
		case 8:
			return validTill;
		case 9:
			return longDescription;
		case 10:
			return isNew;
		case 11:
			return alwaysConsumable;
		case 12:
			return customerLoyaltyCardId;
		case 13:
			return loyaltyProgramId;
		case 14:
			// Sends the wire mirror rather than retailerCountry. It is null only if neither
			// setRetailerCountry nor a "retailer" property has set it.
			return retailerCountryForLoyalty;
		case 15:
			return minSale != null ? minSale.toString() : SoapPrimitive.NullSkip;
		case 16:
			// exclusivity is sent in its toString form, declared as a string in getPropertyInfo.
			return exclusivity != null ? exclusivity.toString() : SoapPrimitive.NullSkip;
		case 17:
			return imageId == null ? SoapPrimitive.NullSkip : imageId ;
		case 18:
			return retailerShopIds == null ? SoapPrimitive.NullSkip : retailerShopIds ;
		case 19:
			return userActivationEnabled;
		case 20:
			return status;

		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// Every case uses an empty namespace. The name strings are the same keys the deserializing
		// constructor reads, so a rename must be made in both places.
		switch(index)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "n";
			info.namespace = "";
			break;			
		case 2:
			info.type = GiftCertificateGroup.class;
			info.name = "voucherGroup";
			info.namespace = "";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			info.namespace = "";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "headline";
			info.namespace = "";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "v";
			info.namespace = "";
			break;
		case 6:
			info.type = Currency.class;
			info.name = "c";
			info.namespace = "";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vf";
			info.namespace = "";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "vt";
			info.namespace = "";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "longDescription";
			info.namespace = "";
			break;
		case 10:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "new";
			info.namespace = "";
			break;
		case 11:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "alwaysConsumable";
			info.namespace = "";
			break;
		case 12:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "clcid";
			info.namespace = "";
			break;
		case 13:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lpid";
			info.namespace = "";
			break;
		case 14:
			info.type = RetailerCountryForLoyaltyResponse.class;
			info.name = "retailer";
			info.namespace = "";
			break;
		case 15:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "minSale";
			info.namespace = "";
			break;
		case 16:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "exclusivity";
			info.namespace = "";
			break;
		case 17:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageId";
			info.namespace = "";
			break;
		case 18:
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "retailerShopIds";
			info.namespace = "";
			break;
		case 19:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "userActivationEnabled";
			info.namespace = "";
			break;
		case 20:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "status";
			info.namespace = "";
			break;
		default:
			break;
		}
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo, which are indices 0
		// to 20; metaDataElements has no index and is not counted.
		return 21;
	}

	/**
	 * Does nothing: incoming values are applied only by the package-private constructor, so an
	 * instance is never filled index by index.
	 */
	@Override
	public void setProperty(int index, Object value) {
		
	}
}
