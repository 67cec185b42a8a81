/*
 * Holds one bonus program record and converts it to and from SOAP. The package-private constructor
 * reads a SoapObject property by property, accepting either a SoapPrimitive whose text it parses
 * or a value that is already typed, and it hands the nested loyalty card to the envelope. For
 * sending, getPropertyCount, getProperty and getPropertyInfo describe nine properties by index,
 * and the two index tables must stay aligned: index 1 is returned as text and declared as a
 * string, and index 8 is declared as a LoyaltyCard. Input that is absent or of an unexpected type
 * leaves a field null.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCard;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class BonusProgram extends AttributeContainer implements KvmSerializable, Serializable
{
	public BonusProgram() { }
	
	private Integer 				id;
	/**
	 * Kept as the enum in memory but returned as its toString text at property index 1.
	 */
	private LoyaltyProvider identifier;
	private String 					name;
	private String 					pointsName;
	private String 					couponsName;
	private String 					giftCertificatesName;
	private String 					newsName;
	private Integer 				logoImageId;
	private LoyaltyCard		 	customerLoyaltyCard;
	public Integer getId() {
		return id;
	}
	public LoyaltyProvider getIdentifier() {
		return identifier;
	}
	public String getName() {
		return name;
	}
	public String getPointsName() {
		return pointsName;
	}
	public String getCouponsName() {
		return couponsName;
	}
	public String getGiftCertificatesName() {
		return giftCertificatesName;
	}
	public String getNewsName() {
		return newsName;
	}
	public Integer getLogoImageId() {
		return logoImageId;
	}
	public LoyaltyCard getCustomerLoyaltyCard() {
		return customerLoyaltyCard;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIdentifier(LoyaltyProvider identifier) {
		this.identifier = identifier;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPointsName(String pointsName) {
		this.pointsName = pointsName;
	}
	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}
	public void setGiftCertificatesName(String giftCertificatesName) {
		this.giftCertificatesName = giftCertificatesName;
	}
	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}
	public void setLogoImageId(Integer logoImageId) {
		this.logoImageId = logoImageId;
	}
	public void setCustomerLoyaltyCard(LoyaltyCard customerLoyaltyCard) {
		this.customerLoyaltyCard = customerLoyaltyCard;
	}
	/**
	 * Leaves every field null when obj is null; otherwise obj must be a SoapObject or the casts
	 * throw ClassCastException. A property is read only if present, so a missing one keeps its
	 * null default.
	 */
	BonusProgram(Object obj, ExtendedSoapSerializationEnvelope __envelope) 
	{
		if(obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;
		SoapObject soapObject=(SoapObject)inObj;
		if (soapObject.hasProperty("id"))
		{
			Object j =soapObject.getProperty("id");
			// The exact-class check means a SoapPrimitive subclass skips this branch. A
			// primitive's text goes through Integer.parseInt, so text like "12a" throws
			// NumberFormatException, while a value of any type other than Integer is ignored.
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.id = Integer.parseInt(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof java.lang.Integer) {
				this.id = (Integer)j;
			}
		}
		if (soapObject.hasProperty("identifier"))
		{
			Object j =soapObject.getProperty("identifier");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				// The text becomes the enum through LoyaltyProvider.fromString, and whatever that
				// returns is stored.
				this.identifier = LoyaltyProvider.fromString(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof LoyaltyProvider){
				this.identifier = (LoyaltyProvider)j;
			}
		}
		if (soapObject.hasProperty("name"))
		{
			Object j =soapObject.getProperty("name");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.name = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.name = (String)j;
			}
		}
		if (soapObject.hasProperty("pointsName"))
		{
			Object j =soapObject.getProperty("pointsName");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.pointsName = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.pointsName = (String)j;
			}
		}
		if (soapObject.hasProperty("couponsName"))
		{
			Object j =soapObject.getProperty("couponsName");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.couponsName = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.couponsName = (String)j;
			}
		}
		if (soapObject.hasProperty("giftCertificatesName"))
		{
			Object j =soapObject.getProperty("giftCertificatesName");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.giftCertificatesName = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.giftCertificatesName = (String)j;
			}
		}
		if (soapObject.hasProperty("newsName"))
		{
			Object j =soapObject.getProperty("newsName");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				this.newsName = ((SoapPrimitive)j).toString();
			} else if(j!= null && j instanceof java.lang.String){
				this.newsName = (String)j;
			}
		}
		if (soapObject.hasProperty("logoImageId"))
		{
			Object j =soapObject.getProperty("logoImageId");
			if (j!= null && j.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)j).toString() != null){
				// Same parsing rule as id, including the NumberFormatException on non-numeric
				// text.
				this.logoImageId = Integer.parseInt(((SoapPrimitive)j).toString());
			} else if(j!= null && j instanceof java.lang.Integer) {
				this.logoImageId = (Integer)j;
			}
		}
		if (soapObject.hasProperty("customerLoyaltyCard"))
		{
			// Unlike the scalar fields, the raw property goes to the envelope's get with
			// LoyaltyCard as the target class, and the result is cast.
			this.customerLoyaltyCard = (LoyaltyCard)__envelope.get(soapObject.getProperty("customerLoyaltyCard"), LoyaltyCard.class);
		}
	}
	
	
	/**
	 * Index order here must match getPropertyInfo. id, name and customerLoyaltyCard are returned
	 * as-is even when null, while the other fields substitute SoapPrimitive.NullSkip; for example,
	 * with pointsName null, index 3 yields NullSkip. Indices outside 0 to 8 return null.
	 */
	@Override
	public Object getProperty(int index) 
	{
		if (index == 0)
		{
			return id;
		}
		if (index == 1)
		{
			// Returned as the enum's toString text, which is why getPropertyInfo declares index 1
			// as a string.
			return identifier != null ? identifier.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 2)
		{
			return name;
		}
		if (index == 3)
		{
			return pointsName != null ? pointsName : SoapPrimitive.NullSkip;
		}
		if (index == 4)
		{
			return couponsName != null ? couponsName : SoapPrimitive.NullSkip;
		}
		if (index == 5)
		{
			return giftCertificatesName != null ? giftCertificatesName : SoapPrimitive.NullSkip;
		}
		if (index == 6)
		{
			return newsName != null ? newsName : SoapPrimitive.NullSkip;
		}
		if (index == 7)
		{
			return logoImageId != null ? logoImageId : SoapPrimitive.NullSkip;
		}
		if (index == 8)
		{
			return customerLoyaltyCard;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled by getProperty and getPropertyInfo, 0 through
		// 8.
		return 9;
	}

	/**
	 * Fills the name, the type and an empty namespace for the given index; an index outside 0 to 8
	 * leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) 
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace= "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "identifier";
			info.namespace= "";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace= "";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "pointsName";
			info.namespace= "";
		}
		if (index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "couponsName";
			info.namespace= "";
		}
		if (index == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "giftCertificatesName";
			info.namespace= "";
		}
		if (index == 6)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "newsName";
			info.namespace= "";
		}
		if (index == 7)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "logoImageId";
			info.namespace= "";
		}
		if (index == 8)
		{
			info.type = LoyaltyCard.class;
			info.name = "customerLoyaltyCard";
			info.namespace= "";
		}
	}

	/**
	 * Writes through the KvmSerializable interface have no effect; fields change only through the
	 * setters or the parsing constructor.
	 */
	@Override
	public void setProperty(int index, Object arg1) 
	{
		
	}

}
