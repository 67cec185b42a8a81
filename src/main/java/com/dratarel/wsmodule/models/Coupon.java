/*
 * Holds one coupon and moves it between three forms. The package-private constructor reads a SOAP
 * reply into the fields. getProperty and getPropertyInfo write the fields back out by index.
 * writeToParcel and the Parcel constructor copy the fields to and from an Android Parcel in a
 * fixed order. The SOAP side uses short wire names such as "n", "t" and "v", and the reading
 * constructor and getPropertyInfo use the same names, so the two must change together. Retailer
 * data is kept twice: as the loyalty response form that travels over SOAP, and as a
 * RetailerCountry for the app. The reading constructor and setRetailerCountry each copy one form
 * into the other.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.CouponGroup;
import com.dratarel.wsmodule.models.loyaltyservice.CouponType;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Implements the ksoap2 KvmSerializable contract, in which properties are addressed by an index
 * from 0 to getPropertyCount() - 1. That index is the only link between a value returned by
 * getProperty and the name and type that getPropertyInfo gives it. All fields are boxed or object
 * types, so any of them can be null.
 */
public class Coupon extends AttributeContainer implements KvmSerializable, Serializable, ICoupon {


    // Fields
        private String id;
        /**
         * Arrives and leaves under the wire name "n", not "name".
         */
        private String name;
        private CouponGroup couponGroup;
        /**
         * Wire name "t"; setTitle and getTitle use this field directly.
         */
        private String title;
        private String headline;
        /**
         * Wire name "v". It is parsed from the SOAP text with the BigDecimal constructor and sent
         * back as its toString text, so its scale survives a round trip: "12.50" stays "12.50"
         * rather than becoming 12.5.
         */
        private BigDecimal value;
        /**
         * Wire name "u". It is converted through the envelope on the way in and handed out as the
         * object itself, without a null check, on the way out.
         */
        private Currency currency;
        /**
         * Wire names "vf" and "vt" for this field and the next. In a Parcel, a null date is stored
         * as -1 milliseconds.
         */
        private Date validFrom;
        private Date validTill;
        /**
         * Filled only by the SOAP constructor or the Parcel constructor, because its setter is
         * private.
         */
        @Deprecated
        private Integer siid;
        /**
         * Wire name "in". Like the other Boolean fields it can be null, so code that unboxes it in
         * an if or with ! throws NullPointerException when the reply lacked the key.
         */
        private Boolean isNew;
        private Boolean alwaysConsumable;
        /**
         * The form that is read from and written to SOAP under "r". It is not exposed by a getter.
         * It is rebuilt whenever retailerCountry is set through setRetailerCountry.
         */
        private RetailerCountryForLoyaltyResponse retailerCountryForLoyalty;
        /**
         * App-facing twin of retailerCountryForLoyalty. It has no SOAP index of its own, but it is
         * written to the Parcel separately, so after unparceling the two fields hold whatever the
         * Parcel held rather than being recomputed.
         */
        private RetailerCountry retailerCountry;
        /**
         * Wire name "lt".
         */
        private String longDescription;
        /**
         * Wire name "ct". It is parsed with CouponType.fromString from SOAP and stored as an
         * ordinal in a Parcel.
         */
        private CouponType couponType;
        /**
         * Wire name "biid"; it is parsed with Integer.parseInt when it arrives as text.
         */
        private Integer couponImageId;
        /**
         * A List type, since the Parcel code passes it to writeList and readList. After a Parcel
         * round trip it is never null: a null list comes back as an empty RetailerShopIds.
         */
        private RetailerShopIds retailerShopIds;
        private DiscountDestination discountDestination;
        /**
         * Read from SOAP with Boolean.valueOf, so any text other than a case-insensitive "true"
         * yields false rather than null.
         */
        private Boolean userActivationEnabled;
        private Status status;
        /**
         * Also a List type, handled in the Parcel with writeList and readList, so a null value
         * unparcels as an empty MetaDataElements.
         */
        private MetaDataElements metaDataElements;
        /**
         * Sent under "valueUnit" and stored as an ordinal in a Parcel, with -1 for null.
         */
        private ValueUnit valueUnit;


        // Constructors
            public Coupon() { }

            // Getters / Setters
            /**
             * Unique coupon Id
             */
            @Override
            public String getId() {
                return this.id;
            }


            public String getName() {
                return this.name;
            }

            /**
             * Coupon group
             */
            public CouponGroup getCouponGroup() {
                return this.couponGroup;
            }
            public void setCouponGroup(CouponGroup couponGroup) {
                this.couponGroup = couponGroup;
            }


            /**
             * Title of the coupon to be displayed to the user
             */
            @Override
            public String getTitle() {
                return this.title;
            }


            /**
             * Subtitle of the coupon to be displayed to the user. Can be \"null\"
             */
            @Override
            public String getHeadline() {
                return this.headline;
            }

            /**
             * The coupon value as a number.
             */
            @Override
            public BigDecimal getValue() {
                // Returns null when the reply had no "v" key.
                return value;
            }

            /**
             * The coupon value's currency
             */
            @Override
            public Currency getCurrency() {
                return this.currency;
            }


            /**
             * Datetime at which the coupon gets valid or null if this information is not available
             */
            @Override
            public Date getValidFrom() { return  this.validFrom;  }

            /**
             * Datetime at which the coupon gets invalid or null if this information is not available
             */
            @Override
            public Date getValidTill() { return  this.validTill; }

            /**
             * Filled only from the "siid" key or from a Parcel.
             */
            @Deprecated
            public Integer getSiid() { return this.siid; }

            /**
             *Indicates if the coupon is already flagged \"New\" by server
             */
            public Boolean isNew() {
                // Returns the boxed value, so the result is null rather than false when "in" was
                // absent.
                return this.isNew;
            }

            /**
             *Coupons that are marked always consumable can be consumed even if they are not currently assigned
             */
            public Boolean isAlwaysConsumable() {
                return this.alwaysConsumable;
            }

            /**
             *RetailerCountry information of the retailer belonging to this coupon
             */
            public RetailerCountry getRetailerCountry() {
                return retailerCountry;
            }

            /**
             *Friendly description of the coupon
             */
            @Override
            public String getLongDescription() {
                return this.longDescription;
            }


            /**
             *Coupon Type
             */
            public CouponType getCouponType() {
                return this.couponType;
            }

            /**
             *Used to ask the web service for a coupon image if one is set, which might be null.
             */
            public Integer getCouponImageId() {
                return couponImageId;
            }


            /**
             * Shops in which the coupon is offered
             */
            public RetailerShopIds getRetailerShopIds() {
                return retailerShopIds;
            }



            /**
             * @hide
             */
            public void setId(String id) {
                this.id = id;
            }

            /**
             * @hide
             */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * @hide
             */
            public void setTitle(String title) {
                this.title = title;
            }
            /**
             * @hide
             */
            public void setHeadline(String headline) {
                this.headline = headline;
            }

            /**
             * @hide
             */
            public void setValue(BigDecimal value) {
                this.value = value;
            }
            /**
             * @hide
             */
            public void setCurrency(Currency currency) {
                this.currency = currency;
            }
            /**
             * @hide
             */
            public void setValidFrom(Date validFrom) {
                this.validFrom = validFrom;
            }
            /**
             * @hide
             */
            public void setValidTill(Date validTill) {
                this.validTill = validTill;
            }

            @Deprecated
            private void setSiid(Integer siid) {
                this.siid = siid;
            }

            /**
             * @hide
             */
            public void setIsNew(Boolean isNew) {
                this.isNew = isNew;
            }
            /**
             * @hide
             */
            public void setAlwaysConsumable(Boolean alwaysConsumable) {
                this.alwaysConsumable = alwaysConsumable;
            }
            /**
             * @hide
             */
            public void setRetailerCountry(RetailerCountry retailerCountry) {
                // Besides storing the argument, this rebuilds the loyalty form that
                // getProperty(12) sends. Calling it with null leaves retailerCountry null but the
                // loyalty form as a new, empty object, so index 12 then yields an empty object
                // rather than null.
                this.retailerCountry = retailerCountry;
                // keep retailerCountryForLoyalty (the serialized form) in sync with retailerCountry
                this.retailerCountryForLoyalty = new RetailerCountryForLoyaltyResponse();
                // Copies the four shared values one by one. The logo image id is stored as the
                // loyalty form's retailer image id, the reverse of the mapping in the SOAP
                // constructor.
                if(retailerCountry != null) {
                    this.retailerCountryForLoyalty.setCountryAlpha2(retailerCountry.getCountryAlpha2());
                    this.retailerCountryForLoyalty.setId(retailerCountry.getId());
                    this.retailerCountryForLoyalty.setRetailerImageId(retailerCountry.getLogoImageId());
                    this.retailerCountryForLoyalty.setRetailerName(retailerCountry.getRetailerName());
                }
            }


            /**
             * @hide
             */
            public void setLongDescription(String longDescription) {
                this.longDescription = longDescription;
            }
            /**
             * @hide
             */
            public void setCouponType(CouponType couponType) {
                this.couponType = couponType;
            }
            /**
             * @hide
             */
            public void setCouponImageId(Integer couponImageId) {
                this.couponImageId = couponImageId;
            }

            /**
             * @hide
             */
            public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
                this.retailerShopIds = retailerShopIds;
            }


            /**
             * Null when the reply had no "discountDestination" key or when that key held a value
             * of another type.
             */
            public DiscountDestination getDiscountDestination() {
                return discountDestination;
            }

            public void setDiscountDestination(DiscountDestination discountDestination) {
                this.discountDestination = discountDestination;
            }


            /**
             * Returns the boxed value, which is null when the reply lacked the key or when the
             * object was built with the no-argument constructor.
             */
            public Boolean isUserActivationEnabled() {
                return userActivationEnabled;
            }

            public void setUserActivationEnabled(Boolean userActivationEnabled) {
                this.userActivationEnabled = userActivationEnabled;
            }


            public Status getStatus(){
                return  status;
            }

            public void setStatus(Status status){
                this.status = status;
            }

            public MetaDataElements getMetaDataElements(){
                return metaDataElements;
            }
            public void setMetaDataElements(MetaDataElements metaDataElements){
                this.metaDataElements = metaDataElements;
            }

            /**
             * Origin is always 'INTERNAL' for coupons of this class
             * @hide
             */
            @Override
            public CouponOrigin getCouponOrigin() {
                // Ignores every field: each instance reports INTERNAL whatever data it was built
                // from.
                return CouponOrigin.INTERNAL;
            }

            @Override
            public ValueUnit getValueUnit(){
                return valueUnit;
            }
            public void setValueUnit(ValueUnit valueUnit){this.valueUnit = valueUnit;}



    // Deserialize webservices data
    Coupon(Object objectFromWebService, ExtendedSoapSerializationEnvelope envelope) {
        // Reads only the keys listed below. Other keys in the SoapObject are ignored, and any
        // listed key that is absent leaves its field null.
        super();
        Object property;
        // A null input yields a coupon with every field null, the same as the no-argument
        // constructor.
        if (objectFromWebService == null) {
            return;
        }
        // The cast assumes a SoapObject; any other non-null input throws ClassCastException here
        // before any field is set.
        SoapObject soapObject = (SoapObject)objectFromWebService;

        // Each scalar block below follows one rule. A SoapPrimitive is matched by exact class and
        // parsed from its text. A value that is already of the field's type is taken as is.
        // Anything else leaves the field null.
        if (soapObject.hasProperty("id")) {
            property = soapObject.getProperty("id");
            // getClass().equals matches only SoapPrimitive itself, not subclasses; an instance of
            // a subclass falls through to the instanceof test.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.id = j.toString();
            } else if (property != null && property instanceof Integer){
                // An id that arrives as an Integer is kept as text, so 42 becomes "42", matching
                // the String field.
                this.id = property.toString();
            }
        }
        if (soapObject.hasProperty("n")) {
            property = soapObject.getProperty("n");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.name = j.toString();
            } else if (property != null && property instanceof String){
                this.name = (String)property;
            }
        }
        if (soapObject.hasProperty("couponGroup")) {
            property = soapObject.getProperty("couponGroup");
            // Conversion of the nested object is delegated to the envelope together with the
            // target class. No null check is made here before the cast.
            this.couponGroup = (CouponGroup) envelope.get(property, CouponGroup.class);
        }

        if (soapObject.hasProperty("t")) {
            property = soapObject.getProperty("t");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.title = j.toString();
            } else if (property != null && property instanceof String){
                this.title = (String)property;
            }
        }
        if (soapObject.hasProperty("headline")) {
            property = soapObject.getProperty("headline");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.headline = j.toString();
            } else if (property != null && property instanceof String){
                this.headline = (String)property;
            }
        }
        if (soapObject.hasProperty("v")) {
            property = soapObject.getProperty("v");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // BigDecimal accepts text such as "12.50" or "1E+3". Text that is not a number,
                // such as "", throws NumberFormatException, which escapes the constructor and
                // leaves no coupon.
                if (j.toString() != null)
                    this.value = new BigDecimal(j.toString());
            } else if (property != null && property instanceof BigDecimal){
                this.value = (BigDecimal)property;
            }
        }

        if (soapObject.hasProperty("u")) {
            property = soapObject.getProperty("u");
            // The currency key on the wire is "u"; the nested object is converted by the envelope
            // like couponGroup.
            this.currency = (Currency) envelope.get(property, Currency.class);
        }

        if (soapObject.hasProperty("vf")) {
            property = soapObject.getProperty("vf");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // The date text is converted by the helper; a Date object already produced by the
                // envelope is taken directly in the branch below.
                if (j.toString() != null)
                    this.validFrom = Helper.ConvertFromWebService(j.toString());
            } else if (property != null && property instanceof Date){
                this.validFrom = (Date)property;
            }
        }
        if (soapObject.hasProperty("vt")) {
            property = soapObject.getProperty("vt");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.validTill = Helper.ConvertFromWebService(j.toString());
            } else if (property != null && property instanceof Date){
                this.validTill = (Date)property;
            }
        }

        if (soapObject.hasProperty("siid")) {
            property = soapObject.getProperty("siid");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Integer.parseInt accepts only whole numbers, so "7" gives 7 while "7.0" throws
                // NumberFormatException out of the constructor.
                if (j.toString() != null)
                    this.siid = Integer.parseInt(j.toString());
            } else if (property != null && property instanceof Integer){
                this.siid = (Integer)property;
            }
        }

        if (soapObject.hasProperty("in")) {
            property = soapObject.getProperty("in");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Boolean.valueOf is true only for "true" in any letter case; "1" or "yes" become
                // false, not null.
                if (j.toString() != null)
                    this.isNew = Boolean.valueOf(j.toString());
            } else if (property != null && property instanceof Boolean){
                this.isNew = (Boolean)property;
            }
        }

        if (soapObject.hasProperty("alwaysConsumable")) {
            property = soapObject.getProperty("alwaysConsumable");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.alwaysConsumable = Boolean.valueOf(j.toString());
            } else if (property != null && property instanceof Boolean){
                this.alwaysConsumable = (Boolean)property;
            }
        }

        if (soapObject.hasProperty("r")) {
            property = soapObject.getProperty("r");
            // The loyalty form is kept exactly as converted, because getProperty(12) sends this
            // object back unchanged.
            this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) envelope.get(property, RetailerCountryForLoyaltyResponse.class);

            // to bring RetailerCountry and RetailerCountryForLoyalty together
            retailerCountry = new RetailerCountry();
            // retailerCountry is created whenever the "r" key exists, so a conversion that returns
            // null still leaves an empty RetailerCountry rather than null. The retailer image id
            // maps onto the logo image id, the reverse of setRetailerCountry.
            if(retailerCountryForLoyalty != null){
                retailerCountry.setCountryAlpha2(retailerCountryForLoyalty.getCountryAlpha2());
                retailerCountry.setId(retailerCountryForLoyalty.getId());
                retailerCountry.setLogoImageId(retailerCountryForLoyalty.getRetailerImageId());
                retailerCountry.setRetailerName(retailerCountryForLoyalty.getRetailerName());
            }
        }

        if (soapObject.hasProperty("lt")) {
            property = soapObject.getProperty("lt");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.longDescription = j.toString();
            } else if (property != null && property instanceof String){
                this.longDescription = (String)property;
            }
        }

        if (soapObject.hasProperty("ct")) {
            property = soapObject.getProperty("ct");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // The enum's own fromString maps the wire text to a constant. A value that is
                // already a CouponType skips parsing.
                if (j.toString() != null)
                    this.couponType = CouponType.fromString(j.toString());
            } else if (property != null && property instanceof CouponType){
                this.couponType = (CouponType)property;
            }
        }

        if (soapObject.hasProperty("biid")) {
            property = soapObject.getProperty("biid");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Parsed like siid: "15" gives 15, and a non-integer text throws out of the
                // constructor.
                if (j.toString() != null)
                    this.couponImageId = Integer.parseInt(j.toString());
            } else if (property != null && property instanceof Integer){
                this.couponImageId = (Integer)property;
            }
        }

        if (soapObject.hasProperty("retailerShopIds")) {
            // Once the key exists, this field is non-null even if the property itself is null,
            // because a constructor always returns an object.
            property = soapObject.getProperty("retailerShopIds");
            // custom constructor deserializes the shop id list
            this.retailerShopIds = new RetailerShopIds(property, envelope);
        }

        if (soapObject.hasProperty("discountDestination")) {
            property = soapObject.getProperty("discountDestination");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Parsed by DiscountDestination.fromString. The same text-or-typed-value rule as
                // couponType applies.
                if (j.toString() != null)
                    this.discountDestination = DiscountDestination.fromString(j.toString());
            } else if (property != null && property instanceof DiscountDestination){
                this.discountDestination = (DiscountDestination)property;
            }
        }

        if (soapObject.hasProperty("status")) {
            property = soapObject.getProperty("status");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Parsed by Status.fromString; an existing Status value is kept directly.
                if (j.toString() != null)
                    this.status = Status.fromString(j.toString());
            } else if (property != null && property instanceof Status){
                this.status = (Status)property;
            }
        }

        if (soapObject.hasProperty("userActivationEnabled")) {
            property = soapObject.getProperty("userActivationEnabled");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) property;
                // Same Boolean.valueOf rule as "in": "TRUE" gives true, "0" gives false.
                if (j.toString() != null)
                    this.userActivationEnabled = Boolean.valueOf(j.toString());
            } else if (property != null && property instanceof Boolean){
                this.userActivationEnabled = (Boolean)property;
            }
        }

        if (soapObject.hasProperty("metaDataElements")) {
            property = soapObject.getProperty("metaDataElements");
            // Converted through the envelope like couponGroup and currency.
            this.metaDataElements = (MetaDataElements) envelope.get(property, MetaDataElements.class);
        }
        if(soapObject.hasProperty("valueUnit")){
            property = soapObject.getProperty("valueUnit");
            // Parsed by ValueUnit.fromString; unlike the other blocks, this key is read even
            // though it is the last one checked, so its absence leaves valueUnit null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) property;
                if (j.toString() != null)
                    this.valueUnit = ValueUnit.fromString(j.toString());
            }else if(property != null && property instanceof ValueUnit){
                this.valueUnit = (ValueUnit)property;
            }
        }
    }


    // Serialize for sending to webservices
    @Override
    public Object getProperty(int propertyID) {
        // Index order here must match getPropertyInfo and stay within getPropertyCount. Indexes 2,
        // 4, 5, 14 and 16 to 21 return SoapPrimitive.NullSkip in place of null. Indexes 0, 1, 3, 6
        // to 13 and 15 pass a null field through as null.
        switch (propertyID) {
            case 0:
                return this.id;
            case 1:
                return this.name;
            case 2:
                return this.couponGroup != null ? this.couponGroup : SoapPrimitive.NullSkip;
            case 3:
                return this.title;
            case 4:
                return this.headline != null ? this.headline : SoapPrimitive.NullSkip;
            case 5:
                // The value goes out as text. For example, 12.50 is sent as "12.50", and a value
                // built from "1E+3" is sent as "1E+3", because BigDecimal.toString can use
                // exponent form.
                return this.value != null? this.value.toString() : SoapPrimitive.NullSkip;
            case 6:
                return this.currency;
            case 7:
                return this.validFrom;
            case 8:
                return this.validTill;
            case 9:
                return this.siid;
            case 10:
                return this.isNew;
            case 11:
                return this.alwaysConsumable;
            case 12:
                // Sends the loyalty form rather than retailerCountry. Only setRetailerCountry or
                // the SOAP constructor keep the two in step.
                return this.retailerCountryForLoyalty;
            case 13:
                return this.longDescription;
            case 14:
                // Sent as the enum's toString text, while the reading side parses text with
                // CouponType.fromString.
                return this.couponType != null ? this.couponType.toString() : SoapPrimitive.NullSkip;
            case 15:
                return this.couponImageId;
            case 16:
                return this.retailerShopIds != null ? this.retailerShopIds : SoapPrimitive.NullSkip;
            case 17:
                return this.discountDestination != null ? this.discountDestination : SoapPrimitive.NullSkip;
            case 18:
                return this.status != null ? this.status : SoapPrimitive.NullSkip;
            case 19:
                return this.userActivationEnabled != null ? this.userActivationEnabled : SoapPrimitive.NullSkip;
            case 20:
                return this.metaDataElements != null ? this.metaDataElements : SoapPrimitive.NullSkip;
            case 21:
                return this.valueUnit != null ? this.valueUnit : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 21 returns null.
        return null;
    }


    @Override
    public void setProperty(int index, Object value) {
            //not needed here -> setter
    }


    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo. Adding a property
        // means updating all three, the SOAP constructor and both Parcel methods.
        return 22;
    }




    @Override
    public void getPropertyInfo(int index, Hashtable hashtable,
                                PropertyInfo info) {
        // Gives each index its wire name and type, all with an empty namespace. The short names
        // here must match the keys the SOAP constructor reads, for example index 12 is "r" and
        // index 15 is "biid".
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                info.namespace ="";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "n";
                info.namespace ="";
                break;
            case 2:
                info.type = CouponGroup.class;
                info.name = "couponGroup";
                info.namespace ="";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "t";
                info.namespace ="";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "headline";
                info.namespace ="";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "v";
                info.namespace ="";
                break;
            case 6:
                info.type = Currency.class;
                info.name = "u";
                info.namespace ="";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "vf";
                info.namespace ="";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "vt";
                info.namespace ="";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "siid";
                info.namespace ="";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "in";
                info.namespace ="";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "alwaysConsumable";
                info.namespace ="";
                break;
            case 12:
                info.type = RetailerCountryForLoyaltyResponse.class;
                info.name = "r";
                info.namespace ="";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "lt";
                info.namespace ="";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ct";
                info.namespace ="";
                break;
            case 15:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "biid";
                info.namespace ="";
                break;
            case 16:
                // The shop id list is described as a vector type rather than its own class.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "retailerShopIds";
                info.namespace ="";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "discountDestination";
                info.namespace ="";
                break;
            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "status";
                info.namespace ="";
                break;
            case 19:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "userActivationEnabled";
                info.namespace ="";
                break;
            case 20:
                info.type = MetaDataElements.class;
                info.name = "metaDataElements";
                info.namespace ="";
                break;
            case 21:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "valueUnit";
                info.namespace = "";
                break;
            // An index outside 0 to 21 leaves info as the caller passed it.
            default:
                break;
        }
    }



    // --- Parcelable --- //

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write takes the next slot, and the Parcel constructor reads the slots back in
            // exactly this order; inserting, removing or reordering a line on one side without the
            // other shifts every later field.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeSerializable(this.couponGroup);
            dest.writeString(this.title);
            dest.writeString(this.headline);
            dest.writeSerializable(this.value);
            dest.writeSerializable(this.currency);
            // Null dates are stored as -1, so a genuine timestamp of -1 milliseconds would read
            // back as null.
            dest.writeLong(this.validFrom != null ? this.validFrom.getTime() : -1);
            dest.writeLong(this.validTill != null ? this.validTill.getTime() : -1);
            // writeValue records a type tag before the value, which lets a null Integer or Boolean
            // travel as null instead of a default.
            dest.writeValue(this.siid);
            dest.writeValue(this.isNew);
            dest.writeValue(this.alwaysConsumable);
            dest.writeSerializable(this.retailerCountryForLoyalty);
            dest.writeSerializable(this.retailerCountry);
            dest.writeString(this.longDescription);
            // Enums travel as ordinals with -1 for null. The reader indexes values() with the same
            // number, so both sides depend on the enum constants keeping their order.
            dest.writeInt(this.couponType == null ? -1 : this.couponType.ordinal());
            dest.writeValue(this.couponImageId);
            // writeList writes a null list as length -1. The reader always creates a new list and
            // fills it, so a null list comes back as an empty one.
            dest.writeList(this.retailerShopIds);
            dest.writeInt(this.discountDestination == null ? -1 : this.discountDestination.ordinal());
            dest.writeValue(this.userActivationEnabled);
            dest.writeInt(this.status == null ? -1 : this.status.ordinal());
            dest.writeList(this.metaDataElements);
            dest.writeInt(this.valueUnit == null ? -1 : this.valueUnit.ordinal());
        }

        /**
         * Rebuilds every field in the same order writeToParcel wrote it. Dates and enums are
         * decoded from their sentinels, and the two lists are always given new instances.
         */
        protected Coupon(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.couponGroup = (CouponGroup) in.readSerializable();
            this.title = in.readString();
            this.headline = in.readString();
            this.value = (BigDecimal)in.readSerializable();
            this.currency = (Currency)in.readSerializable();
            long tmpValidFrom = in.readLong();
            // -1 restores null; any other number becomes a Date with that many milliseconds.
            this.validFrom = tmpValidFrom == -1 ? null : new Date(tmpValidFrom);
            long tmpValidTill = in.readLong();
            this.validTill = tmpValidTill == -1 ? null : new Date(tmpValidTill);
            // readValue reads the type tag written by writeValue and returns null for a null
            // entry, so the cast to Integer is safe for both cases.
            this.siid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.alwaysConsumable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse)in.readSerializable();
            this.retailerCountry =  (RetailerCountry) in.readSerializable();
            this.longDescription = in.readString();
            int tmpCouponType = in.readInt();
            // An ordinal of -1 means null; any other value indexes CouponType.values(), so an
            // ordinal beyond the current constants throws ArrayIndexOutOfBoundsException.
            this.couponType = tmpCouponType == -1 ? null : CouponType.values()[tmpCouponType];
            this.couponImageId = (Integer) in.readValue(Integer.class.getClassLoader());
            // A fresh list is created first because readList only appends into an existing list.
            this.retailerShopIds = new RetailerShopIds();
            in.readList(retailerShopIds, RetailerShopIds.class.getClassLoader());
            int tmpDiscountDestination = in.readInt();
            // Decoded the same way as couponType, with -1 mapping to null.
            this.discountDestination = tmpDiscountDestination == -1 ? null : DiscountDestination.values()[tmpDiscountDestination];
            this.userActivationEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            int tmpStatus = in.readInt();
            this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
            // Same pattern as retailerShopIds: a new list is created, then filled from the Parcel.
            this.metaDataElements = new MetaDataElements();
            in.readList(metaDataElements, MetaDataElements.class.getClassLoader());
            int tmpValueUnit = in.readInt();
            // Last slot written by writeToParcel; reading stops here, so any field added later
            // must be appended at the end on both sides.
            this.valueUnit = tmpValueUnit == -1 ? null : ValueUnit.values()[tmpValueUnit];
        }

        /**
         * Android calls createFromParcel to rebuild a coupon through the Parcel constructor, and
         * newArray to size an array whose slots start as null.
         */
        public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel source) {
                return new Coupon(source);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };
    }
