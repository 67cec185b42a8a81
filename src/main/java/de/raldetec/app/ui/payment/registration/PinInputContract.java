/*
 * Pairs a PIN input view with a presenter. The view can show validation errors, clear the PIN,
 * show success or move to other steps. The presenter validates a PIN for the registration step it
 * was given.
 */
package de.raldetec.app.ui.payment.registration;

import de.raldetec.data.validation.PinStatus;
import de.raldetec.ui.MvPView;

public interface PinInputContract {
    interface View extends MvPView {
        void showPinValidationError(PinStatus status);

        void navigateToPinVerification();

        void navigateToIBANInput();

        void clearPin();

        void showSuccess();

        void navigateToPinInput();
    }

    interface Presenter extends MvPLazyViewPresenter<View> {
        void validate(String pin);

        void setRegistrationStep(RegistrationStep step);
    }
}
