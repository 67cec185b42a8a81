/*
 * Ties the stage fragment to its presenter. The view side shows loading, the limit dialog, item
 * clicks, the list data and closing. The presenter side tracks the screen and changes a coupon's
 * active state by id.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;

import java.util.List;

class CouponsStageContract {

    public interface View extends MvPLoadingView {

        void showLimitedReachedDialog();

        void onCouponClick(android.view.View view);

        void onGiftCertificateClick(android.view.View view);

        void setData(List<BaseDataSourceItem> items);

        void close();
    }

    public interface Presenter extends MvPPresenter, ScreenTrackingPresenter {

        /**
         * Sets the active state of the coupon with the given id.
         */
        void changeCouponState(boolean active, int couponId);

    }

}
