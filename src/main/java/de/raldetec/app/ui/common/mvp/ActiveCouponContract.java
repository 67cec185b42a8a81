/*
 * Declares the view and presenter roles for listing a user's active coupons and gift certificates.
 * loadCoupons delivers both lists together as one pair per emission, while the view takes them
 * through two separate calls plus a loading flag.
 */
package de.raldetec.app.ui.common.mvp;

import androidx.core.util.Pair;

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import io.reactivex.Observable;

import java.util.List;

public interface ActiveCouponContract {
    interface View {

        void showActiveCoupons(List<Coupon> coupons);
        void showActiveGiftCertificates(List<GiftCertificate> giftCertificates);
        void setIsLoading(boolean isLoading);
    }

    interface Presenter extends MvPPresenter {

        Observable<Pair<List<Coupon>, List<GiftCertificate>>> loadCoupons(DbUser user);

    }
}
