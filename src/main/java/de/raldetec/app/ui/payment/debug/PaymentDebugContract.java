/*
 * Declares the view and presenter interfaces for a debug screen that lists payment registrations,
 * building on shared loading, recycler and pay-and-collect contracts.
 */
package de.raldetec.app.ui.payment.debug;

import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;

public class PaymentDebugContract {

    /**
     * PaymentDebugFragment implements these four methods so that each one opens a single payment
     * registration screen.
     */
    interface View extends MvPLoadingView, MvpRecyclerView, PayAndCollectContract.View {

        void showPaymentRegistrationSuccess();

        void showPaymentSmsVerification();

        void showPaymentRegistrationPending();

        void showPaymentRegistrationIntro();
    }

    interface Presenter extends MvPRecyclerPresenter, PayAndCollectContract.Presenter {
    }
}
