/*
 * Declares the PIN entry screen's view and presenter. The presenter validates an entered PIN and
 * refreshes payment status. The view reports general, validation, limit and lock errors, opens a
 * payment, and returns a Completable from the limit warning.
 */
package de.raldetec.app.ui.payment.pay;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.payment.data.LockReason;
import de.raldetec.payment.data.PaymentLogin;

import io.reactivex.Completable;

import java.math.BigDecimal;

public interface PinContract {

    interface View extends MvPLoadingView {

        void showGenaralError(ErrorType error);

        void showValidationError(int message);

        void showLimitedExceeded();

        void showPayment(int paymentId, PaymentLogin paymentLogin);

        void showAccountLocked(LockReason lockReason);

        Completable showLimitWarning(BigDecimal nextAmount, int attempts);

        void showPaymentReset();

    }

    interface Presenter extends MvPPresenter, ScreenTrackingPresenter {

        void validatePin(String pin);

        void refreshPaymentStatus();
    }

    enum ErrorType {
        /**
         * The only general error type the view can be asked to show.
         */
        NETWORK_ERROR
    }


}
