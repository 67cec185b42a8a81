/*
 * Contract for keeping payment sign-up state between sessions: the cached registration form, an
 * SMS-verification flag, the user identifier and the retailer country id.
 */
package de.raldetec.payment;

public interface PaymentPreferenceDataSource {

    void setSmsVerificationPending(boolean b);

    boolean isSmsVerificationPending();

    PaymentRegistrationContainer loadCachedRegistration(PaymentRegistrationContainer container);

    void clearCachedRegistration();

    void saveRegistration(PaymentRegistrationContainer registration);

    void saveUserIdentifier(String userIdentifier);

    String getUserIdentifier();

    void setRetailerCountryId(Integer retailerCountryId);

    Integer getRetailerCountryId();

}
