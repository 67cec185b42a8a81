/*
 * Callback for step fragments to advance past a finished step or jump to a chosen one.
 */
package de.raldetec.app.ui.payment.registration;

public interface PaymentRegistrationStepListener {

    void onCompleted(RegistrationStep step);

    void navigateTo(RegistrationStep step);
}
