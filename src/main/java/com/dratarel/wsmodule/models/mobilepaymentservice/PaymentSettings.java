/*
 * Holds a user's payment settings for exchange over SOAP with ksoap2: a payment status, a count of
 * failed payment authentications, and whether a payment PIN is set. The package-private
 * constructor reads each value from a SOAP element, accepting either text or an already typed
 * object. The three serialization methods expose the same three values under fixed indexes 0 to 2.
 * Every value is a nullable wrapper, so a missing element stays null rather than taking a default.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Defines the payment settings of a user. Contains the payment status, the number of failed payment authentications
 * and if the payment PIN is set.
 */
public class PaymentSettings extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * All three stay null while unset or when their element is absent.
     */
    private UserPaymentStatus paymentStatus;
    private Integer paymentAuthenticationFailuresCount;
    private Boolean paymentPinSet;

    public UserPaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(UserPaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getPaymentAuthenticationFailuresCount() {
        return paymentAuthenticationFailuresCount;
    }

    public void setPaymentAuthenticationFailuresCount(Integer paymentAuthenticationFailuresCount) {
        this.paymentAuthenticationFailuresCount = paymentAuthenticationFailuresCount;
    }

    /**
     * Returns a Boolean, so callers must handle null before unboxing.
     */
    public Boolean isPaymentPinSet() {
        return paymentPinSet;
    }

    /**
     * The setter is spelled with PIN, matching the element name paymentPINSet used when reading
     * and describing the property.
     */
    public void setPaymentPINSet(Boolean paymentPinSet) {
        this.paymentPinSet = paymentPinSet;
    }

    public PaymentSettings() {
    }

    /**
     * Each element is taken either from a SoapPrimitive's text or, if the element already holds a
     * typed object, from that object; any other value leaves the field null.
     */
    PaymentSettings(Object source,
                    ExtendedSoapSerializationEnvelope env) {
        // A null source leaves every field null.
        if (source == null)
            return;
        // Throws ClassCastException when the source is not a SoapObject.
        SoapObject inObj = (SoapObject) (AttributeContainer) source;

        if (inObj.hasProperty("paymentStatus")) {
            Object obj = inObj.getProperty("paymentStatus");
            // Compares the exact class, not instanceof, so only a plain SoapPrimitive takes the
            // text path.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // The text is turned into a status by UserPaymentStatus.fromString.
                if (primitive.toString() != null)
                    paymentStatus = UserPaymentStatus.fromString(primitive.toString());
            } else if (obj != null
                    && obj instanceof UserPaymentStatus) {
                paymentStatus = (UserPaymentStatus) obj;
            }
        }

        if (inObj.hasProperty("paymentAuthenticationFailuresCount")) {
            Object obj = inObj
                    .getProperty("paymentAuthenticationFailuresCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Integer.parseInt throws NumberFormatException on text that is not a decimal
                // integer: "3" gives 3, while "three" throws.
                if (primitive.toString() != null)
                    paymentAuthenticationFailuresCount = Integer.parseInt(primitive.toString());
            } else if (obj != null && obj instanceof Integer) {
                paymentAuthenticationFailuresCount = (Integer) obj;
            }
        }

        if (inObj.hasProperty("paymentPINSet")) {
            Object obj = inObj
                    .getProperty("paymentPINSet");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                // Boolean.valueOf yields true only for "true" in any letter case; "1" or "yes"
                // give false.
                if (primitive.toString() != null)
                    paymentPinSet = Boolean.valueOf(primitive.toString());
            } else if (obj != null && obj instanceof Boolean) {
                paymentPinSet = (Boolean) obj;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Indexes must follow the order in getPropertyInfo: 0 is the status, 1 the failure count
        // and 2 the PIN flag, and any other index returns null. Unset fields are returned as plain
        // null, not as a skip marker.
        switch (propertyIndex) {
            case 0:
                return paymentStatus;
            case 1:
                return paymentAuthenticationFailuresCount;
            case 2:
                return paymentPinSet;
            default:
                return null;
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties,
                                PropertyInfo info) {
        // Any other index leaves info unchanged.
        switch (propertyIndex) {
            case 0:
                info.type = UserPaymentStatus.class;
                info.name = "paymentStatus";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "paymentAuthenticationFailuresCount";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "paymentPINSet";
                info.namespace = "";
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at 3, matching the cases in getProperty and getPropertyInfo.
        return 3;
    }

    /**
     * Values come in through the constructor, so setting by index has no effect.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
