/*
 * Pairs the personal-data presenter, which extends ValidatorPresenter and gets its view through
 * attachView, with a view that takes the form data container, toggles the proceed control and
 * shows a first and last name.
 */
package de.raldetec.app.ui.payment.registration;

import de.raldetec.app.ui.ValidationView;
import de.raldetec.app.ui.common.mvp.presenter.ValidatorPresenter;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.ui.MvPView;

public interface PaymentPersonalDataContract {
    interface Presenter extends ValidatorPresenter, MvPLazyViewPresenter<View> {

    }

    interface View extends ValidationView, MvPView {
        void setFormData(PaymentRegistrationContainer container);

        void showProceed(boolean visible);

        void showName(String firstName, String lastName);
    }
}
