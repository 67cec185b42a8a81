/*
 * Loads the coupons and gift certificates of the current user's active shop and shows the active,
 * user-activated ones on the view. onCreate subscribes to the user stream. For each user it emits,
 * loadCoupons fetches both lists, filters them and pushes the results to the view as a side
 * effect. The subscription is kept in a CompositeDisposable that onDestroy disposes, so onCreate
 * must come before onDestroy.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import androidx.core.util.Pair;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ActiveCouponViewPresenter implements ActiveCouponContract.Presenter{

    @Inject
    UserDataSource userDataSource;

    @Inject
    SettingsDataSource settingsDataSource;

    private final ActiveCouponContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ActiveCouponViewPresenter(ActiveCouponContract.View view) {
        this.view = view;
        // Injection has to run here, before onCreate, because onCreate and loadCoupons read the
        // injected data sources, which stay null until then.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onCreate() {
        // concatMap handles a later user emission only after the previous inner stream completes.
        // The emitted pair is ignored because the view is already updated inside loadCoupons. An
        // error is logged and ends the subscription for good.
        compositeDisposable.add(
                userDataSource.observeUser()
                        .concatMap(this::loadCoupons)
                        .subscribe(result -> { }, throwable -> LogUtil.logException(ActiveCouponViewPresenter.class, throwable)));
    }

    @Override
    public Observable<Pair<List<Coupon>, List<GiftCertificate>>> loadCoupons(DbUser user) {
        // With the feature off, the empty Observable completes at once without emitting, and the
        // view is never called.
        if (!settingsDataSource.isFeatureSupported(Feature.ACTIVATABLE_COUPONS)){
            return Observable.empty();
        }
        final DbShop activeShop = user.shops.getActiveShop();
        if (activeShop != null) {
                // combineLatest emits only after both fetches have emitted at least once. After
                // that, each new emission from either fetch filters both lists again. For example,
                // a coupon with active true and type USER_ACTIVATED is kept, while an active
                // coupon of any other type is dropped.
                return Observable.combineLatest(
                        userDataSource.fetchCoupons(activeShop.shopId),
                        userDataSource.fetchGiftCertificates(activeShop.shopId),
                        (coupons, giftCertificates) -> {
                            List<Coupon> activeCoupons = Lists.filter(coupons,
                                    c -> c.active && c.activationType == ActivationType.USER_ACTIVATED);
                            view.showActiveCoupons(activeCoupons);
                            List<GiftCertificate> activeGiftCertificates = Lists.filter(giftCertificates,
                                    g -> g.active && g.activationType == ActivationType.USER_ACTIVATED);
                            view.showActiveGiftCertificates(activeGiftCertificates);
                            return new Pair<>(activeCoupons, activeGiftCertificates);
                        });
        } else {
            // Without an active shop, a pair of empty lists is emitted and the view is not called,
            // so it keeps whatever it showed before.
            return Observable.just(new Pair<>(Collections. emptyList(), Collections.emptyList()));
        }
    }

    @Override
    public void onDestroy() {
        // Once disposed, the CompositeDisposable disposes anything added to it later, so calling
        // onCreate again on this presenter subscribes nothing lasting.
        compositeDisposable.dispose();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
