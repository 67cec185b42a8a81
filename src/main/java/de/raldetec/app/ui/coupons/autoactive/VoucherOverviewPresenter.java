/*
 * Builds and shows the voucher list for the user's active shop: gift certificates and coupons that
 * are not user-activated, with each coupon carrying its shopping-list quantity, framed by a shop
 * header, checkout buttons, and either an empty-state item or a disclaimer. onReload runs one
 * reactive chain from the active-shop lookup to view.setData. Every subscription, including
 * shopping-list additions and checkout lookups, goes into one CompositeDisposable that onDestroy
 * disposes. The constructor injects the dependencies, and onCreate starts loading and the
 * shopping-list counter.
 */
package de.raldetec.app.ui.coupons.autoactive;

import android.content.res.Resources;
import android.view.View;

import androidx.core.util.Pair;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shoppinglist.DataClassesKt;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListItem;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.ButtonItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.common.items.SectionHeaderDataSourceItem;
import de.raldetec.app.ui.common.mvp.checkout.DaggerPayAndCollectComponent;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectModule;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.app.ui.common.viewholder.ButtonViewHolder;
import de.raldetec.app.ui.coupons.selectable.stage.StackItemView;
import de.raldetec.app.ui.offer.OfferShopHeaderItem;
import de.raldetec.app.ui.overview.TearoffView;
import de.raldetec.app.ui.overview.items.CouponSourceItem;
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter;
import de.raldetec.app.util.VoucherUtil;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.util.Lists;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class VoucherOverviewPresenter implements
        VouchersOverviewContract.Presenter,
        TearoffView.OnStatusChangeListener,
        ButtonViewHolder.Presenter
{

    @Inject PayAndCollectPresenter payAndCollectPresenter;
    @Inject UserDataSource userDataSource;
    @Inject ImageSource imageSource;
    @Inject ShoppingListDataSource shoppingListDataSource;
    @Inject ErrorDataSource errorDataSource;
    @Inject AnalyticsManager analyticsManager;

    private final VouchersOverviewContract.View view;
    private final Resources resources;
    /**
     * Owns every subscription this presenter starts; once onDestroy disposes it, RxJava disposes
     * anything added later right away, so a reload after that shows nothing.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ShoppingListCountPresenter shoppingListCountPresenter;

    VoucherOverviewPresenter(final VouchersOverviewContract.View view, Resources res) {
        this.view = view;
        this.resources = res;

        final DataComponent dataComponent = BaseApplication.getDataComponent();
        // Injection finishes inside the constructor, so onCreate can use userDataSource and the
        // other fields at once; the module is built with this same view.
        DaggerPayAndCollectComponent.builder()
                .payAndCollectModule(new PayAndCollectModule(view))
                .dataComponent(dataComponent)
                .build().inject(this);

        shoppingListCountPresenter = new ShoppingListCountPresenter(view);
    }

    @Override
    public void onCreate() {
        onReload();
        // handle shopping list observing
        shoppingListCountPresenter.onCreate();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        // handle shopping list observing
        shoppingListCountPresenter.onDestroy();
    }

    @Override
    public void onReload() {
        // Each call adds another subscription that lives until onDestroy. isEmpty turns the
        // active-shop lookup into a boolean, handleActiveShop turns that into the shop to show,
        // and loadVoucher emits a fresh list whenever the shopping list emits. The map steps then
        // edit that list in place; handleEmpty must run before addFooter, which leaves out its
        // buttons when the last item is the empty-state item. doAfterNext hides the spinner after
        // each list is delivered, and an error is reported and also hides it.
        final Disposable disposable = userDataSource
                .getActiveShop()
                .doOnSubscribe(disposable1 -> view.setIsLoading(true))
                .isEmpty()
                .flatMapMaybe(this::handleActiveShop)
                .flatMapObservable(this::loadVoucher)
                .map(this::addHeader)
                .map(this::handleEmpty)
                .map(this::addFooter)
                .map(pair -> pair.second)
                .doAfterNext(viewObject -> view.setIsLoading(false))
                .doOnError(errorDataSource::errorOccurred)
                .subscribe(view::setData, throwable -> view.setIsLoading(false));

        compositeDisposable.add(disposable);
    }

    /**
     * Appends an empty-state item when no item counts as a voucher; e.g. a shop with no eligible
     * certificates or coupons arrives as [shop header, checkout button] and leaves with the empty
     * state as a third item.
     */
    private Pair<DbShop, List<BaseDataSourceItem>> handleEmpty(final Pair<DbShop, List<BaseDataSourceItem>> pair)
    {
        final List<BaseDataSourceItem> items = pair.second;

        if (items != null) {
            // The source is an in-memory list, so blockingGet returns at once without waiting on
            // another thread.
            final boolean noVouchers = Observable.fromIterable(items)
                    .filter(VoucherUtil::isVoucher)
                    .isEmpty()
                    .blockingGet();
            if (noVouchers) {
                final EmptyStateContainer emptyStateContainer = new EmptyStateContainer()
                        .setIconId(R.drawable.ic_no_content)
                        .setContentText(resources.getString(R.string.Common_EmptyState_Message));

                items.add(new EmptyStateDataSourceItem(emptyStateContainer, this));
            }                    
        }
        return pair;
    }

    @Override
    public void pay() {
    }

    @Override
    public void payDebug() {
    }

    @Override
    public void checkout() {
        payAndCollectPresenter.checkout();
    }

    /**
     * Chooses the shop to load from the isEmpty result. With no active shop, or one whose
     * paymentType is NONE, the view shows the no-shop message or the start page, the spinner is
     * hidden, and the chain waits for the first value of observeActiveShop; otherwise the current
     * active shop passes straight through.
     */
    private MaybeSource<DbShop> handleActiveShop(final Boolean empty) {
        if (empty) {
            view.showNoShopSelected();
            view.setIsLoading(false);
            return userDataSource.observeActiveShop().firstElement();
        } else if (userDataSource.getActiveShop().blockingGet().paymentType == PaymentType.NONE) {
            view.setIsLoading(false);
            view.showStartPage();
            return userDataSource.observeActiveShop().firstElement();
        } else {
            return userDataSource.getActiveShop();
        }
    }

    /**
     * Loads one snapshot each of gift certificates and coupons for the shop, drops those with
     * ActivationType.USER_ACTIVATED, and pairs the shop with the built items.
     */
    private ObservableSource<Pair<DbShop, List<BaseDataSourceItem>>> loadVoucher(final DbShop shop) {
        final int shopId = shop.shopId;

        final ObservableSource<List<GiftCertificate>> giftCertificatesSource =
                userDataSource.fetchGiftCertificates(shopId)
                .firstElement()
                .toObservable()
                .flatMap(giftCertificateList -> Observable.fromIterable(giftCertificateList)
                        .filter(giftCertificate -> giftCertificate.activationType != ActivationType.USER_ACTIVATED)
                        .toList()
                        .toObservable()
                );
        final ObservableSource<List<Coupon>> couponsSource =
                userDataSource.fetchCoupons(shopId)
                .firstElement()
                .toObservable()
                .flatMap(couponList -> Observable.fromIterable(couponList)
                        .filter(coupon -> coupon.activationType != ActivationType.USER_ACTIVATED)
                        .toList()
                        .toObservable()
                );

        // combineLatest first emits once all three sources have emitted, then again on each later
        // emission; since each fetch yields one list, every new shopping-list value rebuilds the
        // items with fresh quantities. E.g. 2 certificates and 1 coupon give [certificate header,
        // 2 certificates, coupon header, 1 coupon], 5 items.
        return Observable.combineLatest(giftCertificatesSource, couponsSource, shoppingListDataSource.getAllItems(), (Function3<List<GiftCertificate>, List<Coupon>, List<ShoppingListItem>, Pair<DbShop, List<BaseDataSourceItem>>>) (giftCertificateList, couponList, shoppingListItems) -> {
            final List<BaseDataSourceItem> giftCertificates = Lists
                    .map(giftCertificateList, (giftCertificate) ->
                            new GiftCertificateSourceItem(
                                    giftCertificate,
                                    this::onCertificateClick,
                                    this,
                                    StackItemView.Elevation.BOTTOM));

            // A header goes in only for a non-empty section; these add calls need Lists.map to
            // return a mutable list.
            if (!giftCertificates.isEmpty()) {
                giftCertificates.add(0, new SectionHeaderDataSourceItem(resources.getString(R.string.Saving_BenefitsList_GiftCertificates_Title)));
            }

            final List<BaseDataSourceItem> coupons = Lists
                    .map(couponList, (coupon) -> {
                        // A coupon matches a shopping-list item whose unique id equals
                        // DataClassesKt.couponId of the coupon; with no match the amount is 0,
                        // otherwise the quantity is cast to int.
                        final ShoppingListItem matchedItem = Lists.filterUnique(shoppingListItems, (item) -> Objects.equals(item.getUniqueId(), DataClassesKt.couponId(coupon)));
                        return CouponSourceItem.create(coupon, imageSource, this::onCouponClick)
                                .withShopplingListClick(this::onAddToShoppingList)
                                .withElevation(StackItemView.Elevation.BOTTOM)
                                .withShoppingListAmount(matchedItem != null ? (int) matchedItem.getQuantity() : 0)
                                .build();
                    });

            if (!coupons.isEmpty()) {
                coupons.add(0, new SectionHeaderDataSourceItem(resources.getString(R.string.Saving_BenefitsList_Coupons_Title)));
            }

            giftCertificates.addAll(coupons);

            return Pair.create(shop, giftCertificates);
        });
    }

    /**
     * The confirmation is shown on the main thread only when the add completes; the subscription
     * is tracked so onDestroy cancels it.
     */
    private void onAddToShoppingList(final Coupon coupon) {
        final Disposable disposable = shoppingListDataSource.addCouponToShoppingList(coupon)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> view.showAddedToList(coupon))
                .subscribe();
        compositeDisposable.add(disposable);
    }

    private void onCouponClick(final View view) {
        // The clicked view's tag must hold the Coupon, otherwise this cast throws; the certificate
        // handler below has the same contract.
        Coupon coupon = (Coupon) view.getTag();
        this.view.showCouponDetail(coupon);
    }

    private void onCertificateClick(View view) {
        GiftCertificate certificate = (GiftCertificate) view.getTag();
        this.view.showGiftCertificateDetail(certificate);
    }

    @Override
    public void onStatusChange(final boolean opened, final int itemPos) {

    }

    @Override
    public void onUserReloadAction() {

    }

    /**
     * Puts the shop header at index 0 and a checkout button at index 1, so a non-null list then
     * has at least two items and addFooter can call Lists.last on it.
     */
    private Pair<DbShop, List<BaseDataSourceItem>> addHeader(final Pair<DbShop, List<BaseDataSourceItem>> pair)
    {
        final List<BaseDataSourceItem> items = pair.second;

        if (items != null) {
            items.add(0, new OfferShopHeaderItem(pair.first));
            items.add(1, new ButtonItem(resources.getString(R.string.Saving_Benefits_ButtonCheckout), this));
        }
        return pair;
    }

    private Pair<DbShop, List<BaseDataSourceItem>> addFooter(final Pair<DbShop, List<BaseDataSourceItem>> pair)
    {
        final List<BaseDataSourceItem> items = pair.second;

        // The empty state is last only when handleEmpty appended it; then the footer button and
        // disclaimer are left out.
        if (items != null && Lists.last(items) instanceof EmptyStateDataSourceItem) {
            return pair;
        }

        if (items != null) {
            // For the 5-item example, addHeader makes 7 items and these two lines make 9: a second
            // checkout button and the disclaimer.
            items.add(new ButtonItem(resources.getString(R.string.Saving_Benefits_ButtonCheckout), this));
            items.add(new CouponConditionItem(resources.getString(R.string.Saving_BenefitsList_Disclaimer)));
        }
        return pair;
    }

    /**
     * Both checkout buttons land here; the active shop's id opens checkout, and with no active
     * shop the Maybe completes without calling the view.
     */
    @Override
    public void onButtonClicked(final ButtonItem buttonItem)
    {
        final Disposable disposable = userDataSource.getActiveShop()
                .map(shop -> shop.shopId)
                .subscribe(view::showCheckout);
        compositeDisposable.add(disposable);
    }

    @Override
    public void trackScreen(@NotNull final Page screenName, @NotNull final Dimension... dimensions) {
        // Only the page is passed on; the dimensions are not used here.
        analyticsManager.trackScreen(screenName);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Returns the same composite that onDestroy disposes, so subscriptions added through it
        // end with this presenter.
        return compositeDisposable;
    }
}
