/*
 * Callback the hosting context implements to receive card registration and deregistration
 * requests.
 */
package de.raldetec.app.ui.account;

import org.threeten.bp.LocalDate;

public interface OnDeutschlandCardRegistrationListener {
    void onCardRegistration(String cardNumber, LocalDate birthDate, String zip);

    void onCardDeregistration(int cardNumber);
}
