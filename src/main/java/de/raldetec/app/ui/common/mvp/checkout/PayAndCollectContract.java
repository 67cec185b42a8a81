/*
 * Defines the pay-and-collect screen roles. The presenter starts checkout, payment or a user
 * reload, and the view shows loading, the checkout for a shop id, payment statuses, and account or
 * no-shop errors.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import de.raldetec.app.ui.common.mvp.NoShopSelectedView;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.ui.MvPView;

public interface PayAndCollectContract {

    interface View extends MvPView, NoShopSelectedView {
        void setPaymentLoading(boolean isLoading);

        void showCheckout(int activeShopId);

        void collectAndPay(PaymentStatus paymentStatus);

        void collectAndPayDebug(PaymentStatus paymentStatus);

        void showUserAccountError();
    }

    interface Presenter extends MvPPresenter {
        void checkout();

        void pay();

        void payDebug();

        void onUserReloadAction();
    }
}
