/*
 * Holds one payment registration record exchanged with a SOAP service through the ksoap2
 * serialization classes it imports: a payment provider and tender, a user identifier, a retailer
 * country id, created and modified timestamps, a status, and twenty provider-specific payload
 * objects in four groups of five (registration data, confirmation data, registration state,
 * additional data). Incoming responses are decoded once, in the package-private constructor, which
 * reads each named property from a SoapObject and passes nested payloads to the envelope. Outgoing
 * serialization runs through three index-based methods: getPropertyCount fixes the range 0 to 26,
 * getPropertyInfo names and types each index, and getProperty returns the value for it, so all
 * three must keep the same order.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are plain mutable references with no synchronization. The serializer asks
 * getPropertyCount first, then calls getPropertyInfo and getProperty for each index from 0 up to
 * the count, so an instance must not be changed by another thread while it is being written.
 */
public class PaymentProviderTenderRegistration extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Read from the property "paymentProvider" but written under the name "paymentProviderType" as
     * the text of name(), so it must be non-null whenever the object is serialized.
     */
    private PaymentProvider paymentProvider;
    /**
     * Read from "paymentTender" through PaymentTender.fromString and written as
     * "paymentTenderType" using name(). Like the provider, it must be set before serialization.
     */
    private PaymentTender paymentTender;

    private String userIdentifier;
    /**
     * Boxed so that an absent property can stay null. The constructor fills it with
     * Integer.parseInt, so text that is not a whole number aborts construction with a
     * NumberFormatException.
     */
    private Integer retailerCountryId;
    /**
     * Both timestamps are decoded from text by Helper.ConvertFromWebService when they arrive as
     * primitives, or taken as is when the property already holds a Date.
     */
    private Date created;
    private Date modified;

    /**
     * Decoded through PaymentProviderTenderRegistrationStatus.fromString when sent as text. It is
     * written as the object itself at index 6, not turned into a name the way the provider and
     * tender are.
     */
    private PaymentProviderTenderRegistrationStatus status;

    /**
     * Registration data group, one slot per provider variant, serialized at indices 7 to 11 in the
     * order declared here. Each slot stays null unless the response carries a property of the same
     * name.
     */
    private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
    private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
    private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
    private TorroroBankAccountRegistrationData torroroBankAccountRegistrationData;
    private PaypalRegistrationData paypalRegistrationData;

    /**
     * Confirmation data group, serialized at indices 12 to 16 in declaration order.
     */
    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
    private TorroroBankAccountConfirmationData torroroBankAccountConfirmationData;
    private PaypalConfirmationData paypalConfirmationData;

    /**
     * Registration state group, serialized at indices 17 to 21. The Torroro slot is read and
     * written under "TorroroRegistrationState", without the BankAccount part the other Torroro
     * names carry.
     */
    private DummyBankAccountRegistrationState dummyBankAccountRegistrationState;
    private DPZBankAccountRegistrationState dpzBankAccountRegistrationState;
    private ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState;
    private TorroroRegistrationState torroroRegistrationState;
    private PaypalRegistrationState paypalRegistrationState;

    /**
     * Additional data group, serialized at indices 22 to 26. The Paypal entry uses the spelling
     * "PaypalAddtionalData" both as its field and as its wire name, so the string in the
     * constructor and in getPropertyInfo must be kept exactly as it is.
     */
    private DummyBankAccountAdditionalData dummyBankAccountAdditionalData;
    private DPZBankAccountAdditionalData dpzBankAccountAdditionalData;
    private ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData;
    private TorroroBankAccountAdditionalData torroroBankAccountAdditionalData;
    private PaypalAddtionalData paypalAddtionalData;

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    /**
     * Stores the reference as given, with no check. Passing null is accepted here but makes
     * getProperty(0) throw a NullPointerException during serialization.
     */
    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    /**
     * Same rule as the provider setter: a null tender is stored, and later fails at
     * getProperty(1).
     */
    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    /**
     * A null value is kept and handed to the serializer as null at index 3.
     */
    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }


    public PaymentProviderTenderRegistrationStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentProviderTenderRegistrationStatus status) {
        this.status = status;
    }

    // DummyBankAccount
    public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
        return dummyBankAccountRegistrationData;
    }

    public void setDummyBankAccountRegistrationData(DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
        this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
    }

    // ConcardisCreditCard
    public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
        return concardisCreditCardRegistrationData;
    }

    public void setConcardisCreditCardRegistrationData(ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
        this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
    }

    // TorroroBankAccount
    public TorroroBankAccountRegistrationData getTorroroBankAccountRegistrationData() {
        return torroroBankAccountRegistrationData;
    }

    public void setTorroroBankAccountRegistrationData(TorroroBankAccountRegistrationData torroroBankAccountRegistrationData) {
        this.torroroBankAccountRegistrationData = torroroBankAccountRegistrationData;
    }

    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
        return dummyBankAccountConfirmationData;
    }

    public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
        this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
    }

    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
        return dpzBankAccountConfirmationData;
    }

    public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
        this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
    }

    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
        return concardisCreditCardConfirmationData;
    }

    public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
        this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
    }

    public TorroroBankAccountConfirmationData getTorroroBankAccountConfirmationData() {
        return torroroBankAccountConfirmationData;
    }

    public void setTorroroBankAccountConfirmationData(TorroroBankAccountConfirmationData torroroBankAccountConfirmationData) {
        this.torroroBankAccountConfirmationData = torroroBankAccountConfirmationData;
    }

    public void setPaypalRegistrationData(PaypalRegistrationData paypalRegistrationData) {
        this.paypalRegistrationData = paypalRegistrationData;
    }

    public PaypalRegistrationData getPaypalRegistrationData() {
        return paypalRegistrationData;
    }

    public PaypalConfirmationData getPaypalConfirmationData() {
        return paypalConfirmationData;
    }

    public void setPaypalConfirmationData(PaypalConfirmationData paypalConfirmationData) {
        this.paypalConfirmationData = paypalConfirmationData;
    }

    public DummyBankAccountRegistrationState getDummyBankAccountRegistrationState() {
        return dummyBankAccountRegistrationState;
    }

    public void setDummyBankAccountRegistrationState(DummyBankAccountRegistrationState dummyBankAccountRegistrationState) {
        this.dummyBankAccountRegistrationState = dummyBankAccountRegistrationState;
    }

    public DPZBankAccountRegistrationState getDpzBankAccountRegistrationState() {
        return dpzBankAccountRegistrationState;
    }

    public void setDpzBankAccountRegistrationState(DPZBankAccountRegistrationState dpzBankAccountRegistrationState) {
        this.dpzBankAccountRegistrationState = dpzBankAccountRegistrationState;
    }

    public ConcardisCreditCardRegistrationState getConcardisCreditCardRegistrationState() {
        return concardisCreditCardRegistrationState;
    }

    public void setConcardisCreditCardRegistrationState(ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState) {
        this.concardisCreditCardRegistrationState = concardisCreditCardRegistrationState;
    }

    public TorroroRegistrationState getTorroroRegistrationState() {
        return torroroRegistrationState;
    }

    public PaypalRegistrationState getPaypalRegistrationState() {
        return paypalRegistrationState;
    }

    public void setPaypalRegistrationState(PaypalRegistrationState paypalRegistrationState) {
        this.paypalRegistrationState = paypalRegistrationState;
    }

    public void setTorroroRegistrationState(TorroroRegistrationState torroroRegistrationState) {
        this.torroroRegistrationState = torroroRegistrationState;
    }

    public DummyBankAccountAdditionalData getDummyBankAccountAdditionalData() {
        return dummyBankAccountAdditionalData;
    }

    public void setDummyBankAccountAdditionalData(DummyBankAccountAdditionalData dummyBankAccountAdditionalData) {
        this.dummyBankAccountAdditionalData = dummyBankAccountAdditionalData;
    }

    public DPZBankAccountAdditionalData getDpzBankAccountAdditionalData() {
        return dpzBankAccountAdditionalData;
    }

    public void setDpzBankAccountAdditionalData(DPZBankAccountAdditionalData dpzBankAccountAdditionalData) {
        this.dpzBankAccountAdditionalData = dpzBankAccountAdditionalData;
    }

    public ConcardisCreditCardAdditionalData getConcardisCreditCardAdditionalData() {
        return concardisCreditCardAdditionalData;
    }

    public void setConcardisCreditCardAdditionalData(ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData) {
        this.concardisCreditCardAdditionalData = concardisCreditCardAdditionalData;
    }

    public TorroroBankAccountAdditionalData getTorroroBankAccountAdditionalData() {
        return torroroBankAccountAdditionalData;
    }

    public void setTorroroBankAccountAdditionalData(TorroroBankAccountAdditionalData torroroBankAccountAdditionalData) {
        this.torroroBankAccountAdditionalData = torroroBankAccountAdditionalData;
    }

    public PaypalAddtionalData getPaypalAddtionalData() {
        return paypalAddtionalData;
    }

    public void setPaypalAddtionalData(PaypalAddtionalData paypalAddtionalData) {
        this.paypalAddtionalData = paypalAddtionalData;
    }

    /**
     * Leaves every field null. Callers building a request this way must set at least the provider
     * and tender before serialization, because getProperty dereferences both.
     */
    public PaymentProviderTenderRegistration() {
    }

    /**
     * Decodes a service response. Each property is optional: when a name is missing the matching
     * field keeps its default null, so a response with only "userIdentifier" yields an object with
     * just that field set.
     */
    PaymentProviderTenderRegistration(Object wsObject, ExtendedSoapSerializationEnvelope envelope) {
        // A null response yields an empty instance with every field null, the same as the public
        // constructor.
        if (wsObject == null) {
            return;
        }
        // Any non-null argument that is not a SoapObject fails here with a ClassCastException
        // before any field is set.
        SoapObject soap = (SoapObject)wsObject;

        // Scalar properties follow one pattern: an exact SoapPrimitive is converted from its text;
        // a value already of the target type is taken as is; any other type, including null, is
        // ignored and leaves the field null.
        if (soap.hasProperty("paymentProvider")) {
            Object obj = soap.getProperty("paymentProvider");
            // getClass().equals matches SoapPrimitive exactly, so a subclass instance skips this
            // branch and then fails the instanceof test below, leaving the field unset.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The text is mapped by PaymentProvider.fromName, and whatever that returns is
                    // stored.
                    paymentProvider = PaymentProvider.fromName(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof PaymentProvider) {
                paymentProvider = ((PaymentProvider) obj);
            }
        }

        if (soap.hasProperty("paymentTender")) {
            Object obj = soap.getProperty("paymentTender");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    paymentTender = PaymentTender.fromString(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof PaymentTender) {
                paymentTender = ((PaymentTender) obj);
            }
        }

        if (soap.hasProperty("userIdentifier")) {
            Object obj = soap.getProperty("userIdentifier");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The primitive's text is stored unchanged, with no trimming.
                    userIdentifier = primitive.toString();
                }
            }
            else if (obj != null && obj instanceof String) {
                userIdentifier = (String) obj;
            }
        }

        if (soap.hasProperty("retailerCountryId")) {
            Object obj = soap.getProperty("retailerCountryId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // For example the text "49" becomes 49, while text such as "4x" throws
                    // NumberFormatException out of the constructor and the object is never
                    // returned.
                    retailerCountryId = Integer.parseInt(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof Integer) {
                retailerCountryId = (Integer) obj;
            }
        }

        if (soap.hasProperty("created")) {
            Object obj = soap.getProperty("created");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The text is passed to Helper.ConvertFromWebService and its result becomes
                    // the creation time; modified below uses the same conversion.
                    created = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof Date) {
                created = (Date) obj;
            }
        }

        if (soap.hasProperty("modified")) {
            Object obj = soap.getProperty("modified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    modified = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof Date) {
                modified = (Date) obj;
            }
        }

        if (soap.hasProperty("status")) {
            Object obj = soap.getProperty("status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The status text is mapped with
                    // PaymentProviderTenderRegistrationStatus.fromString.
                    status = PaymentProviderTenderRegistrationStatus.fromString(primitive.toString());
                }
            }
            else if (obj != null && obj instanceof PaymentProviderTenderRegistrationStatus) {
                status = ((PaymentProviderTenderRegistrationStatus) obj);
            }
        }

        // Nested payloads skip the scalar pattern: the raw property value and the target class go
        // to envelope.get, and its result is cast. If the envelope returns some other type, the
        // cast throws ClassCastException and construction stops.
        if (soap.hasProperty("DummyBankAccountRegistrationData")) {
            dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) envelope.get(soap.getProperty("DummyBankAccountRegistrationData"), DummyBankAccountRegistrationData.class);
        }

        if (soap.hasProperty("DPZBankAccountRegistrationData")) {
            dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) envelope.get(soap.getProperty("DPZBankAccountRegistrationData"), DPZBankAccountRegistrationData.class);
        }

        if (soap.hasProperty("ConcardisCreditCardRegistrationData")) {
            concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) envelope.get(soap.getProperty("ConcardisCreditCardRegistrationData"), ConcardisCreditCardRegistrationData.class);
        }

        if (soap.hasProperty("TorroroBankAccountRegistrationData")) {
            torroroBankAccountRegistrationData = (TorroroBankAccountRegistrationData) envelope.get(soap.getProperty("TorroroBankAccountRegistrationData"), TorroroBankAccountRegistrationData.class);
        }

        // The Paypal registration data is decoded by the same envelope call; only the property
        // name and class differ.
        if (soap.hasProperty("PaypalRegistrationData")) {
            paypalRegistrationData = (PaypalRegistrationData) envelope.get(soap.getProperty("PaypalRegistrationData"), PaypalRegistrationData.class);
        }

        if (soap.hasProperty("DummyBankAccountConfirmationData")) {
            dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData) envelope.get(soap.getProperty("DummyBankAccountConfirmationData"), DummyBankAccountConfirmationData.class);
        }

        if (soap.hasProperty("DPZBankAccountConfirmationData")) {
            dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData) envelope.get(soap.getProperty("DPZBankAccountConfirmationData"), DPZBankAccountConfirmationData.class);
        }

        if (soap.hasProperty("ConcardisCreditCardConfirmationData")) {
            concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData) envelope.get(soap.getProperty("ConcardisCreditCardConfirmationData"), ConcardisCreditCardConfirmationData.class);
        }

        if (soap.hasProperty("TorroroBankAccountConfirmationData")) {
            torroroBankAccountConfirmationData = (TorroroBankAccountConfirmationData) envelope.get(soap.getProperty("TorroroBankAccountConfirmationData"), TorroroBankAccountConfirmationData.class);
        }

        // Confirmation entries use the same property names that getPropertyInfo writes at indices
        // 12 to 16, so they round trip under one name.
        if (soap.hasProperty("PaypalConfirmationData")) {
            paypalConfirmationData = (PaypalConfirmationData) envelope.get(soap.getProperty("PaypalConfirmationData"), PaypalConfirmationData.class);
        }

        if (soap.hasProperty("DummyBankAccountRegistrationState")) {
            dummyBankAccountRegistrationState = (DummyBankAccountRegistrationState) envelope.get(soap.getProperty("DummyBankAccountRegistrationState"), DummyBankAccountRegistrationState.class);
        }

        if (soap.hasProperty("DPZBankAccountRegistrationState")) {
            dpzBankAccountRegistrationState = (DPZBankAccountRegistrationState) envelope.get(soap.getProperty("DPZBankAccountRegistrationState"), DPZBankAccountRegistrationState.class);
        }

        if (soap.hasProperty("ConcardisCreditCardRegistrationState")) {
            concardisCreditCardRegistrationState = (ConcardisCreditCardRegistrationState) envelope.get(soap.getProperty("ConcardisCreditCardRegistrationState"), ConcardisCreditCardRegistrationState.class);
        }

        // The key here must match the "TorroroRegistrationState" name written at index 20.
        if (soap.hasProperty("TorroroRegistrationState")) {
            torroroRegistrationState = (TorroroRegistrationState) envelope.get(soap.getProperty("TorroroRegistrationState"), TorroroRegistrationState.class);
        }

        if (soap.hasProperty("PaypalRegistrationState")) {
            paypalRegistrationState = (PaypalRegistrationState) envelope.get(soap.getProperty("PaypalRegistrationState"), PaypalRegistrationState.class);
        }

        if (soap.hasProperty("DummyBankAccountAdditionalData")) {
            dummyBankAccountAdditionalData = (DummyBankAccountAdditionalData) envelope.get(soap.getProperty("DummyBankAccountAdditionalData"), DummyBankAccountAdditionalData.class);
        }

        if (soap.hasProperty("DPZBankAccountAdditionalData")) {
            dpzBankAccountAdditionalData = (DPZBankAccountAdditionalData) envelope.get(soap.getProperty("DPZBankAccountAdditionalData"), DPZBankAccountAdditionalData.class);
        }

        if (soap.hasProperty("ConcardisCreditCardAdditionalData")) {
            concardisCreditCardAdditionalData = (ConcardisCreditCardAdditionalData) envelope.get(soap.getProperty("ConcardisCreditCardAdditionalData"), ConcardisCreditCardAdditionalData.class);
        }

        if (soap.hasProperty("TorroroBankAccountAdditionalData")) {
            torroroBankAccountAdditionalData = (TorroroBankAccountAdditionalData) envelope.get(soap.getProperty("TorroroBankAccountAdditionalData"), TorroroBankAccountAdditionalData.class);
        }

        // The property key uses the same spelling as index 26 in getPropertyInfo; changing one
        // without the other would stop this payload from round tripping.
        if (soap.hasProperty("PaypalAddtionalData")) {
            paypalAddtionalData = (PaypalAddtionalData) envelope.get(soap.getProperty("PaypalAddtionalData"), PaypalAddtionalData.class);
        }
    }

    /**
     * Returns the value for an index in the order getPropertyInfo describes. For example, i = 3
     * yields retailerCountryId, described as INTEGER_CLASS named "retailerCountryId".
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                // Converted to its name text to match the STRING_CLASS type declared for index 0;
                // a null provider throws NullPointerException here.
                return paymentProvider.name();
            case 1:
                // Same conversion for the tender at index 1, with the same non-null requirement.
                return paymentTender.name();
            case 2:
                return userIdentifier;
            case 3:
                return retailerCountryId;
            case 4:
                return created;
            case 5:
                return modified;
            case 6:
                // Returned as the status object, matching the status class set as its type in
                // getPropertyInfo.
                return status;
            case 7:
                // Indices 7 to 26 return the payload objects as held, null when the response or
                // caller never set them.
                return dummyBankAccountRegistrationData;
            case 8:
                return dpzBankAccountRegistrationData;
            case 9:
                return concardisCreditCardRegistrationData;
            case 10:
                return torroroBankAccountRegistrationData;
            case 11:
                return paypalRegistrationData;
            case 12:
                return dummyBankAccountConfirmationData;
            case 13:
                return dpzBankAccountConfirmationData;
            case 14:
                return concardisCreditCardConfirmationData;
            case 15:
                return torroroBankAccountConfirmationData;
            case 16:
                return paypalConfirmationData;
            case 17:
                return dummyBankAccountRegistrationState;
            case 18:
                return dpzBankAccountRegistrationState;
            case 19:
                return concardisCreditCardRegistrationState;
            case 20:
                return torroroRegistrationState;
            case 21:
                return paypalRegistrationState;
            case 22:
                return dummyBankAccountAdditionalData;
            case 23:
                return dpzBankAccountAdditionalData;
            case 24:
                return concardisCreditCardAdditionalData;
            case 25:
                return torroroBankAccountAdditionalData;
            case 26:
                return paypalAddtionalData;
            // Any index outside 0 to 26 yields null.
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo. Adding a field means
     * adding a case to both switches and raising this count, or the new field is never written.
     */
    @Override
    public int getPropertyCount() {
        return 27;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    /**
     * Fills in type, name and namespace for one index. Every index gets an empty namespace.
     * Indices outside 0 to 26 match no case and leave info as passed in.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        switch (i) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                // The written name differs from the "paymentProvider" key the constructor reads,
                // so a response is decoded into this field only when it uses "paymentProvider".
                info.name = "paymentProviderType";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                // Likewise written as "paymentTenderType" while the constructor reads
                // "paymentTender".
                info.name = "paymentTenderType";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "userIdentifier";
                info.namespace = "";
                break;
            case 3:
                // The only index typed as an integer, matching the boxed Integer that getProperty
                // returns for index 3.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerCountryId";
                info.namespace = "";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "created";
                info.namespace = "";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "modified";
                info.namespace = "";
                break;
            case 6:
                // Typed by the status class, so the serializer handles it as that type rather than
                // as text.
                info.type = PaymentProviderTenderRegistrationStatus.class;
                info.name = "status";
                info.namespace = "";
                break;
            case 7:
                // For indices 7 to 26 each name equals the key the constructor reads and each type
                // is the class passed to envelope.get, so these payloads decode and encode under
                // one name.
                info.type = DummyBankAccountRegistrationData.class;
                info.name = "DummyBankAccountRegistrationData";
                info.namespace = "";
                break;
            case 8:
                info.type = DPZBankAccountRegistrationData.class;
                info.name = "DPZBankAccountRegistrationData";
                info.namespace = "";
                break;
            case 9:
                info.type = ConcardisCreditCardRegistrationData.class;
                info.name = "ConcardisCreditCardRegistrationData";
                info.namespace = "";
                break;
            case 10:
                info.type = TorroroBankAccountRegistrationData.class;
                info.name = "TorroroBankAccountRegistrationData";
                info.namespace = "";
                break;
            case 11:
                info.type = PaypalRegistrationData.class;
                info.name = "PaypalRegistrationData";
                info.namespace = "";
                break;
            case 12:
                info.type = DummyBankAccountConfirmationData.class;
                info.name = "DummyBankAccountConfirmationData";
                info.namespace = "";
                break;
            case 13:
                info.type = DPZBankAccountConfirmationData.class;
                info.name = "DPZBankAccountConfirmationData";
                info.namespace = "";
                break;
            case 14:
                info.type = ConcardisCreditCardConfirmationData.class;
                info.name = "ConcardisCreditCardConfirmationData";
                info.namespace = "";
                break;
            case 15:
                info.type = TorroroBankAccountConfirmationData.class;
                info.name = "TorroroBankAccountConfirmationData";
                info.namespace = "";
                break;
            case 16:
                info.type = PaypalConfirmationData.class;
                info.name = "PaypalConfirmationData";
                info.namespace = "";
                break;
            case 17:
                info.type = DummyBankAccountRegistrationState.class;
                info.name = "DummyBankAccountRegistrationState";
                info.namespace = "";
                break;
            case 18:
                info.type = DPZBankAccountRegistrationState.class;
                info.name = "DPZBankAccountRegistrationState";
                info.namespace = "";
                break;
            case 19:
                info.type = ConcardisCreditCardRegistrationState.class;
                info.name = "ConcardisCreditCardRegistrationState";
                info.namespace = "";
                break;
            case 20:
                info.type = TorroroRegistrationState.class;
                // Wire name without BankAccount, matching the field and the constructor key for
                // this state.
                info.name = "TorroroRegistrationState";
                info.namespace = "";
                break;
            case 21:
                info.type = PaypalRegistrationState.class;
                info.name = "PaypalRegistrationState";
                info.namespace = "";
                break;
            case 22:
                info.type = DummyBankAccountAdditionalData.class;
                info.name = "DummyBankAccountAdditionalData";
                info.namespace = "";
                break;
            case 23:
                info.type = DPZBankAccountAdditionalData.class;
                info.name = "DPZBankAccountAdditionalData";
                info.namespace = "";
                break;
            case 24:
                info.type = ConcardisCreditCardAdditionalData.class;
                info.name = "ConcardisCreditCardAdditionalData";
                info.namespace = "";
                break;
            case 25:
                info.type = TorroroBankAccountAdditionalData.class;
                info.name = "TorroroBankAccountAdditionalData";
                info.namespace = "";
                break;
            case 26:
                info.type = PaypalAddtionalData.class;
                // Spelling matches the constructor key and the field name; keep them in step.
                info.name = "PaypalAddtionalData";
                info.namespace = "";
                break;
        }
        // index 2 ends up described as the user identifier
        if (i == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "userIdentifier";
            info.namespace = "";
        }
    }

    /**
     * Two instances are equal when they are the same object, or share class, provider, tender,
     * user identifier, created and modified.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentProviderTenderRegistration that = (PaymentProviderTenderRegistration) o;
        // Provider and tender are compared with !=, that is by reference, not with equals.
        if (this.paymentProvider != that.paymentProvider) return false;
        if (this.paymentTender != that.paymentTender) return false;
        // A null userIdentifier on this side returns false even when the other side is also null,
        // so two distinct instances that both lack a user identifier are never equal.
        if (userIdentifier == null || !userIdentifier.equals(that.userIdentifier)) return false;
        // Created and modified follow the same rule: null here means unequal, and Date.equals
        // compares their millisecond values, so two dates one millisecond apart differ.
        if (created == null || !created.equals(that.created)) return false;
        if (modified == null || !modified.equals(that.modified)) return false;

        // retailerCountryId, status and all twenty payload objects are not compared, so two
        // registrations that differ only in them count as equal.
        return true;
    }
}
