package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.userservice.TimePeriod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP model read and written by ksoap2 through indexes 0 to 11. getProperty, getPropertyInfo and
 * getPropertyCount must agree on order and count. setProperty ignores its value, so incoming data
 * reaches the fields only through the package-private constructor.
 */
public class UserPayment extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * 1500.0 is exact as a double, so both limits start at 1500 with scale 0. These defaults stay
     * when the source lacks the property.
     */
    private BigDecimal transactionLimit = new BigDecimal(1500.0);
    private BigDecimal timeLimitValue = new BigDecimal(1500.0);
    private TimePeriod timeLimitPeriod = TimePeriod.MONTH;
    /**
     * These fields stay null until set or read from the response.
     */
    private String bankInstitute;
    private String accountNumber;
    private String bankNumber;
    private String userPin;
    private Boolean policyAccepted;
    private String phoneNumber;
    private String personalId;
    private Integer nationalityId;
    private String iban;

    public UserPayment() {}

    /**
     * A null wsObject leaves every field at its default. Anything that is not a SoapObject fails
     * the cast with ClassCastException. For each property, a missing or null value keeps the
     * current field. SoapPrimitive text is parsed, a value already of the field's type is assigned
     * directly, and any other type is ignored.
     */
    UserPayment(Object wsObject, ExtendedSoapSerializationEnvelope envelope) {
        if (wsObject == null)
            return;
        AttributeContainer inner = (AttributeContainer) wsObject;
        SoapObject soapObject = (SoapObject)inner;
        if (soapObject.hasProperty("transactionLimit")) {
            Object obj = soapObject.getProperty("transactionLimit");
            // getClass().equals matches SoapPrimitive exactly, so a subclass skips the parse
            // branch and, not being a BigDecimal, is ignored.
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Non-numeric text throws NumberFormatException and aborts the whole
                    // constructor.
                    transactionLimit = new BigDecimal(primitive.toString());
                }//end if Null check
            }else if (obj!= null && obj instanceof BigDecimal){
                transactionLimit = (BigDecimal)obj;
            }
        }
        if (soapObject.hasProperty("timeLimitValue")) {
            Object obj = soapObject.getProperty("timeLimitValue");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    timeLimitValue = new BigDecimal(primitive.toString());
                }//end if Null check
            }else if (obj!= null && obj instanceof BigDecimal){
                timeLimitValue = (BigDecimal)obj;
            }
        }
        if (soapObject.hasProperty("timeLimitPeriod")) {
            Object obj = soapObject.getProperty("timeLimitPeriod");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // A present value replaces the MONTH default with whatever fromString returns
                    // for the text.
                    timeLimitPeriod = TimePeriod.fromString(primitive.toString());
                }//end if Null check
            }else if (obj!= null && obj instanceof TimePeriod){
                timeLimitPeriod = (TimePeriod)obj;
            }
        }
        if (soapObject.hasProperty("bankInstitute")) {
            Object obj = soapObject.getProperty("bankInstitute");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    bankInstitute = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                bankInstitute = (String)obj;
            }
        }
        if (soapObject.hasProperty("accountNumber")) {
            Object obj = soapObject.getProperty("accountNumber");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    accountNumber = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                accountNumber = (String)obj;
            }
        }
        if (soapObject.hasProperty("bankNumber")) {
            Object obj = soapObject.getProperty("bankNumber");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    bankNumber = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                bankNumber = (String)obj;
            }
        }
        if (soapObject.hasProperty("userPin")) {
            Object obj = soapObject.getProperty("userPin");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    userPin = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                userPin = (String)obj;
            }
        }
        if (soapObject.hasProperty("policyAccepted")) {
            Object obj = soapObject.getProperty("policyAccepted");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case. Any other
                    // text, such as "1", becomes false rather than failing.
                    policyAccepted = Boolean.valueOf(primitive.toString());
                }//end if Null check
            }else if (obj!= null && obj instanceof Boolean){
                policyAccepted = (Boolean)obj;
            }
        }
        if (soapObject.hasProperty("phoneNumber")) {
            Object obj = soapObject.getProperty("phoneNumber");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    phoneNumber = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                phoneNumber = (String)obj;
            }
        }
        if (soapObject.hasProperty("personalId")) {
            Object obj = soapObject.getProperty("personalId");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    personalId = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                personalId = (String)obj;
            }
        }
        if (soapObject.hasProperty("nationalityId")) {
            Object obj = soapObject.getProperty("nationalityId");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Non-integer text throws NumberFormatException and aborts the whole
                    // constructor.
                    nationalityId = Integer.parseInt(primitive.toString());
                }//end if Null check
            }else if (obj!= null && obj instanceof Integer){
                nationalityId = (Integer)obj;
            }
        }
        if (soapObject.hasProperty("iban")) {
            Object obj = soapObject.getProperty("iban");
            if (null != obj && obj.getClass().equals(SoapPrimitive.class) ){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    iban = primitive.toString();
                }//end if Null check
            }else if (obj!= null && obj instanceof String){
                iban = (String)obj;
            }
        }
    }//end Constructor

    public BigDecimal getTransactionLimit() {
        return this.transactionLimit;
    } //end getTransactionLimit

    public BigDecimal getTimeLimitValue() {
        return this.timeLimitValue;
    } //end getTimeLimitValue

    public TimePeriod getTimeLimitPeriod() {
        return this.timeLimitPeriod;
    } //end getTimeLimitPeriod

    public String getBankInstitute() {
        return this.bankInstitute;
    } //end getBankInstitute

    public String getAccountNumber() {
        return this.accountNumber;
    } //end getAccountNumber

    public String getBankNumber() {
        return this.bankNumber;
    } //end getBankNumber

    public String getIban() {
        return this.iban;
    } //end getIban

    public void setIban(String iban) {
        this.iban = iban;
    } //end setIban

    public String getUserPin() {
        return this.userPin;
    } //end getUserPin

    /**
     * Returns the Boolean wrapper, so callers can get null when the value was never set.
     */
    public Boolean isPolicyAccepted() {
        return this.policyAccepted;
    } //end isPolicyAccepted

    public String getPhoneNumber() {
        return this.phoneNumber;
    } //end getPhoneNumber

    public String getPersonalId() {
        return this.personalId;
    } //end getPersonalId

    public Integer getNationalityId() {
        return this.nationalityId;
    } //end getNationalityId

    public void setBankInstitute(String bankInstitute) {
        this.bankInstitute = bankInstitute;
    } //end setBankInstitute

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    } //end setAccountNumber

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    } //end setBankNumber

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    } //end setUserPin

    public void setPolicyAccepted(Boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    } //end setPolicyAccepted

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    } //end setPhoneNumber

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    } //end setPersonalId

    public void setNationalityId(Integer nationalityId) {
        this.nationalityId = nationalityId;
    } //end setNationalityId

    /**
     * The limit setters are package-private, so outside the package the limits change only by
     * constructing from a response.
     */
    void setTransactionLimit(BigDecimal transactionLimit) {
        this.transactionLimit = transactionLimit;
    } //end setTransactionLimit

    void setTimeLimitValue(BigDecimal timeLimitValue) {
        this.timeLimitValue = timeLimitValue;
    } //end setTimeLimitValue

    void setTimeLimitPeriod(TimePeriod timeLimitPeriod) {
        this.timeLimitPeriod = timeLimitPeriod;
    } //end setTimeLimitPeriod

    /**
     * A null field comes back as the NullSkip marker instead of null, except where noted below.
     */
    @Override
    public Object getProperty(int index) {
        if(index == 0)    // if index is equal to 0 int
            return transactionLimit != null ? transactionLimit.toString() : SoapPrimitive.NullSkip;
        if(index == 1)    // if index is equal to 1 int
            return timeLimitValue != null ? timeLimitValue.toString() : SoapPrimitive.NullSkip;    //return the object
        if(index == 2)    // if index is equal to 2 int
            return timeLimitPeriod != null ? timeLimitPeriod.toString() : SoapPrimitive.NullSkip;    //return the object
        if(index == 3)    // if index is equal to 3 int
            return bankInstitute != null ? bankInstitute : SoapPrimitive.NullSkip;    //return the object
        if(index == 4)    // if index is equal to 4 int
            return null != iban ? "" : accountNumber; // empty when an IBAN is set
        if(index == 5)    // if index is equal to 5 int
            return null != iban ? "" : bankNumber; // empty when an IBAN is set
        if(index == 6)    // if index is equal to 6 int
            return iban != null ? iban : SoapPrimitive.NullSkip;
        // userPin, policyAccepted and phoneNumber are returned as they are, null included.
        if(index == 7)
            return userPin;
        if(index == 8)
            return policyAccepted;
        if(index == 9)
            return phoneNumber;
        // An empty personalId is not replaced and is sent empty.
        if(index == 10)
            return personalId != null ? personalId : "0"; // "0" is sent when no personal id is set
        if(index == 11)
            return nationalityId != null ? nationalityId : SoapPrimitive.NullSkip;
        // Indexes outside 0 to 11 yield null.
        return null;
    } //end getProperty

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        if(index == 0) {    // if index is equal to 0 int

            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "transactionLimit";                // set the PropertyInfo name to "transactionLimit"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 1) {    // if index is equal to 1 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "timeLimitValue";                // set the PropertyInfo name to "timeLimitValue"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 2) {    // if index is equal to 2 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "timeLimitPeriod";                // set the PropertyInfo name to "timeLimitPeriod"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 3) {    // if index is equal to 3 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "bankInstitute";                // set the PropertyInfo name to "bankInstitute"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 4) {    // if index is equal to 4 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "accountNumber";                // set the PropertyInfo name to "accountNumber"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 5) {    // if index is equal to 5 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "bankNumber";                // set the PropertyInfo name to "bankNumber"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 6) {    // if index is equal to 6 int
            info.type = PropertyInfo.STRING_CLASS;    //set the PropertyInfo type to String Class
            info.name = "iban";                // set the PropertyInfo name to "iban"
            info.namespace = "";        //set the PropertyInfo namespace to ""
        }
        if(index == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "userPin";
            info.namespace = "";
        }
        if(index == 8) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "policyAccepted";
            info.namespace = "";
        }
        if(index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "phoneNumber";
            info.namespace = "";
        }
        if(index == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "personalId";
            info.namespace = "";
        }
        if(index == 11) {
            // Matches the Integer that getProperty returns for index 11.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "nationalityId";
            info.namespace = "";
        }
    } //end getPropertyInfo


    /* (non-Javadoc)
     * @see valuephone.ksoap2.serialization.KvmSerializable#getPropertyCount()
     */
    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled in getProperty and getPropertyInfo. Adding a
        // property means updating all three.
        return 12;
    } //end getPropertyCount

    /* (non-Javadoc)
     * @see valuephone.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    @Override
    public void setProperty(int index, Object value) {
        // intentionally empty
    } //end setProperty



}//end  UserPayment extends AttributeContainer implements KvmSerializable, Serializable
