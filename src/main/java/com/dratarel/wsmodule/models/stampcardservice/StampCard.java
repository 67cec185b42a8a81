/*
 * Holds one stamp card as exchanged with a SOAP service through a ksoap2-style serialization
 * library. The package-private constructor reads a parsed SoapObject and copies each named child
 * into a field when that child is present. getPropertyCount, getProperty and getPropertyInfo
 * describe the same seventeen values by index so the card can be written back out. Indexes 0 to 16
 * must name the same field in the same order in both methods, and getPropertyCount must equal the
 * number of indexes they handle. Nested values come either from the envelope or from constructors
 * that take the same envelope, and nothing in the class checks field values.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.RetailerShopIds;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Extending AttributeContainer and implementing KvmSerializable lets the envelope read attributes
 * and walk the card's properties by index. With Java serialization, writing a card also writes the
 * nested objects held in its fields.
 */
public class StampCard extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Every field is a boxed type, so an element missing from the response stays null instead of
     * becoming 0 or false.
     */
    private Integer id;
    private String title;
    private String longText;
    private Integer requiredStampsCount;
    private Integer smallBannerImageId;
    private Integer bigBannerImageId;
    private String starText;
    private String fontColor;
    private String backgroundColor;
    private Integer stampImageId;
    private Integer stampPlaceImageId;
    /**
     * validFrom and validTill come from Helper.ConvertFromWebService applied to the response text,
     * or are taken as is when the envelope already delivered a Date.
     */
    private Date validFrom;
    private Date validTill;
    private Boolean active;
    /**
     * The last three fields hold nested objects and are set only when the matching element exists
     * in the response.
     */
    private StampCardInstance activeStampCardInstance;
    private UsedStampCardInstances usedStampCardInstances;
    private RetailerShopIds retailerShopIds;

    /**
     * Leaves every field null, so all values must come from the setters.
     */
    public StampCard()
    {
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLongText() {
        return longText;
    }

    public Integer getRequiredStampsCount() {
        return requiredStampsCount;
    }

    public Integer getSmallBannerImageId() {
        return smallBannerImageId;
    }

    public Integer getBigBannerImageId() {
        return bigBannerImageId;
    }

    public String getStarText() {
        return starText;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getStampImageId() {
        return stampImageId;
    }

    public Integer getStampPlaceImageId() {
        return stampPlaceImageId;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    /**
     * Returns the Boolean as stored, so callers must handle null when the response had no active
     * element.
     */
    public Boolean isActive() {
        return active;
    }

    public StampCardInstance getActiveStampCardInstance() {
        return activeStampCardInstance;
    }

    public UsedStampCardInstances getUsedStampCardInstances() {
        return usedStampCardInstances;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    /**
     * Setters store the value as given: null clears a field, and nothing checks ranges such as a
     * negative requiredStampsCount.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    public void setRequiredStampsCount(Integer requiredStampsCount) {
        this.requiredStampsCount = requiredStampsCount;
    }

    public void setSmallBannerImageId(Integer smallBannerImageId) {
        this.smallBannerImageId = smallBannerImageId;
    }

    public void setBigBannerImageId(Integer bigBannerImageId) {
        this.bigBannerImageId = bigBannerImageId;
    }

    public void setStarText(String starText) {
        this.starText = starText;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setStampImageId(Integer stampImageId) {
        this.stampImageId = stampImageId;
    }

    public void setStampPlaceImageId(Integer stampPlaceImageId) {
        this.stampPlaceImageId = stampPlaceImageId;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setActiveStampCardInstance(StampCardInstance activeStampCardInstance) {
        this.activeStampCardInstance = activeStampCardInstance;
    }

    public void setUsedStampCardInstances(UsedStampCardInstances usedStampCardInstances) {
        this.usedStampCardInstances = usedStampCardInstances;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    /**
     * Builds a card from a parsed response node, and a null node leaves every field null. Each
     * scalar element follows the same pattern. It is skipped when absent or null. Its text is
     * parsed when the value's class is exactly SoapPrimitive. It is cast when the envelope already
     * produced the target type. Any other value leaves the field null. Parsing failures are not
     * caught, so one bad number aborts the whole card.
     */
    StampCard(Object obj, ExtendedSoapSerializationEnvelope envelope) {

        if (obj == null)
            return;
        // The cast is unchecked, so an argument that is not a SoapObject throws ClassCastException
        // here.
        SoapObject soapObject = (SoapObject)obj;
        if (soapObject.hasProperty("id"))
        {
            Object j =soapObject.getProperty("id");
            if (j!=null) {
                // getClass().equals matches SoapPrimitive itself, not a subclass. A subclass falls
                // through to the instanceof check below, which it cannot pass for Integer, so the
                // field stays null.
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // Integer.parseInt accepts only plain decimal text with an optional sign.
                        // "42" gives 42, while "42.0" or " 42" throws NumberFormatException out of
                        // the constructor.
                        id = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    id = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("title"))
        {
            Object j =soapObject.getProperty("title");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // Text fields keep the response text as is, with no trimming or
                        // conversion.
                        title = j2.toString();
                    }
                }
                else if (j instanceof String){
                    title = (String)j;
                }
            }
        }
        if (soapObject.hasProperty("longText"))
        {
            Object j =soapObject.getProperty("longText");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        longText = j2.toString();
                    }
                }
                else if (j instanceof String){
                    longText = (String)j;
                }
            }
        }
        // Parsed the same way as id, so the text "10" sets requiredStampsCount to 10.
        if (soapObject.hasProperty("requiredStampsCount"))
        {
            Object j =soapObject.getProperty("requiredStampsCount");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        requiredStampsCount = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    requiredStampsCount = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("smallBannerImageId"))
        {
            Object j =soapObject.getProperty("smallBannerImageId");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        smallBannerImageId = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    smallBannerImageId = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("bigBannerImageId"))
        {
            Object j =soapObject.getProperty("bigBannerImageId");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        bigBannerImageId = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    bigBannerImageId = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("starText"))
        {
            Object j =soapObject.getProperty("starText");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        starText = j2.toString();
                    }
                }
                else if (j instanceof String){
                    starText = (String)j;
                }
            }
        }
        if (soapObject.hasProperty("fontColor"))
        {
            Object j =soapObject.getProperty("fontColor");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        fontColor = j2.toString();
                    }
                }
                else if (j instanceof String){
                    fontColor = (String)j;
                }
            }
        }
        if (soapObject.hasProperty("backgroundColor"))
        {
            Object j =soapObject.getProperty("backgroundColor");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        backgroundColor = j2.toString();
                    }
                }
                else if (j instanceof String){
                    backgroundColor = (String)j;
                }
            }
        }
        if (soapObject.hasProperty("stampImageId"))
        {
            Object j =soapObject.getProperty("stampImageId");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        stampImageId = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    stampImageId = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("stampPlaceImageId"))
        {
            Object j =soapObject.getProperty("stampPlaceImageId");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        stampPlaceImageId = Integer.parseInt(j2.toString());
                    }
                }
                else if (j instanceof Integer){
                    stampPlaceImageId = (Integer)j;
                }
            }
        }
        if (soapObject.hasProperty("validFrom"))
        {
            Object j =soapObject.getProperty("validFrom");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // The date text is handed to Helper.ConvertFromWebService, and its result
                        // is stored directly, including any null it returns.
                        validFrom = Helper.ConvertFromWebService(j2.toString());
                    }
                }
                else if (j instanceof Date){
                    validFrom = (Date)j;
                }
            }
        }
        if (soapObject.hasProperty("validTill"))
        {
            Object j =soapObject.getProperty("validTill");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // Same conversion as validFrom. The two dates are read independently, so
                        // nothing checks that validFrom comes before validTill.
                        validTill = Helper.ConvertFromWebService(j2.toString());
                    }
                }
                else if (j instanceof Date){
                    validTill = (Date)j;
                }
            }
        }
        if (soapObject.hasProperty("active"))
        {
            Object j =soapObject.getProperty("active");
            if (j!=null) {
                if (j.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j2 =(SoapPrimitive) j;
                    if(j2.toString() != null){
                        // Boolean.valueOf is true only for "true" in any letter case. "TRUE" gives
                        // true, while "1" or "yes" gives false, and no text throws.
                        active = Boolean.valueOf(j2.toString());
                    }
                }
                else if (j instanceof Boolean){
                    active = (Boolean)j;
                }
            }
        }
        if (soapObject.hasProperty("activeStampCardInstance"))
        {
            // Unlike the scalar fields, the nested instance is resolved through envelope.get with
            // StampCardInstance.class. Its result is stored whenever the element exists, even when
            // the element's value is null.
            activeStampCardInstance = (StampCardInstance)envelope.get(soapObject.getProperty("activeStampCardInstance"), StampCardInstance.class);
        }
        if (soapObject.hasProperty("usedStampCardInstances"))
        {
            Object complex = (Object)soapObject.getProperty("usedStampCardInstances");
            // The only check before this constructor is that the element exists, so a null child
            // value is passed on to it as is.
            usedStampCardInstances = new UsedStampCardInstances(complex, envelope);
        }
        if (soapObject.hasProperty("retailerShopIds"))
        {
            Object complex = (Object)soapObject.getProperty("retailerShopIds");
            // Built the same way as the used instances, with the same envelope.
            retailerShopIds = new RetailerShopIds(complex, envelope);
        }
    }

    /**
     * Returns the value for one index while the card is written. The order must match
     * getPropertyInfo, and an index outside 0 to 16 returns null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex==0)
        {
            return this.id;
        }
        if (propertyIndex==1)
        {
            return this.title;
        }
        if (propertyIndex==2)
        {
            return this.longText;
        }
        if (propertyIndex==3)
        {
            return this.requiredStampsCount;
        }
        if (propertyIndex==4)
        {
            return this.smallBannerImageId;
        }
        if (propertyIndex==5)
        {
            return this.bigBannerImageId;
        }
        if (propertyIndex==6)
        {
            // starText and the three nested objects return SoapPrimitive.NullSkip when unset,
            // while the other fields return null directly, so the serializer receives a marker
            // rather than null for these four.
            return this.starText==null?SoapPrimitive.NullSkip:this.starText;
        }
        if (propertyIndex==7)
        {
            return this.fontColor;
        }
        if (propertyIndex==8)
        {
            return this.backgroundColor;
        }
        if (propertyIndex==9)
        {
            return this.stampImageId;
        }
        if (propertyIndex==10)
        {
            return this.stampPlaceImageId;
        }
        if (propertyIndex==11)
        {
            return this.validFrom;
        }
        if (propertyIndex==12)
        {
            return this.validTill;
        }
        if (propertyIndex==13)
        {
            return this.active;
        }
        if (propertyIndex==14)
        {
            return this.activeStampCardInstance==null?SoapPrimitive.NullSkip:this.activeStampCardInstance;
        }
        if (propertyIndex==15)
        {
            return this.usedStampCardInstances==null?SoapPrimitive.NullSkip:this.usedStampCardInstances;
        }
        if (propertyIndex==16)
        {
            return this.retailerShopIds==null?SoapPrimitive.NullSkip:this.retailerShopIds;
        }
        return null;
    }

    /**
     * Must equal the number of indexes handled by getProperty and getPropertyInfo. A larger value
     * would request indexes that return null and leave the PropertyInfo unset.
     */
    public int getPropertyCount() {
        return 17;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Fills the name, type and an empty namespace for each index so the serializer can name each
     * element. The checks are separate if statements, and an index outside 0 to 16 leaves info
     * unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace ="";
        }
        if (propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace ="";
        }
        if (propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "longText";
            info.namespace ="";
        }
        if (propertyIndex==3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "requiredStampsCount";
            info.namespace ="";
        }
        if (propertyIndex==4)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "smallBannerImageId";
            info.namespace ="";
        }
        if (propertyIndex==5)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "bigBannerImageId";
            info.namespace ="";
        }
        if (propertyIndex==6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "starText";
            info.namespace ="";
        }
        if (propertyIndex==7)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fontColor";
            info.namespace ="";
        }
        if (propertyIndex==8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "backgroundColor";
            info.namespace ="";
        }
        if (propertyIndex==9)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "stampImageId";
            info.namespace ="";
        }
        if (propertyIndex==10)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "stampPlaceImageId";
            info.namespace ="";
        }
        if (propertyIndex==11)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "validFrom";
            info.namespace ="";
        }
        if (propertyIndex==12)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "validTill";
            info.namespace ="";
        }
        if (propertyIndex==13)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "active";
            info.namespace ="";
        }
        if (propertyIndex==14)
        {
            // The nested instance is typed with its own class, while indexes 15 and 16 are typed
            // as vectors.
            info.type = StampCardInstance.class;
            info.name = "activeStampCardInstance";
            info.namespace ="";
        }
        if (propertyIndex==15)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "usedStampCardInstances";
            info.namespace ="";
        }
        if (propertyIndex==16)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "retailerShopIds";
            info.namespace ="";
        }
    }
}
