package de.raldetec.app.ui.coupons.selectable;

import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;

/**
 * status true requests activation, which an implementation may refuse when the limit is reached.
 */
public interface CouponStatePresenter extends MvpLoadingPresenter {
    /**
     * This is for toggling the status of the Coupon
     */
    void changeCouponState(final boolean status, final int couponId);
}
