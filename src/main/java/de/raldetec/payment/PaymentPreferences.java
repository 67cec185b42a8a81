/*
 * Persists payment sign-up data in the inherited preferences store under fixed keys.
 * saveRegistration flattens a PaymentRegistrationContainer's PIN and bank-account data into string
 * and long entries. loadCachedRegistration writes those entries back into a container supplied by
 * the caller. clearCachedRegistration removes the same keys and drops the SMS-pending flag, but
 * leaves the user identifier and retailer country id in place.
 */
package de.raldetec.payment;

import android.content.Context;

import com.dratarel.wsmodule.models.Gender;

import de.raldetec.data.preferences.BasePreferenceManager;
import de.raldetec.util.LogUtil;

import java.util.Date;

public class PaymentPreferences extends BasePreferenceManager implements PaymentPreferenceDataSource {

    /**
     * These strings are the stored key names; renaming one leaves values written under the old
     * name unread.
     */
    private static final String PREF_PIN = "pin";
    private static final String PREF_GENDER = "gender";
    private static final String PREF_FIRST_NAME = "firstName";
    private static final String PREF_LAST_NAME = "lastName";
    private static final String PREF_STREET = "street";
    private static final String PREF_HOUSE_NO = "houseNo";
    private static final String PREF_ZIP_CODE = "zipCode";
    private static final String PREF_CITY = "city";
    private static final String PREF_DOB = "dob";
    private static final String PREF_PHONE_NUMBER = "phoneNumber";
    private static final String PREF_SMS_VERIFICATION_PENDING = "smsPending";
    private static final String PREF_IBAN = "iban";
    public static final String PREF_USER_IDENTIFIER = "user_identifier";
    private static final String PREF_RETAILER_COUNTRY_ID = "retailer_country_id";

    public PaymentPreferences(Context context) {
        super(context);
    }


    /**
     * All fields go through one editor and one apply call, so they are committed together. Gender
     * is stored as the enum constant's name(), and a missing birth date is stored as 0.
     */
    public void saveRegistration(PaymentRegistrationContainer reg) {
        preferences.edit()
                .putString(PREF_PIN, reg.getPin())
                .putString(PREF_GENDER, reg.getUserData().getCustomerGender().name())
                .putString(PREF_FIRST_NAME, reg.getUserData().getCustomerFirstName())
                .putString(PREF_LAST_NAME, reg.getUserData().getCustomerLastName())
                .putLong(PREF_DOB, reg.getUserData().getCustomerDateOfBirth() != null
                        ? reg.getUserData().getCustomerDateOfBirth().getTime() : 0)
                .putString(PREF_STREET, reg.getUserData().getAddressStreet())
                .putString(PREF_HOUSE_NO, reg.getUserData().getAddressHouseNo())
                .putString(PREF_ZIP_CODE, reg.getUserData().getAddressPostalCode())
                .putString(PREF_CITY, reg.getUserData().getAddressCity())
                .putString(PREF_PHONE_NUMBER, reg.getUserData().getCustomerPhoneNumber())
                .putString(PREF_IBAN, reg.getUserData().getIban())
                .apply();
    }

    /**
     * The given container is filled and returned, not a new one. Missing keys give empty strings
     * and Gender.MALE's name. A birth date of 0 comes back as new Date(0) rather than null, so
     * after a round trip with no date the null check in isPersonalDataValid still passes.
     */
    public PaymentRegistrationContainer loadCachedRegistration(PaymentRegistrationContainer reg) {
        reg.setPin(preferences.getString(PREF_PIN, ""));
        reg.setGender(Gender.fromString(preferences.getString(PREF_GENDER, Gender.MALE.name())));
        reg.setFirstName(preferences.getString(PREF_FIRST_NAME, ""));
        reg.setLastName(preferences.getString(PREF_LAST_NAME, ""));
        reg.setStreet(preferences.getString(PREF_STREET, ""));
        reg.setHouseNo(preferences.getString(PREF_HOUSE_NO, ""));
        reg.setZip(preferences.getString(PREF_ZIP_CODE, ""));
        reg.setCity(preferences.getString(PREF_CITY, ""));
        reg.setDob(new Date(preferences.getLong(PREF_DOB, 0)));
        reg.setPhoneNumber(preferences.getString(PREF_PHONE_NUMBER, ""));
        reg.setIban(preferences.getString(PREF_IBAN, ""));

        return reg;
    }

    /**
     * An absent key reads as false, which matches setSmsVerificationPending(false) removing the
     * key.
     */
    public boolean isSmsVerificationPending() {
        return preferences.getBoolean(PREF_SMS_VERIFICATION_PENDING, false);
    }

    /**
     * The SMS flag is reset in a second edit after this apply. The user identifier and retailer
     * country id keys are not touched here.
     */
    public void clearCachedRegistration() {
        preferences.edit()
                .remove(PREF_GENDER)
                .remove(PREF_PIN)
                .remove(PREF_FIRST_NAME)
                .remove(PREF_LAST_NAME)
                .remove(PREF_STREET)
                .remove(PREF_HOUSE_NO)
                .remove(PREF_ZIP_CODE)
                .remove(PREF_CITY)
                .remove(PREF_DOB)
                .remove(PREF_PHONE_NUMBER)
                .remove(PREF_IBAN)
                .apply();

        setSmsVerificationPending(false);
    }

    /**
     * Passing false removes the entry instead of storing false. Reads give false either way, and
     * no stale key is kept.
     */
    public void setSmsVerificationPending(boolean pending) {
        if (pending) {
            preferences.edit().putBoolean(PREF_SMS_VERIFICATION_PENDING, true).apply();
        } else {
            preferences.edit().remove(PREF_SMS_VERIFICATION_PENDING).apply();
        }
    }

    @Override
    public void saveUserIdentifier(String userIdentifier) {
        preferences.edit().putString(PREF_USER_IDENTIFIER, userIdentifier).apply();
    }

    @Override
    public String getUserIdentifier() {
        // Returns an empty string when no identifier has been saved.
        return preferences.getString(PREF_USER_IDENTIFIER, "");
    }

    @Override
    public void setRetailerCountryId(Integer id) {
        preferences.edit().putInt(PREF_RETAILER_COUNTRY_ID, id).apply();
    }

    @Override
    public Integer getRetailerCountryId() {
        // 0 marks an unset id. It is logged through LogUtil as an IllegalStateException but still
        // returned, so callers get 0, not null or an exception.
        Integer id = preferences.getInt(PREF_RETAILER_COUNTRY_ID, 0);
        if (id==0) {
            LogUtil.logException(PaymentPreferences.class, new IllegalStateException("Wrong State: RetailerCountryId is not set (0)"));
        }
        return id;
    }
}
