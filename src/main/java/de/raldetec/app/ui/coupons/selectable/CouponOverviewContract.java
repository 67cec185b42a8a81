/*
 * Ties this screen's view and presenter together. The view adds coupon taps and the limit dialog
 * to the list, loading and active-coupon views, and the presenter is CouponStatePresenter
 * unchanged.
 */
package de.raldetec.app.ui.coupons.selectable;

import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;

interface CouponOverviewContract {

    interface View extends MvpRecyclerView, MvPLoadingView, ActiveCouponContract.View {

        void onCouponClick(android.view.View view);

        void showLimitedReachedDialog();

    }

    interface Presenter extends CouponStatePresenter {

    }

}
