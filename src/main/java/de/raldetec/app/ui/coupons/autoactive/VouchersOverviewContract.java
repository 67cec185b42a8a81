/*
 * Pairs the voucher overview presenter with its view. The presenter combines pay-and-collect,
 * loading and screen-tracking roles. The view combines a recycler list, loading display,
 * pay-and-collect and shopping-list count, plus callbacks for details, an added-to-list
 * confirmation and the start page.
 */
package de.raldetec.app.ui.coupons.autoactive;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContract;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

public interface VouchersOverviewContract {

    interface Presenter extends
            PayAndCollectContract.Presenter,
            MvpLoadingPresenter,
            ScreenTrackingPresenter {}

    interface View extends
            MvpRecyclerView,
            MvPLoadingView,
            PayAndCollectContract.View,
            ShoppingListCountContract.View {

        void showCouponDetail(final Coupon coupon);
        void showGiftCertificateDetail(final GiftCertificate certificate);
        void showAddedToList(final Coupon coupon);
        /**
         * The presenter calls this when the active shop's paymentType is NONE.
         */
        void showStartPage();
    }
}
