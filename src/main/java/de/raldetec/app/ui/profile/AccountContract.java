/*
 * Declares the view and presenter pair for the account screen: the view renders payment status and
 * user account state, and the presenter adds logout.
 */
package de.raldetec.app.ui.profile;

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.data.user.UserAccount;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.ui.MvPView;

/**
 * Contract for the Account UI.
 */
public interface AccountContract {

    interface View extends MvPView {
        void showPaymentState(PaymentStatus status);
        void showRegistrationState(UserAccount account);
    }

    interface Presenter extends MvPPresenter{
        void logout();
    }
}
