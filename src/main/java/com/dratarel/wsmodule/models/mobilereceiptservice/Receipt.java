/*
 * Holds one receipt as exchanged with a SOAP service through the ksoap2 KvmSerializable contract.
 * The package-private constructor reads a SoapObject one property at a time. It parses text
 * primitives into Integer, BigDecimal, Boolean or Date, and hands nested values (currency,
 * tenders, custom fields, points) to the envelope for conversion. For output, getPropertyCount
 * reports 18 slots, and each index pairs getPropertyInfo (wire name and type) with getProperty
 * (value), so the two switches must keep the same index order. Base and additional points are read
 * from a nested loyaltyPoints element and regrouped into one LoyaltyPoints value at index 17.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Receipt extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Each field stays null when its element is absent or holds neither a SoapPrimitive nor the
     * target type. Wrapper types let an absent value be told apart from zero or false.
     */
    private Integer id;
    private Integer retailerCountryId;
    private String phoneName;
    private Date dateAndTime;
    private BigDecimal sum;
    private BigDecimal savedAmount;
    private BigDecimal paidAmount;
    private ReceiptCurrency currency;
    private String shopName;
    private Integer shopLogoImageId;
    private String shopStreet;
    private String shopCity;
    private String shopZipCode;
    private String retailerName;
    private ReceiptTenders receiptTenders;
    private CustomFields customFields;
    /**
     * Kept as a nullable Boolean so getProperty can tell an unset flag, sent as NullSkip, from an
     * explicit false, while isPdfAvailable() folds null into false.
     */
    private Boolean isPdfAvailable;
    /**
     * Both points fields arrive inside a loyaltyPoints element rather than as direct children of
     * the receipt; see the last block of the constructor and index 17 of getProperty.
     */
    private CardPointsObject basePoints;
    private CardPointsObject additionalPoints;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public Date getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(Date dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public BigDecimal getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(BigDecimal savedAmount) {
        this.savedAmount = savedAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public ReceiptCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(ReceiptCurrency currency) {
        this.currency = currency;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopLogoImageId() {
        return shopLogoImageId;
    }

    public void setShopLogoImageId(Integer shopLogoImageId) {
        this.shopLogoImageId = shopLogoImageId;
    }

    public String getShopStreet() {
        return shopStreet;
    }

    public void setShopStreet(String shopStreet) {
        this.shopStreet = shopStreet;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopZipCode() {
        return shopZipCode;
    }

    public void setShopZipCode(String shopZipCode) {
        this.shopZipCode = shopZipCode;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public ReceiptTenders getReceiptTenders() {
        return receiptTenders;
    }

    public void setReceiptTenders(ReceiptTenders receiptTenders) {
        this.receiptTenders = receiptTenders;
    }

    public CustomFields getCustomFields() {
        return customFields;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    /**
     * Null counts as false, so a receipt whose response had no isPdfAvailable element reports
     * false here.
     */
    public boolean isPdfAvailable() {
        return isPdfAvailable != null && isPdfAvailable;
    }

    /**
     * Takes a primitive, so after this call the field is never null and getProperty sends its
     * value instead of NullSkip.
     */
    public void setPdfAvailable(boolean pdfAvailable) {
        this.isPdfAvailable = pdfAvailable;
    }

    public CardPointsObject getBasePoints() {
        return basePoints;
    }

    public void setBasePoints(CardPointsObject basePoints) {
        this.basePoints = basePoints;
    }

    public CardPointsObject getAdditionalPoints() {
        return additionalPoints;
    }

    public void setAdditionalPoints(CardPointsObject additionalPoints) {
        this.additionalPoints = additionalPoints;
    }

    /**
     * Leaves every field null; the setters fill it for outgoing use.
     */
    public Receipt() {
    }

    /**
     * A null param returns at once with all fields null, and any other non-SoapObject param throws
     * ClassCastException on the cast below. Each property is read only when hasProperty reports
     * it, so a missing element leaves its field null.
     */
    Receipt(Object param, ExtendedSoapSerializationEnvelope envelope){
        if (param == null)
            return;
        SoapObject obj = (SoapObject) param;
        if (obj.hasProperty("id"))
        {
            Object j =obj.getProperty("id");
            // The class test is exact: only a plain SoapPrimitive goes through text parsing, while
            // a subclass falls to the instanceof branch and is dropped unless it is already an
            // Integer. Integer.parseInt does not trim, so text such as " 7" or "7.0" throws
            // NumberFormatException out of the constructor, while "42" gives 42.
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    id =  Integer.parseInt(j2.toString());
                }
            }else if (j!=null && j instanceof Integer){
                id =((Integer) j);
            }
        }
        if (obj.hasProperty("retailerCountryId"))
        {
            Object j =obj.getProperty("retailerCountryId");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    retailerCountryId =  Integer.parseInt(j2.toString());
                }
            }else if (j!=null && j instanceof Integer){
                retailerCountryId =((Integer) j);
            }
        }
        if (obj.hasProperty("phoneName"))
        {
            Object j =obj.getProperty("phoneName");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    phoneName =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                phoneName =((String) j);
            }
        }
        if (obj.hasProperty("dateAndTime"))
        {
            Object j =obj.getProperty("dateAndTime");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    // The date text is handed to Helper.ConvertFromWebService; a value that is
                    // already a Date is stored as is.
                    dateAndTime =  Helper.ConvertFromWebService(j2.toString());
                }
            }else if (j!=null && j instanceof Date){
                dateAndTime =((Date) j);
            }
        }
        if (obj.hasProperty("sum"))
        {
            Object j =obj.getProperty("sum");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    // new BigDecimal keeps the scale of the text, so "12.50" becomes 12.50 with
                    // scale 2 and later goes back out as "12.50". Non-numeric text throws
                    // NumberFormatException.
                    sum =  new BigDecimal(j2.toString());
                }
            }else if (j!=null && j instanceof BigDecimal){
                sum =((BigDecimal) j);
            }
        }
        if (obj.hasProperty("savedAmount"))
        {
            Object j =obj.getProperty("savedAmount");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    savedAmount =  new BigDecimal(j2.toString());
                }
            }else if (j!=null && j instanceof BigDecimal){
                savedAmount =((BigDecimal) j);
            }
        }
        if (obj.hasProperty("paidAmount"))
        {
            Object j =obj.getProperty("paidAmount");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    paidAmount =  new BigDecimal(j2.toString());
                }
            }else if (j!=null && j instanceof BigDecimal){
                paidAmount =((BigDecimal) j);
            }
        }
        if (obj.hasProperty("currency"))
        {
            // Complex values are not parsed here: the envelope converts the raw property into a
            // ReceiptCurrency, and its result is cast and stored.
            currency = (ReceiptCurrency) envelope.get(obj.getProperty("currency"), ReceiptCurrency.class) ;
        }
        if (obj.hasProperty("shopName"))
        {
            Object j =obj.getProperty("shopName");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    shopName =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                shopName =((String) j);
            }
        }
        // Parsed by the same integer rules as id.
        if (obj.hasProperty("shopLogoImageId"))
        {
            Object j =obj.getProperty("shopLogoImageId");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    shopLogoImageId =  Integer.parseInt(j2.toString());
                }
            }else if (j!=null && j instanceof Integer){
                shopLogoImageId =((Integer) j);
            }
        }
        if (obj.hasProperty("shopStreet"))
        {
            Object j =obj.getProperty("shopStreet");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    shopStreet =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                shopStreet =((String) j);
            }
        }
        if (obj.hasProperty("shopCity"))
        {
            Object j =obj.getProperty("shopCity");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    shopCity =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                shopCity =((String) j);
            }
        }
        if (obj.hasProperty("shopZipCode"))
        {
            Object j =obj.getProperty("shopZipCode");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    shopZipCode =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                shopZipCode =((String) j);
            }
        }
        if (obj.hasProperty("retailerName"))
        {
            Object j =obj.getProperty("retailerName");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    retailerName =  j2.toString();
                }
            }else if (j!=null && j instanceof String){
                retailerName =((String) j);
            }
        }
        if (obj.hasProperty("receiptTenders"))
        {
            receiptTenders = (ReceiptTenders) envelope.get(obj.getProperty("receiptTenders"), ReceiptTenders.class);
        }
        if (obj.hasProperty("customFields"))
        {
            customFields = (CustomFields) envelope.get(obj.getProperty("customFields"), CustomFields.class);
        }
        if (obj.hasProperty("isPdfAvailable"))
        {
            Object j =obj.getProperty("isPdfAvailable");
            if (j!=null && j.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j2= (SoapPrimitive) j;
                if(j2.toString()!=null) {
                    // Boolean.valueOf gives true only for the text "true" in any letter case; "1"
                    // or "yes" yield false, not null.
                    isPdfAvailable = Boolean.valueOf(j2.toString());
                }
            }else if (j!=null && j instanceof Boolean){
                isPdfAvailable =((Boolean) j);
            }
        }
        // loyaltyPoints is a wrapper element whose two children are pulled out into separate
        // fields. A child that is absent leaves its field null.
        if (obj.hasProperty("loyaltyPoints")){
            SoapObject objLP = (SoapObject) obj.getProperty("loyaltyPoints");
            if (objLP.hasProperty("basePoints"))
                basePoints = (CardPointsObject) envelope.get(objLP.getProperty("basePoints"), CardPointsObject.class);
            if (objLP.hasProperty("additionalPoints"))
                additionalPoints = (CardPointsObject) envelope.get(objLP.getProperty("additionalPoints"), CardPointsObject.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index order here must match getPropertyInfo, because value i is paired with name and
        // type i. The three amounts go out as BigDecimal text rather than as numbers.
        switch (propertyIndex){
            case 0: return id;
            case 1: return retailerCountryId;
            case 2: return phoneName;
            case 3: return dateAndTime;
            // sum and savedAmount are converted with toString directly, so both must be set before
            // the receipt is serialized.
            case 4: return sum.toString();
            case 5: return savedAmount.toString();
            // paidAmount is the only optional amount: null becomes NullSkip, otherwise a value
            // such as 3.10 is sent as "3.10".
            case 6: return paidAmount !=null ? paidAmount.toString():SoapPrimitive.NullSkip;
            case 7: return currency;
            case 8: return shopName;
            case 9: return shopLogoImageId;
            // From here through index 16, a null field becomes the NullSkip marker. Indices 0 to 3
            // and 7 to 9 return their raw field, null included.
            case 10: return shopStreet==null? SoapPrimitive.NullSkip : shopStreet;
            case 11: return shopCity== null? SoapPrimitive.NullSkip : shopCity;
            case 12: return shopZipCode==null? SoapPrimitive.NullSkip : shopZipCode;
            case 13: return retailerName ==null? SoapPrimitive.NullSkip : retailerName;
            case 14: return receiptTenders ==null? SoapPrimitive.NullSkip :receiptTenders;
            case 15: return  customFields ==null? SoapPrimitive.NullSkip :customFields;
            case 16: return isPdfAvailable ==null? SoapPrimitive.NullSkip :isPdfAvailable;
            // Rebuilds the loyaltyPoints wrapper that the constructor unpacked. If either points
            // field is set, a new LoyaltyPoints carries both, one possibly null; only when both
            // are null is NullSkip returned.
            case 17: {
                if(basePoints!=null || additionalPoints!=null){
                    LoyaltyPoints pnt = new LoyaltyPoints();
                    pnt.setBasePoints(basePoints);
                    pnt.setAdditionalPoints(additionalPoints);
                    return pnt;
                }
                else return SoapPrimitive.NullSkip;
            }
        }
        // Indices outside 0..17 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled in getProperty and getPropertyInfo, 0 through
        // 17.
        return 18;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Sets only type, name and an empty namespace for the given index; an index outside 0..17
        // leaves info untouched.
        switch(propertyIndex)
        {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerCountryId";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneName";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "dateAndTime";
                info.namespace = "";
                break;
            // The three amounts are declared as strings to match the text that getProperty returns
            // for them.
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "sum";
                info.namespace = "";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "savedAmount";
                info.namespace = "";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paidAmount";
                info.namespace = "";
                break;
            case 7:
                info.type = Currency.class;
                info.name = "currency";
                info.namespace = "";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopName";
                info.namespace = "";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "shopLogoImageId";
                info.namespace = "";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopStreet";
                info.namespace = "";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopCity";
                info.namespace = "";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopZipCode";
                info.namespace = "";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "retailerName";
                info.namespace = "";
                break;
            case 14:
                info.type = ReceiptTenders.class;
                info.name = "receiptTenders";
                info.namespace = "";
                break;
            case 15:
                info.type = CustomFields.class;
                info.name = "customFields";
                info.namespace = "";
                break;
            case 16:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "isPdfAvailable";
                info.namespace = "";
                break;
            // Index 17 is named loyaltyPoints and typed LoyaltyPoints, matching the wrapper built
            // in getProperty rather than the two separate points fields.
            case 17:
                info.type = LoyaltyPoints.class;
                info.name = "loyaltyPoints";
                info.namespace = "";
                break;
        }
    }
}
