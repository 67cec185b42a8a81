/*
 * Loads the current user's coupons for the active shop, turns them into list items under a
 * headline, and switches coupons on and off with a cap of four active at once. loadData runs one
 * Rx chain: it takes the first user emission, fetches coupons, filters them, builds the items,
 * wraps them, and posts the result to the view. activeAmount is counted while the items are built,
 * and changeCouponState checks it. Active coupons and gift certificates are handled by an
 * ActiveCouponViewPresenter that shares the view and receives the same lifecycle calls.
 * Subscriptions made here are held in compositeDisposable or disposable, and onDestroy releases
 * both.
 */
package de.raldetec.app.ui.coupons.selectable;

import androidx.annotation.NonNull;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.CouponsHeadline;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.BaseDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.app.ui.coupons.selectable.items.CouponsHeadlineItem;
import de.raldetec.app.ui.overview.items.CouponSourceItem;
import de.raldetec.app.util.VoucherUtil;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.Coupon;
import de.raldetec.util.Lists;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CouponOverviewPresenter implements CouponOverviewContract.Presenter {

    @Inject
    ErrorDataSource errorDataSource;

    /**
     * Holds load subscriptions and earlier status updates, and is exposed through
     * getCompositeDisposable. Once it is disposed in onDestroy, RxJava disposes anything added to
     * it right away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final CouponOverviewContract.View view;
    private final UserDataSource userDataSource;
    private final ImageSource imageSource;
    /**
     * Holds only the most recent status update, which stays apart from the composite until the
     * next update replaces it.
     */
    private Disposable disposable;
    private final ActiveCouponContract.Presenter activeCouponPresenter;

    /**
     * Number of active coupons in the last loaded list. It is set only in mapToSourceItems, so it
     * keeps that value until the next load.
     */
    private int activeAmount;

    CouponOverviewPresenter(final CouponOverviewContract.View view, final UserDataSource userDataSource, final ImageSource imageSource) {
        this.view = view;
        this.userDataSource = userDataSource;
        this.imageSource = imageSource;
        this.activeCouponPresenter = new ActiveCouponViewPresenter(view);

    }

    @Override
    public void changeCouponState(boolean status, int couponId) {
        // at most four coupons may be active at the same time
        if (activeAmount >= 4 && status) {
            // With activeAmount 4 and status true, the dialog is shown and no request is sent.
            // With status false the request goes through, so deactivating a coupon is allowed even
            // at the cap.
            view.showLimitedReachedDialog();
        } else {
            // The previous update is moved into the composite before the field is overwritten, so
            // onDestroy still disposes it.
            if (disposable != null) {
                compositeDisposable.add(disposable);
            }

            // Errors are reported through doOnError and then swallowed by the empty error
            // consumer, so a failed update cannot crash. Completion does nothing, so the list is
            // not reloaded here.
            disposable = userDataSource.updateCouponStatus(status, couponId)
                    .doOnError(throwable -> errorDataSource.errorOccurred(throwable))
                    .subscribe(() -> { }, throwable -> { });
        }
    }

    @Override
    public void onCreate() {
        activeCouponPresenter.onCreate();
        loadData();
    }

    @Override
    public void onDestroy() {
        activeCouponPresenter.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        compositeDisposable.dispose();
    }

    @NonNull
    private static List<BaseDataSourceItem> composeListContent(final List<CouponSourceItem> couponSourceItems) {
        final List<BaseDataSourceItem> baseDataSourceItems = new ArrayList<>(0);

        // The headline gets the item count and the cap of four. For example, 3 coupon items
        // produce Headline(3, 4) followed by those 3 items, 4 entries in total.
        final CouponsHeadline couponsHeadline = new CouponsHeadline(couponSourceItems.size(), 4);
        baseDataSourceItems.add(new CouponsHeadlineItem(couponsHeadline));
        baseDataSourceItems.addAll(couponSourceItems);

        return baseDataSourceItems;
    }

    private void onDataLoaded(final BaseDataSource baseDataSource) {
        // Hides the indicator before handing the list to the view.
        view.setIsLoading(false);
        view.setData(baseDataSource);
    }

    private void loadData() {
        view.setIsLoading(true);

        // If the chain completes without emitting, for example when there is no active shop, the
        // completion handler still turns loading off, so the indicator never stays on.
        compositeDisposable.add(getUserObservable()
                .concatMap(this::loadCoupons)
                .map(VoucherUtil::filter4of10Coupons)
                .map(this::mapToSourceItems)
                .map(CouponOverviewPresenter::composeListContent)
                .map(BaseDataSource::new)
                .subscribe(this::onDataLoaded, throwable -> {
                    view.setIsLoading(false);
                    errorDataSource.errorOccurred(throwable);
                }, () -> view.setIsLoading(false))
        );
    }

    private List<CouponSourceItem> mapToSourceItems(final @NonNull List<Coupon> coupons) {

        // Counted before the items are built, because each item's limit flag reads this value.
        activeAmount = Lists.filter(coupons, coupon -> coupon.active).size();

        // fromIterable over an in-memory list emits synchronously, so blockingGet returns at once
        // with the items in input order.
        return Observable.fromIterable(coupons)
                .map(coupon -> CouponSourceItem.create(coupon, imageSource, view::onCouponClick)
                        .isLimitedReached(activeAmount >= 4)
                        .withStatusChangeListener((status, couponId) -> CouponOverviewPresenter.this.changeCouponState(status, couponId))
                        .build())
                .toList()
                .blockingGet();
    }

    private Observable<DbUser> getUserObservable() {
        // firstElement keeps later user updates from rerunning the chain; a new load happens only
        // through onCreate or onReload.
        return userDataSource.observeUser().firstElement().toObservable();
    }

    private Observable<List<Coupon>> loadCoupons(final DbUser dbUser) {
        // Stays empty when the user has no active shop, so the chain completes without data and
        // the view only gets loading turned off.
        Observable<List<Coupon>> result = Observable.empty();

        DbShop activeShop = dbUser.shops.getActiveShop();

        if (activeShop != null) {
            result = userDataSource
                    .fetchCoupons(dbUser.cardId, activeShop.shopId);
        }

        return result;
    }

    @Override
    public void onReload() {
        // Runs the whole load again, and its subscription is added next to any earlier ones in the
        // composite.
        loadData();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
