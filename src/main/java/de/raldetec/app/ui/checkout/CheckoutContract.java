/*
 * Defines the contract between the checkout screen and its presenter. The presenter loads the
 * checkout, cancellation and redeem-code data, and the view receives the shop, the code, countdown
 * ticks and tutorial and screen-lock requests.
 */
package de.raldetec.app.ui.checkout;

import android.widget.ImageView;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Shop;
import de.raldetec.ui.MvPView;

public interface CheckoutContract {
    interface Presenter extends MvPPresenter, ScreenTrackingPresenter {

        void loadCheckout ();
        void loadCancellation ();
        /**
         * Requests a code for the given shop. The result comes back through
         * View.onRedeemCodeResult.
         */
        void loadRedeemCode (int shopId, PaymentLogin paymentLogin);

        CheckoutPresenter.Mode getBarcodeMode();
        void asyncLoadImageInto (int id, int shapeResId, int sizeResId, ImageView view);

    }

    interface View extends MvPView, ActiveCouponContract.View {

        void showCheckout ();
        void showPayment ();
        void showCancellation ();
        void onShopLoaded (Shop shop);
        /**
         * Receives the code id and its expiry. The view renders the code and starts the countdown
         * from this.
         */
        void onRedeemCodeResult (RedeemInfo redeemInfo);
        /**
         * Recomputes the remaining validity from the current time. It does not count ticks.
         */
        void updateCountdown ();
        void maybeShowTutorial (String showedBarcode, PaymentType paymentType);
        void showTick(long ticks);
        void showChangeShop(boolean show);
        void showBrightScreenAndLock(boolean activate);
        void openShops();

    }
}
