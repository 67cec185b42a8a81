/*
 * Defines the contract between the shop detail screen and its presenter. The view shows loading,
 * the empty state, the shop, distance visibility and coupon changes, plus the payment callbacks it
 * inherits. The presenter loads the shop, tracks route and call clicks, and checks coupon
 * differences.
 */
package de.raldetec.app.ui.shops.detail;

import de.raldetec.analytics.ui.common.EventTrackingPresenter;
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.data.couponing.CouponDiff;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpEmptyStateView;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopContract;
import de.raldetec.sdk.Shop;

public interface ShopDetailContract {

    interface View extends MvPLoadingView, MvpEmptyStateView, PaymentAwareShopContract.View {

        void onPayClickedDebug();

        void showShop(Shop shop);

        void showDistance(boolean show);

        void showCouponDifference(CouponDiff couponDifference);
    }

    interface Presenter extends PayAndCollectContract.Presenter, ScreenTrackingPresenter,
        CheckCouponDifference, EventTrackingPresenter {

        void loadShop();

        void trackRouteClicked();

        void trackCallClicked();
    }

    /**
     * Presenter extends this, so checkCouponDifference is part of every presenter.
     */
    interface CheckCouponDifference {
        void checkCouponDifference(int shopId);
    }
}
