/*
 * Mutable holder for a payment sign-up form: a PIN field plus one bank-account registration object
 * that every chained setter writes into. Callers fill it field by field or from cached
 * preferences, then check isPersonalDataValid. build then wraps the same data object in a
 * PaymentProviderTenderRegistration together with provider, tender, user identifier and retailer
 * country id.
 */
package de.raldetec.payment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.Gender;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroBankAccountRegistrationData;

import de.raldetec.sdk.Sdk;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PaymentRegistrationContainer {
    private String pin;
    /**
     * Created once and final. getUserData and build hand out this same instance, so callers can
     * change its fields directly.
     */
    private final TorroroBankAccountRegistrationData userData = new TorroroBankAccountRegistrationData();

    /**
     * No setter in this class changes the country code after construction.
     */
    public PaymentRegistrationContainer() {
        // Set country code explicitly to 'DE'
        userData.setCountryCode("DE");
    }

    public PaymentRegistrationContainer setGender(Gender gender) {
        // Anything other than Gender.MALE, including null, maps to GenderType.FEMALE.
        userData.setCustomerGender(gender == Gender.MALE ? GenderType.MALE : GenderType.FEMALE);
        return this;
    }

    public PaymentRegistrationContainer setFirstName(String firstName) {
        userData.setCustomerFirstName(firstName);
        return this;
    }

    public PaymentRegistrationContainer setLastName(String lastName) {
        userData.setCustomerLastName(lastName);
        return this;
    }

    /**
     * A null date is accepted here, but it makes isPersonalDataValid return false.
     */
    public PaymentRegistrationContainer setDob(@Nullable Date dob) {
        userData.setCustomerDateOfBirth(dob);
        return this;
    }

    public PaymentRegistrationContainer setStreet(String street) {
        userData.setAddressStreet(street);
        return this;
    }

    public PaymentRegistrationContainer setHouseNo(String houseNo) {
        userData.setAddressHouseNo(houseNo);
        return this;
    }

    public PaymentRegistrationContainer setZip(String zip) {
        userData.setAddressPostalCode(zip);
        return this;
    }

    public PaymentRegistrationContainer setCity(String city) {
        userData.setAddressCity(city);
        return this;
    }

    public PaymentRegistrationContainer setIban(String iban) {
        userData.setIban(iban);
        return this;
    }

    public PaymentRegistrationContainer setPhoneNumber(String phoneNumber) {
        userData.setCustomerPhoneNumber(phoneNumber);
        return this;
    }

    /**
     * @return the customer-provided PIN
     */
    public String getPin() {
        return pin;
    }

    /**
     * Set the customer-provided PIN.
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    public TorroroBankAccountRegistrationData getUserData() {
        return userData;
    }

    /**
     * Verifies if all necessary data is given by the customer
     *
     * @return true if data is complete
     */
    public boolean isPersonalDataValid() {
        // TextUtils.isEmpty treats both null and "" as empty. PIN, gender and IBAN are not
        // checked. For example, a container complete except for an empty phone number returns
        // false.
        return !TextUtils.isEmpty(userData.getCustomerFirstName())
                && !TextUtils.isEmpty(userData.getCustomerLastName())
                && userData.getCustomerDateOfBirth() != null
                && !TextUtils.isEmpty(userData.getAddressStreet())
                && !TextUtils.isEmpty(userData.getAddressHouseNo())
                && !TextUtils.isEmpty(userData.getAddressPostalCode())
                && !TextUtils.isEmpty(userData.getAddressCity())
                && !TextUtils.isEmpty(userData.getCustomerPhoneNumber());
    }

    /**
     * Builds a fully populated container from fixed values, with the PIN field assigned directly.
     * The Calendar keeps the current time of day, so birthYear 1990 gives 1 January 1990 at the
     * clock time of the call.
     */
    public static PaymentRegistrationContainer generateTestRegistration(int birthYear) {
        PaymentRegistrationContainer reg = new PaymentRegistrationContainer();
        reg.setGender(Gender.MALE);
        reg.setFirstName("Max");
        reg.setLastName("Tester");
        reg.setStreet("Musterstraße");
        reg.setHouseNo("1234567");
        reg.setZip("27765");
        reg.setCity("Hamburg");
        Calendar cal = GregorianCalendar.getInstance();
        cal.set(Calendar.YEAR, birthYear);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        reg.setDob(cal.getTime());
        reg.setPhoneNumber("+49172544545456");
        reg.setIban("DE27 1007 7777 0209 2997 00");
        reg.pin = "0815";
        return reg;
    }

    /**
     * The tender comes from PaymentRepository.PAYMENT_TENDER. The user identifier and retailer
     * country id are passed through unchecked, and the PIN is not put into the registration.
     */
    public PaymentProviderTenderRegistration build(Sdk sdk, String userIdentifier, Integer retailerCountryId) {
        PaymentProviderTenderRegistration registration = new PaymentProviderTenderRegistration();
        registration.setPaymentProvider(PaymentProvider.TORRORO);
        registration.setPaymentTender(PaymentRepository.PAYMENT_TENDER);
        registration.setTorroroBankAccountRegistrationData(userData);
        registration.setUserIdentifier(userIdentifier);
        registration.setRetailerCountryId(retailerCountryId);
        return registration;
    }
}
