/*
 * Presents a stage of selectable coupons and gift certificates. On onCreate it reads the current
 * user once and loads both item kinds for the user's active shop. It keeps only the items the
 * filters count as new and still selectable, wraps them in source items and gives the view one
 * combined list. Each item carries a listener that calls changeCouponState or
 * changeCertificateStage, which write the new activation state for the active shop. couponIds is
 * mutable state shared by the filters, and activatedFourOfTenCount, set while filtering, caps
 * coupon activations. Every subscription ends up in compositeDisposable, or in disposable, and
 * onDestroy releases both.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import android.content.Context;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.overview.items.CouponSourceItem;
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.GiftCertificateType;
import de.raldetec.util.Lists;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CouponsStagePresenter implements CouponsStageContract.Presenter {

    private static final String TAG = "CouponsStagePresenter";

    /**
     * Field-injected by the inject(this) call in the constructor, so these are null until that
     * call returns.
     */
    @Inject ErrorDataSource errorDataSource;
    @Inject AnalyticsManager raldetecAnalytic;

    private final CouponsStageContract.View view;
    private final UserDataSource userDataSource;
    private final ImageSource imageSource;
    /**
     * Ids of items treated as new. The filters remove the id of an item that is already active and
     * not auto-activated. The reference is stored as passed, not copied here, so those removals
     * change the set the caller handed in.
     */
    private final Set<Integer> couponIds;
    private final Context context;
    /**
     * Number of active FOUR_OF_TEN coupons in the latest coupon emission, recomputed by each
     * filterCoupons call. It is 0 before the first load, so no limit applies then.
     */
    private int activatedFourOfTenCount;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subscription of the most recent status update. A newer update moves the older one into
     * compositeDisposable without cancelling it, so it can still finish and is still disposed in
     * onDestroy.
     */
    private Disposable disposable;

    CouponsStagePresenter(CouponsStageContract.View view,
                          UserDataSource userDataSource,
                          ImageSource imageSource,
                          Set<Integer> couponIds,
                          Context context) {
        this.view = view;
        this.userDataSource = userDataSource;
        this.imageSource = imageSource;
        this.couponIds = couponIds;
        this.context = context;
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onCreate() {
        loadData();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        // The latest disposable is never added to compositeDisposable, so it has to be disposed on
        // its own.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void trackScreen(@NotNull Page page, @NotNull Dimension... expectedDimensions) {
        // Only the page is tracked, and expectedDimensions is ignored.
        raldetecAnalytic.trackScreen(page);
    }

    @Override
    public void changeCouponState(boolean activated, int couponId) {
        // For example, with 4 active FOUR_OF_TEN coupons, activating any coupon shows the dialog
        // and writes nothing. Deactivating (activated false) always goes through.
        if (activatedFourOfTenCount >= 4 && activated) {
            view.showLimitedReachedDialog();
        } else {
            if (disposable != null)
                compositeDisposable.add(disposable);

            disposable = getUserObservable()
                    .flatMapCompletable(user -> {
                        // Without an active shop the inline source completes at once, so nothing
                        // is written and no error is raised.
                        DbShop shop = user.shops.getActiveShop();
                        if (shop != null)
                            return userDataSource.updateCouponStatus(user.cardId, shop.shopId, activated, couponId);
                        else
                            return new CompletableSource() {
                                @Override
                                public void subscribe(CompletableObserver completableObserver) {
                                    completableObserver.onComplete();
                                }
                            };
                    })
                    .doOnError(e -> errorDataSource.errorOccurred(e))
                    .subscribe(() -> { }, e -> { });
        }
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    private void loadData() {
        view.setIsLoading(true);

        // getUserObservable emits one user, but observeCoupons may emit repeatedly. Each coupon
        // emission is filtered, mapped and reversed again.
        Observable<ArrayList> couponsObservable = getUserObservable()
                .concatMap(user -> loadCoupons(user))
                .flatMap(coupons -> filterCoupons(coupons))
                .flatMap(coupons -> mapToSourceItems(coupons))
                .map(couponSourceItems -> {
                    // Reverses the list built by toList in place, so the items appear in the
                    // opposite order to the source emission.
                    Collections.reverse(couponSourceItems);
                    return couponSourceItems;
                })
                .map(couponSourceItems -> {
                    // Copies into a raw ArrayList so both streams have the same element type for
                    // combineLatest.
                    ArrayList arrayList = new ArrayList<>(0);
                    arrayList.addAll(couponSourceItems);
                    return arrayList;
                });

        Observable<ArrayList> certificateSourceItemObservable = getUserObservable()
                .concatMap(user -> loadGiftCertificates(user))
                .flatMap(giftCertificates -> filterGiftCertificates(giftCertificates))
                .flatMap(giftCertificates -> Observable.fromIterable(giftCertificates)
                        .map(giftCertificate -> new GiftCertificateSourceItem(
                                giftCertificate,
                                view::onGiftCertificateClick,
                                (activated, couponId) -> changeCertificateStage(activated, couponId)))
                        .toList()
                        .toObservable())
                .map(giftCertificateSourceItems -> {
                    ArrayList list = new ArrayList<>(0);
                    list.addAll(giftCertificateSourceItems);
                    return list;
                });

        // combineLatest emits only after both streams have emitted once, and the coupons come
        // first in each result. With no active shop both streams are empty, so it completes
        // without data and the completion callback clears the loading state.
        compositeDisposable.add(Observable.combineLatest(
                couponsObservable, certificateSourceItemObservable,
                (coupons, giftCertificates) -> {
                    ArrayList arrayList = new ArrayList<>(0);
                    arrayList.addAll(coupons);
                    arrayList.addAll(giftCertificates);
                    return arrayList;
                })
                .subscribe(couponsResult -> {
                    view.setIsLoading(false);
                    view.setData(couponsResult);
                }, error -> errorDataSource.errorOccurred(error), () -> view.setIsLoading(false)));
    }

    /**
     * isLimitedReached reads the count at mapping time. filterCoupons runs earlier in the same
     * chain, so the value matches the current emission.
     */
    private Observable<List<CouponSourceItem>> mapToSourceItems(List<Coupon> couponList) {
        return Observable.fromIterable(couponList)
                .map(coupon -> CouponSourceItem.create(coupon, imageSource, view::onCouponClick)
                        .isLimitedReached(activatedFourOfTenCount >= 4)
                        .withStatusChangeListener((activated, couponId) -> changeCouponState(activated, couponId))
                        .hideEycatcherValidity(true)
                        .build())
                .toList()
                .toObservable();
    }

    /**
     * Same flow as changeCouponState, but it writes gift certificates and has no four-of-ten limit
     * check.
     */
    private void changeCertificateStage(boolean activated, int couponId) {
        if (disposable != null)
            compositeDisposable.add(disposable);

        disposable = getUserObservable()
                .flatMapCompletable(user -> {
                    DbShop shop = user.shops.getActiveShop();
                    if (shop != null) {
                        return userDataSource.updateGiftCertificates(user.cardId, shop.shopId, activated, couponId);
                    } else {
                        return new CompletableSource() {
                            @Override
                            public void subscribe(CompletableObserver completableObserver) {
                                completableObserver.onComplete();
                            }
                        };
                    }
                })
                .doOnError(error -> errorDataSource.errorOccurred(error))
                .subscribe(() -> { }, error -> { });
    }

    /**
     * Observable.empty makes the concatMap in loadData finish without emitting when there is no
     * active shop.
     */
    private Observable<List<Coupon>> loadCoupons(DbUser dbUser) {
        DbShop dbShop = dbUser.shops.getActiveShop();
        if (dbShop != null)
            return userDataSource.observeCoupons(dbShop.shopId);
        else
            return Observable.empty();
    }

    private Observable<List<GiftCertificate>> loadGiftCertificates(DbUser dbUser) {
        DbShop dbShop = dbUser.shops.getActiveShop();
        if (dbShop != null)
            return userDataSource.observeGiftCertificates(dbShop.shopId);
        else
            return Observable.empty();
    }

    private Observable<List<Coupon>> filterCoupons(List<Coupon> couponList) {
        // The count is taken before filtering, so coupons the filter drops still count. For
        // example, 3 active FOUR_OF_TEN coupons plus 1 inactive one gives 3.
        activatedFourOfTenCount = Lists.filter(couponList, couponSdkItem -> couponSdkItem.active && couponSdkItem.type == CouponType.FOUR_OF_TEN_COUPON).size();

        return Observable.fromIterable(couponList)
                .filter(couponSdkItem -> {
                    // An item the user already activated by hand is dropped, and its id is removed
                    // from couponIds as a side effect of the filter.
                    if (couponIsNewButActive(couponSdkItem.active, couponSdkItem.id, couponSdkItem.activationType)) {
                        couponIds.remove(couponSdkItem.id);
                        return false;
                    }
                    return couponIsNotTypeDefaultAndNew(couponSdkItem);
                })
                .toList()
                .toObservable();
    }

    private Observable<List<GiftCertificate>> filterGiftCertificates(List<GiftCertificate> giftCertificateList) {
        return Observable.fromIterable(giftCertificateList)
                .filter(giftCertificate -> {
                    if (couponIsNewButActive(giftCertificate.active, giftCertificate.id, giftCertificate.activationType)) {
                        couponIds.remove(giftCertificate.id);
                        return false;
                    }
                    return certificateIsNewAndNotActive(giftCertificate);
                })
                .toList()
                .toObservable();
    }

    /**
     * Kept when it is new (id in couponIds or the isNew flag), either inactive or auto-activated,
     * and not of type ACTION_CODE. For example, an active, auto-activated certificate with isNew
     * set passes.
     */
    private boolean certificateIsNewAndNotActive(GiftCertificate giftCertificate) {
        return (couponIds.contains(giftCertificate.id) || giftCertificate.isNew) &&
                (giftCertificate.activationType == ActivationType.AUTO_ACTIVATED || !giftCertificate.active) &&
                giftCertificate.type != GiftCertificateType.ACTION_CODE;
    }

    /**
     * Auto-activated items never match here, so their ids stay in couponIds.
     */
    private boolean couponIsNewButActive(boolean active, int id, ActivationType activationType) {
        return activationType != ActivationType.AUTO_ACTIVATED && active && couponIds.contains(id);
    }

    /**
     * For example, a STATUS_COUPON whose id is in couponIds, with isNew false and active false, is
     * kept. Any type other than STATUS_COUPON or XMAS2018 is always dropped.
     */
    private boolean couponIsNotTypeDefaultAndNew(Coupon couponResult) {
        return (couponResult.type == CouponType.STATUS_COUPON ||
                couponResult.type == CouponType.XMAS2018) &&
                (couponIds.contains(couponResult.id) || couponResult.isNew) &&
                (!couponResult.active || couponResult.activationType == ActivationType.AUTO_ACTIVATED);
    }

    /**
     * firstElement takes one user snapshot and completes, so every chain built on this runs at
     * most once per call. If observeUser completes without a user, nothing downstream runs.
     */
    private Observable<DbUser> getUserObservable() {
        return userDataSource.observeUser()
                .firstElement()
                .toObservable();
    }
}
