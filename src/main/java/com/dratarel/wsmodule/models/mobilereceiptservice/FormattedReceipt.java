/*
 * Models a formatted receipt exchanged over SOAP, converting in both directions. The
 * package-private constructor reads a parsed SoapObject by property name, parsing primitives from
 * their text and handing nested objects (currency, line items, tenders, custom fields, loyalty
 * point lists) to the envelope for conversion. For writing, getProperty, getPropertyInfo and
 * getPropertyCount describe the same twenty properties by index, so the three must stay in step.
 * Loyalty points are flattened into two fields on read and rebuilt into one nested LoyaltyPoints
 * object on write.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * As an AttributeContainer implementing KvmSerializable, an instance can be produced by
 * envelope.get and written property by property; every field starts null and stays null unless the
 * parsing constructor finds its property or a setter assigns it.
 */
public class FormattedReceipt extends AttributeContainer implements KvmSerializable, Serializable {

    private Integer id;
    private BigDecimal sum;
    private BigDecimal savedAmount;
    private BigDecimal paidAmount;
    private ReceiptCurrency currency;
    private Integer receiptCancelTransactionId;
    /**
     * Nullable so the field itself can show that no canceled element was read; isCanceled folds
     * null into false, while getProperty sends the raw value.
     */
    private Boolean canceled;
    private String header;
    private String footer;
    private String sessionId;
    private FormattedReceiptItems lineItems;
    private String shopStreet;
    private String shopCity;
    private String shopZipCode;
    private String shopName;
    private String retailerName;
    /**
     * Nullable like canceled; isPdfAvailable reports null as false, while getProperty index 16
     * sends the raw value, null included.
     */
    private Boolean isPdfAvailable;
    private ReceiptTenders receiptTenders;
    private CustomFields customFields;
    /**
     * Both point lists come from inside the loyaltyPoints element rather than from the receipt's
     * own properties, and are rewrapped into one LoyaltyPoints object when serialized.
     */
    private CardPointsObject basePoints;
    private CardPointsObject additionalPoints;

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal value) {
        this.sum = value;
    }

    public BigDecimal getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(BigDecimal value) {
        this.savedAmount = value;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal value) {
        this.paidAmount = value;
    }

    public ReceiptCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(ReceiptCurrency value) {
        this.currency = value;
    }

    public Integer getReceiptCancelTransactionId() {
        return receiptCancelTransactionId;
    }

    public void setReceiptCancelTransactionId(Integer value) {
        this.receiptCancelTransactionId = value;
    }

    public boolean isCanceled() {
        return canceled != null && canceled;
    }

    /**
     * Takes a primitive, so once set the field cannot return to null through this setter.
     */
    public void setCanceled(boolean value) {
        this.canceled = value;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String value) {
        this.header = value;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String value) {
        this.footer = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public FormattedReceiptItems getLineItems() {
        return lineItems;
    }

    public void setLineItems(FormattedReceiptItems value) {
        this.lineItems = value;
    }

    public String getShopStreet() {
        return shopStreet;
    }

    public void setShopStreet(String value) {
        this.shopStreet = value;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String value) {
        this.shopCity = value;
    }

    public String getShopZipCode() {
        return shopZipCode;
    }

    public void setShopZipCode(String value) {
        this.shopZipCode = value;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String value) {
        this.shopName = value;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String value) {
        this.retailerName = value;
    }

    public ReceiptTenders getReceiptTenders() {
        return this.receiptTenders;
    }

    public void setReceiptTenders(ReceiptTenders value) {
        this.receiptTenders = value;
    }

    public CustomFields getCustomFields() {
        return this.customFields;
    }

    public void setCustomFields(CustomFields value) {
        this.customFields = value;
    }

    public boolean isPdfAvailable() {
        return isPdfAvailable != null && isPdfAvailable;
    }

    public void setPdfAvailable(boolean pdfAvailable) {
        isPdfAvailable = pdfAvailable;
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

    public FormattedReceipt() {
    }

    /**
     * Reads only properties present in root and leaves the rest null; a null root yields an empty
     * receipt. Every lookup is by name, so element order in the message does not matter. Malformed
     * numeric text throws NumberFormatException from Integer.parseInt or the BigDecimal
     * constructor, which aborts the whole construction.
     */
    FormattedReceipt(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        SoapObject soapObject = (SoapObject) root;
        Object instance;

        // Each scalar follows the same pattern: a SoapPrimitive is parsed from its text, a value
        // the envelope already converted to the target type is cast directly, and any other type
        // leaves the field null. The check is on the exact class, so a SoapPrimitive subclass
        // takes the second branch and, not being an Integer, is ignored.
        if (soapObject.hasProperty("id")) {
            instance = soapObject.getProperty("id");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                // A primitive whose text is null leaves the field untouched.
                if (((SoapPrimitive) instance).toString() != null)
                    this.id = Integer.parseInt(((SoapPrimitive) instance).toString());
            } else if ( instance != null  &&  instance instanceof Integer)
                this.id = (Integer)instance;
        }

        // BigDecimal keeps the scale of the text, so a sum of 12.30 is stored with scale 2 and
        // getProperty sends back exactly 12.30 rather than 12.3.
        if (soapObject.hasProperty("sum")) {
            instance = soapObject.getProperty("sum");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.sum = new BigDecimal(((SoapPrimitive) instance).toString());
            } else if (instance != null  &&  instance instanceof BigDecimal)
                this.sum =  (BigDecimal) instance;
        }

        if (soapObject.hasProperty("savedAmount")) {
            instance = soapObject.getProperty("savedAmount");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.savedAmount = new BigDecimal(((SoapPrimitive) instance).toString());
            } else if ( instance != null  &&  instance instanceof BigDecimal)
                this.savedAmount =  (BigDecimal) instance;
        }

        // paidAmount is the only amount that getProperty treats as optional on write; see index 3
        // there.
        if (soapObject.hasProperty("paidAmount")) {
            instance = soapObject.getProperty("paidAmount");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.paidAmount = new BigDecimal(((SoapPrimitive) instance).toString());
            } else if ( instance != null  &&  instance instanceof BigDecimal)
                this.paidAmount =  (BigDecimal) instance;
        }

        // Nested types are resolved by envelope.get with the target class and cast without a type
        // check here, so the result depends on what the envelope returns for that class.
        if (soapObject.hasProperty("currency"))
            this.currency = (ReceiptCurrency) envelope.get(soapObject.getProperty("currency"), ReceiptCurrency.class);

        if (soapObject.hasProperty("receiptCancelTransactionId")) {
            instance = soapObject.getProperty("receiptCancelTransactionId");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.receiptCancelTransactionId = Integer.parseInt(((SoapPrimitive) instance).toString());
            } else if (instance != null  &&  instance instanceof Integer)
                this.receiptCancelTransactionId = (Integer) instance;
        }

        // Boolean.valueOf gives true only for the text true in any letter case; 1, yes or empty
        // text all give false rather than an error.
        if (soapObject.hasProperty("canceled")) {
            instance = soapObject.getProperty("canceled");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.canceled = Boolean.valueOf(((SoapPrimitive) instance).toString());
            } else if (instance != null  &&  instance instanceof Boolean)
                this.canceled = (Boolean) instance;
        }

        // String properties take the primitive's text verbatim, without trimming or conversion.
        if (soapObject.hasProperty("header")) {
            instance = soapObject.getProperty("header");
            if (instance != null  && instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.header = ((SoapPrimitive) instance).toString();
            } else if (instance != null  &&  instance instanceof String)
                this.header = (String) instance;
        }
        if (soapObject.hasProperty("footer")) {
            instance = soapObject.getProperty("footer");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.footer = ((SoapPrimitive) instance).toString();
            } else if ( instance != null  &&  instance instanceof String)
                this.footer = (String) instance;
        }

        if (soapObject.hasProperty("sessionId")) {
            instance = soapObject.getProperty("sessionId");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.sessionId = ((SoapPrimitive) instance).toString();
            } else if ( instance != null  &&  instance instanceof String)
                this.sessionId = (String) instance;
        }

        if (soapObject.hasProperty("lineItems"))
            this.lineItems = (FormattedReceiptItems) envelope.get(soapObject.getProperty("lineItems"), FormattedReceiptItems.class);

        if (soapObject.hasProperty("shopStreet")) {
            instance = soapObject.getProperty("shopStreet");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.shopStreet = ((SoapPrimitive) instance).toString();
            } else if (instance != null  &&  instance instanceof String)
                this.shopStreet =  (String) instance;
        }

        if (soapObject.hasProperty("shopCity")) {
            instance = soapObject.getProperty("shopCity");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.shopCity = ((SoapPrimitive) instance).toString();
            } else if ( instance != null  &&  instance instanceof String)
                this.shopCity =  (String) instance;
        }

        if (soapObject.hasProperty("shopZipCode")) {
            instance = soapObject.getProperty("shopZipCode");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.shopZipCode = ((SoapPrimitive) instance).toString();
            } else if (instance != null  &&  instance instanceof String)
                this.shopZipCode = (String) instance;
        }

        if (soapObject.hasProperty("shopName")) {
            instance = soapObject.getProperty("shopName");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.shopName = ((SoapPrimitive) instance).toString();
            } else if ( instance != null  &&  instance instanceof String)
                this.shopName = (String) instance;
        }

        if (soapObject.hasProperty("retailerName")) {
            instance = soapObject.getProperty("retailerName");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.retailerName = ((SoapPrimitive) instance).toString();
            } else if (instance != null  && instance instanceof String)
                this.retailerName = (String) instance;
        }

        if (soapObject.hasProperty("isPdfAvailable")) {
            instance = soapObject.getProperty("isPdfAvailable");
            if (instance != null  &&  instance.getClass().equals(SoapPrimitive.class)) {
                if (((SoapPrimitive) instance).toString() != null)
                    this.isPdfAvailable = Boolean.valueOf(((SoapPrimitive) instance).toString());
            } else if (instance != null  &&  instance instanceof Boolean)
                this.isPdfAvailable = (Boolean) instance;
        }

        if (soapObject.hasProperty("receiptTenders"))
            this.receiptTenders = (ReceiptTenders) envelope.get(soapObject.getProperty("receiptTenders"), ReceiptTenders.class);

        if (soapObject.hasProperty("customFields"))
            this.customFields = (CustomFields) envelope.get(soapObject.getProperty("customFields"), CustomFields.class);

        // Points sit one level deeper: the loyaltyPoints value is cast straight to SoapObject and
        // its two children are read by name, so either list stays null when its child is absent.
        if (soapObject.hasProperty("loyaltyPoints")) {
            SoapObject customSoap = (SoapObject) soapObject.getProperty("loyaltyPoints");
            if (customSoap.hasProperty("basePoints"))
                this.basePoints = (CardPointsObject) envelope.get(customSoap.getProperty("basePoints"), CardPointsObject.class);

            if (customSoap.hasProperty("additionalPoints"))
                this.additionalPoints = (CardPointsObject) envelope.get(customSoap.getProperty("additionalPoints"), CardPointsObject.class);
        }
    }

    /**
     * Index order here sets the element order of the outgoing message and must match
     * getPropertyInfo case by case.
     */
    @Override
    public Object getProperty(int i) {
        switch(i) {
            case 0 : return this.id;
            // sum and savedAmount are converted with no null check, so both must be set before the
            // receipt is serialized; amounts go out as their BigDecimal text, matching the
            // STRING_CLASS type declared for them.
            case 1 : return this.sum.toString();
            case 2 : return this.savedAmount.toString();
            // NullSkip marks an optional property that the ksoap2 serializer leaves out entirely;
            // fields returned as plain null here, such as id, currency or header, are passed on as
            // null instead of being skipped.
            case 3 : return this.paidAmount != null ? this.paidAmount.toString() : SoapPrimitive.NullSkip;
            case 4 : return this.currency;
            case 5 : return this.receiptCancelTransactionId == null ? SoapPrimitive.NullSkip : this.receiptCancelTransactionId;
            // The raw nullable field is sent, not isCanceled, so an unset flag goes out as null
            // rather than false.
            case 6 : return this.canceled;
            case 7 : return this.header;
            case 8 : return this.footer;
            case 9 : return this.sessionId == null ? SoapPrimitive.NullSkip : this.sessionId;
            case 10: return this.lineItems;
            case 11: return this.shopStreet == null ? SoapPrimitive.NullSkip : this.shopStreet;
            case 12: return this.shopCity == null ? SoapPrimitive.NullSkip : this.shopCity;
            case 13: return this.shopZipCode == null ? SoapPrimitive.NullSkip : this.shopZipCode;
            case 14: return this.shopName == null ? SoapPrimitive.NullSkip : this.shopName;
            case 15: return this.retailerName == null ? SoapPrimitive.NullSkip : this.retailerName;
            case 16: return this.isPdfAvailable;
            case 17: return this.receiptTenders == null ? SoapPrimitive.NullSkip : this.receiptTenders;
            case 18: return this.customFields == null ? SoapPrimitive.NullSkip : this.customFields;
            // A new LoyaltyPoints wrapper is built on every call, holding the same two list
            // references; it is sent when at least one list is set, with the other left null
            // inside it, and skipped when both are null.
            case 19:
                if(basePoints != null || additionalPoints != null){
                    LoyaltyPoints loyaltyPoints = new LoyaltyPoints();
                    loyaltyPoints.setBasePoints(this.basePoints);
                    loyaltyPoints.setAdditionalPoints(this.additionalPoints);
                    return loyaltyPoints;
                } return SoapPrimitive.NullSkip;
        } return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Only name, type and namespace are filled, every namespace is the empty string, and the
        // Hashtable argument is not read.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                info.namespace = "";
                break;
            case 1:
                // Declared as a string because getProperty hands the amount over as text, not as a
                // BigDecimal; the same holds for savedAmount and paidAmount.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "sum";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "savedAmount";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paidAmount";
                info.namespace = "";
                break;
            case 4:
                info.type = ReceiptCurrency.class;
                info.name = "currency";
                info.namespace = "";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "receiptCancelTransactionId";
                info.namespace = "";
                break;
            case 6:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "canceled";
                info.namespace = "";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "header";
                info.namespace = "";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "footer";
                info.namespace = "";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "sessionId";
                info.namespace = "";
                break;
            case 10:
                info.type = FormattedReceiptItems.class;
                info.name = "lineItems";
                info.namespace = "";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopStreet";
                info.namespace = "";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopCity";
                info.namespace = "";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopZipCode";
                info.namespace = "";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "shopName";
                info.namespace = "";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "retailerName";
                info.namespace = "";
                break;
            case 16:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "isPdfAvailable";
                info.namespace = "";
                break;
            case 17:
                info.type = ReceiptTenders.class;
                info.name = "receiptTenders";
                info.namespace = "";
                break;
            case 18:
                info.type = CustomFields.class;
                info.name = "customFields";
                info.namespace = "";
                break;
            case 19:
                info.type = LoyaltyPoints.class;
                info.name = "loyaltyPoints";
                info.namespace = "";
                break;
            // Out-of-range indexes leave info unchanged.
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Twenty matches indexes 0 to 19 above; adding a field means extending this count,
        // getProperty and getPropertyInfo together, or the new property is never serialized.
        return 20;
    }
}
