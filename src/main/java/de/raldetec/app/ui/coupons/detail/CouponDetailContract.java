/*
 * Declares the view and presenter sides of the coupon detail screen, built on the shared detail
 * and shopping-list header contracts.
 */
package de.raldetec.app.ui.coupons.detail;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.widget.ShoppingListHeader;
import de.raldetec.sdk.Coupon;

public interface CouponDetailContract {
    interface View extends BaseDetailContract.View, ShoppingListHeader.Contract.View {

        void onCouponResult(Coupon coupon);

        /**
         * Tells the view whether the user may activate another coupon; the fragment enables the
         * activate button only when reached is false.
         */
        void setLimitReached(boolean reached);
    }

    interface Presenter extends BaseDetailContract.Presenter, ShoppingListHeader.Contract.Presenter, ScreenTrackingPresenter, MvPPresenter {
        void onDeactivateCoupon();

        void onActivateCoupon();

        void checkLimitReached(int shopId);
    }

}
