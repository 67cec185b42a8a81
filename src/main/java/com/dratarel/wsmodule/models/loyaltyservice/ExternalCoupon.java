/*
 * Maps one externally sourced coupon between three forms: a SOAP response node, the
 * KvmSerializable property view that ksoap2 writes back out, and an Android Parcel. The SOAP
 * constructor fills only the fields whose keys are present, so any element that is absent leaves
 * its field null. getPropertyCount, getProperty and getPropertyInfo share one index order from 0
 * to 11, pairing each field with its element name and type. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, with enums and dates encoded as
 * primitives and -1 standing for null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.CouponOrigin;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.ICoupon;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Implements ICoupon, so the coupon-facing getters such as getId, getValue, getHeadline and
 * getCouponOrigin answer from this class's own fields or from fixed values.
 */
public class ExternalCoupon extends AttributeContainer implements KvmSerializable, ICoupon {

    /**
     * Doubles as the coupon's identity, because getId returns this same value.
     */
    private String couponId;
    /**
     * Boxed, so null means the response had no "activated" element, which is distinct from false.
     */
    private Boolean activated;

    public ExternalCoupon() { }

    /**
     * obj must be a SoapObject or null; any other type fails the cast with ClassCastException, and
     * a null obj leaves every field null. Values are read as strings and converted per field, so a
     * malformed number makes Integer.parseInt throw and the whole constructor fails instead of
     * skipping that field.
     */
    public ExternalCoupon(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) return;

        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty(COUPON_ID_SOAP_KEY))
            couponId = soapObject.getPropertyAsString(COUPON_ID_SOAP_KEY);
        // Boolean.parseBoolean yields true only for "true" in any letter case. Any other text,
        // including an empty element, becomes false rather than null.
        if (soapObject.hasProperty(ACTIVATED_ID_SOAP_KEY))
            activated = Boolean.parseBoolean(soapObject.getPropertyAsString(ACTIVATED_ID_SOAP_KEY));
        if (soapObject.hasProperty(TITLE_SOAP_KEY))
            title = soapObject.getPropertyAsString(TITLE_SOAP_KEY);
        // Example: a value element "15" becomes the Integer 15, while "15.5" or "" throws
        // NumberFormatException.
        if (soapObject.hasProperty(VALUE_SOAP_KEY))
            value = Integer.parseInt(soapObject.getPropertyAsString(VALUE_SOAP_KEY));
        if (soapObject.hasProperty(UNIT_SOAP_KEY))
            currency = new Currency(soapObject.getProperty(UNIT_SOAP_KEY), envelope);
        if (soapObject.hasProperty(VALUEUNIT_SOAP_KEY))
            valueUnit = ValueUnit.fromString(soapObject.getPropertyAsString(VALUEUNIT_SOAP_KEY));
        if (soapObject.hasProperty(DISCOUNT_DESTINATION_SOAP_KEY))
            discountDestination = DiscountDestination.fromString(soapObject.getPropertyAsString(DISCOUNT_DESTINATION_SOAP_KEY));
        if (soapObject.hasProperty(VALID_FROM_SOAP_KEY))
            validFrom = Helper.ConvertFromWebService(soapObject.getPropertyAsString(VALID_FROM_SOAP_KEY));
        if (soapObject.hasProperty(VALID_TILL_SOAP_KEY))
            validTill = Helper.ConvertFromWebService(soapObject.getPropertyAsString(VALID_TILL_SOAP_KEY));
        if (soapObject.hasProperty(TEXT_SOAP_KEY))
            longDescription = soapObject.getPropertyAsString(TEXT_SOAP_KEY);
        if (soapObject.hasProperty(AUTOMATIC_ACTIVATED_SOAP_KEY))
            automaticActivated = Boolean.parseBoolean(soapObject.getPropertyAsString(AUTOMATIC_ACTIVATED_SOAP_KEY));
        if (soapObject.hasProperty(IMAGE_URL_SOAP_KEY))
            imageUrl = soapObject.getPropertyAsString(IMAGE_URL_SOAP_KEY);
    }

    public String getCouponId() {
        return couponId;
    }
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Boolean getActivated() {
        return activated;
    }
    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public CouponOrigin getCouponOrigin() {
        // Fixed for this type: every ExternalCoupon reports EXTERNAL regardless of its data.
        return CouponOrigin.EXTERNAL;
    }


    private ValueUnit valueUnit;
    public ValueUnit getValueUnit() { return valueUnit; }
    public void setValueUnit(ValueUnit value) { valueUnit = value; }

    public String getId() {
        return couponId;
    }

    private Integer value;
    /**
     * Widens the stored Integer for the ICoupon contract. For example, 15 becomes BigDecimal 15
     * with scale 0, and a missing value stays null instead of becoming zero.
     */
    public BigDecimal getValue() {
        return value == null ? null : BigDecimal.valueOf(value);
    }

    private Currency currency;
    public Currency getCurrency() {
        return currency;
    }

    private String title;
    public String getTitle() { return title; }
    public void setTitle(String value) {
        title = value;
    }
    /**
     * Always null, since this type carries only title and longDescription as text.
     */
    public String getHeadline() {return null;}

    /**
     * Takes an Integer although getValue returns BigDecimal, so callers convert before setting.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    private DiscountDestination discountDestination;
    public DiscountDestination getDiscountDestination() {
        return discountDestination;
    }
    public void setDiscountDestination(DiscountDestination value) {
        discountDestination = value;
    }

    private Date validFrom;
    public Date getValidFrom() {
        return validFrom;
    }
    public void setValidFrom(Date value) {validFrom = value;}

    private Date validTill;
    public Date getValidTill() {
        return validTill;
    }
    public void setValidTill(Date value) {
        validTill = value;
    }

    private String longDescription;
    public String getLongDescription() {
        return longDescription;
    }
    public void setLongDescription(String value) {
        longDescription = value;
    }

    private Boolean automaticActivated;
    public Boolean getAutomaticActivated() {
        return automaticActivated;
    }
    public void setAutomaticActivated(Boolean value) { automaticActivated = value; }

    private String imageUrl;
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String value) { imageUrl = value; }

    /**
     * These names are used both when reading the SOAP response and as element names in
     * getPropertyInfo, so renaming one changes reading and writing together.
     */
    private static final String COUPON_ID_SOAP_KEY = "couponId";
    private static final String ACTIVATED_ID_SOAP_KEY = "activated";
    private static final String VALUE_SOAP_KEY = "value";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String UNIT_SOAP_KEY = "unit";
    private static final String VALUEUNIT_SOAP_KEY = "valueUnit";
    private static final String DISCOUNT_DESTINATION_SOAP_KEY = "discountDestination";
    private static final String VALID_FROM_SOAP_KEY = "validFrom";
    private static final String VALID_TILL_SOAP_KEY = "validTill";
    /**
     * The "text" element fills longDescription, not title.
     */
    private static final String TEXT_SOAP_KEY = "text";
    private static final String AUTOMATIC_ACTIVATED_SOAP_KEY = "automaticActivated";
    private static final String IMAGE_URL_SOAP_KEY = "imageUrl";

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo. Adding a field means
        // raising this count and adding a case at the same index in both methods.
        return 12;
    }

    @Override
    public Object getProperty(int index) {
        // Index order here must match getPropertyInfo. For example, index 4 pairs the currency
        // object with the "unit" name and the Currency type.
        switch(index){
            case 0:
                return couponId;
            case 1:
                return activated;
            case 2:
                return title;
            case 3:
                return value;
            case 4:
                return currency;
            case 5:
                return valueUnit;
            case 6:
                return discountDestination;
            case 7:
                return validFrom;
            case 8:
                return validTill;
            case 9:
                return longDescription;
            case 10:
                return automaticActivated;
            case 11:
                return imageUrl;
        }
        // Indices outside 0 to 11 give null.
        return null;
    }

    /**
     * Fills the caller's PropertyInfo in place; an unknown index leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch(index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = COUPON_ID_SOAP_KEY;
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = ACTIVATED_ID_SOAP_KEY;
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TITLE_SOAP_KEY;
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = VALUE_SOAP_KEY;
                info.namespace = "";
                break;
            case 4:
                info.type = Currency.class;
                info.name = UNIT_SOAP_KEY;
                info.namespace = "";
                break;
            case 5:
                info.type = ValueUnit.class;
                info.name = VALUEUNIT_SOAP_KEY;
                info.namespace = "";
                break;
            case 6:
                info.type = DiscountDestination.class;
                info.name = DISCOUNT_DESTINATION_SOAP_KEY;
                info.namespace = "";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = VALID_FROM_SOAP_KEY;
                info.namespace = "";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = VALID_TILL_SOAP_KEY;
                info.namespace = "";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TEXT_SOAP_KEY;
                info.namespace = "";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = AUTOMATIC_ACTIVATED_SOAP_KEY;
                info.namespace = "";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = IMAGE_URL_SOAP_KEY;
                info.namespace = "";
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the parcel format. The Parcel constructor reads the values back
        // in exactly this sequence, so adding or moving a field needs the same change there.
        dest.writeString(this.couponId);
        // writeValue records a type tag along with the value, so a null Boolean or Integer
        // survives the round trip, which writeInt could not do.
        dest.writeValue(this.activated);
        dest.writeString(this.title);
        dest.writeValue(this.value);
        // Enums are stored by ordinal, with -1 for null. For example, the third constant is
        // written as 2, so reordering the enum's constants changes what a given number reads back
        // as.
        dest.writeInt(this.valueUnit == null ? -1 : this.valueUnit.ordinal());
        dest.writeSerializable(this.currency);
        dest.writeInt(this.discountDestination == null ? -1 : this.discountDestination.ordinal());
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(this.validFrom != null ? this.validFrom.getTime() : -1);
        dest.writeLong(this.validTill != null ? this.validTill.getTime() : -1);
        dest.writeString(this.longDescription);
        dest.writeValue(this.automaticActivated);
        dest.writeString(this.imageUrl);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reading out of order misaligns
     * every value that follows.
     */
    protected ExternalCoupon(Parcel in) {
        this.couponId = in.readString();
        this.activated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.title = in.readString();
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpValueUnit = in.readInt();
        // An ordinal of -1 restores null. Any other number indexes values(), so a number at or
        // beyond the constant count throws ArrayIndexOutOfBoundsException.
        this.valueUnit = tmpValueUnit == -1 ? null : ValueUnit.values()[tmpValueUnit];
        this.currency = (Currency) in.readSerializable();
        int tmpDiscountDestination = in.readInt();
        this.discountDestination = tmpDiscountDestination == -1 ? null : DiscountDestination.values()[tmpDiscountDestination];
        long tmpValidFrom = in.readLong();
        this.validFrom = tmpValidFrom == -1 ? null : new Date(tmpValidFrom);
        long tmpValidTill = in.readLong();
        this.validTill = tmpValidTill == -1 ? null : new Date(tmpValidTill);
        this.longDescription = in.readString();
        this.automaticActivated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.imageUrl = in.readString();
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a coupon and newArray to
     * size typed arrays.
     */
    public static final Parcelable.Creator<ExternalCoupon> CREATOR = new Parcelable.Creator<ExternalCoupon>() {
        @Override
        public ExternalCoupon createFromParcel(Parcel source) {
            return new ExternalCoupon(source);
        }

        @Override
        public ExternalCoupon[] newArray(int size) {
            return new ExternalCoupon[size];
        }
    };
}
