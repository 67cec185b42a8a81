/*
 * Drives checkout and payment for the pay-and-collect screen. Both checkout() and pay() first wait
 * until the user's coupon diff reports DONE_NO_DIFF, then either open checkout for a shop or
 * resolve account, active shop and payment status before handing a status to the view. The loading
 * indicator is switched on and off around each wait. Subscriptions are held in fields and in the
 * composite, which onDestroy releases.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.data.user.usecases.ReloadUserUseCase;
import de.raldetec.data.user.UserAccountState;
import de.raldetec.database.entity.DbShop;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.usecase.UseCase;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PayAndCollectPresenter implements PayAndCollectContract.Presenter {
    private final PayAndCollectContract.View view;
    private final UserDataSource userDataSource;
    private final ShopDataSource shopDataSource;
    private FavoriteShopManager favoriteShopManager;
    private PaymentDataSource paymentDataSource;
    /**
     * Current payment run; kept in its own field so a new pay run can cancel the old one.
     */
    private Disposable disposable;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public PayAndCollectPresenter(PayAndCollectContract.View view, FavoriteShopManager favoriteShopManager, PaymentDataSource paymentDataSource, UserDataSource userDataSource, ShopDataSource shopDataSource) {
        this.view = view;
        this.favoriteShopManager = favoriteShopManager;
        this.paymentDataSource = paymentDataSource;
        this.userDataSource = userDataSource;
        this.shopDataSource = shopDataSource;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The coupon-diff wait is not in the composite, so it has to be disposed here on its own.
        if (isFetchCouponDiffDoneDisposable != null && !isFetchCouponDiffDoneDisposable.isDisposed()) {
            isFetchCouponDiffDoneDisposable.dispose();
        }
    }

    @Override
    public void checkout() {
        checkIsFetchCouponDiffDone(false);
    }

    @Override
    public void pay() {
        checkIsFetchCouponDiffDone(true);
    }

    /**
     * Wait for the coupon diff state. A new checkout or pay call disposes the previous wait first,
     * so only the latest request reacts.
     */
    private Disposable isFetchCouponDiffDoneDisposable;
    /**
     * Shop id carried by the latest diff emission. Any value of zero or below means no new shop,
     * and -1 is the reset value.
     */
    private int diffNewShopId = -1;
    private void checkIsFetchCouponDiffDone(boolean pay) {
        if (isFetchCouponDiffDoneDisposable != null && !isFetchCouponDiffDoneDisposable.isDisposed()) {
            isFetchCouponDiffDoneDisposable.dispose();
        }
        // The subscription stays open after acting, so while it lives every later DONE_NO_DIFF
        // emission runs the chosen action again. DONE_HAS_DIFF only hides loading and starts
        // nothing.
        isFetchCouponDiffDoneDisposable = userDataSource.isFetchCouponDiffDone().subscribe(couponDiff -> {
            diffNewShopId = couponDiff.getNewShopId();
            switch (couponDiff.getDiffState()) {
                case LOADING:
                    view.setPaymentLoading(true);
                    break;
                case DONE_HAS_DIFF:
                    view.setPaymentLoading(false);
                    break;
                case DONE_NO_DIFF:
                    view.setPaymentLoading(false);
                    if (pay) {
                        handlePay();
                    } else {
                        handleCheckout();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void handleCheckout() {
        // A positive id from the diff wins over the active shop. For example, diff id 7 opens
        // checkout for shop 7, and the id is then reset to -1 so it is used once.
        if(diffNewShopId > 0) {
            view.showCheckout(diffNewShopId);
            diffNewShopId = -1;
        } else {
            // With no active shop, maybeActiveShop shows the no-shop message and completes empty,
            // so showCheckout is not called.
            Disposable disposable = maybeActiveShop().subscribe(shop -> view.showCheckout(shop.shopId));
            compositeDisposable.add(disposable);
        }
    }

    private void handlePay() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Loading is shown on subscription. firstElement takes only the current account, so later
        // account changes do not start another payment.
        disposable = userDataSource.observeUserAccount()
                .doOnSubscribe(subscription -> view.setPaymentLoading(true))
                .firstElement()
                .flatMap(userAccount -> {
                    // An anonymous user gets a NO_USER_ACCOUNT status at once, and an unknown
                    // account gets an error. Both end the chain empty, so no payment status is
                    // read.
                    if (UserAccountState.ANONYMOUS == userAccount.userAccountState) {
                        PaymentStatus paymentStatus = new PaymentStatus();
                        paymentStatus.setStatus(PaymentStatus.Status.NO_USER_ACCOUNT);
                        view.collectAndPay(paymentStatus);
                        return Maybe.empty();
                    } else if (UserAccountState.UNKNOWN == userAccount.userAccountState) {
                        view.showUserAccountError();
                        return Maybe.empty();
                    } else {
                        return maybeActiveShop();
                    }
                })
                .flatMap(shop -> {
                    // If the cached status is still loading, wait for the first settled one;
                    // otherwise use the cached status directly.
                    if (paymentDataSource.getCachedPaymentStatus().isLoading()) {
                        return observesPaymentStatus();
                    } else {
                        return Maybe.just(paymentDataSource.getCachedPaymentStatus());
                    }
                })
                .filter(paymentStatus -> {
                    // An UNKNOWN payment status is shown as an account error and dropped, so
                    // collectAndPay never receives it.
                    boolean isUnknown = paymentStatus.getStatus() == PaymentStatus.Status.UNKNOWN;
                    if (isUnknown) {
                        view.showUserAccountError();
                    }
                    return !isUnknown;
                })
                .doFinally(() -> view.setPaymentLoading(false))
                .subscribe(view::collectAndPay);
        // Added to the composite as well, so onDestroy stops a run in progress. Stopping it runs
        // doFinally, which hides loading, as completion and errors also do.
        compositeDisposable.add(disposable);
    }

    @Override
    public void payDebug() {
        // Loading is switched on only when the cached status is unknown, and nothing here switches
        // it off. The cached status is forwarded either way.
        if (paymentDataSource.getCachedPaymentStatus().isUnknown()) {
            view.setPaymentLoading(true);
        }
        view.collectAndPayDebug(paymentDataSource.getCachedPaymentStatus());
    }

    @Override
    public void onUserReloadAction() {
        // Loading stays on until the reload completes or fails. A false result shows an account
        // error but leaves hiding the loading indicator to onComplete.
        view.setPaymentLoading(true);
        ReloadUserUseCase reloadUserUseCase = new ReloadUserUseCase(userDataSource, shopDataSource, paymentDataSource);
        reloadUserUseCase.invoke(new UseCase.None(), new DisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                if(!aBoolean) {
                    view.showUserAccountError();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setPaymentLoading(false);
                view.showUserAccountError();
            }

            @Override
            public void onComplete() {
                view.setPaymentLoading(false);
            }
        });

    }

    private Maybe<PaymentStatus> observesPaymentStatus() {
        // Skips loading statuses, hides loading at the first settled one, and completes with that
        // status.
        return paymentDataSource.observePayment()
                .filter(paymentStatus -> !paymentStatus.isLoading())
                .doOnNext(status -> view.setPaymentLoading(false))
                .firstElement();
    }

    private Maybe<DbShop> maybeActiveShop() {
        // An empty active shop turns into a no-shop message followed by an empty completion, which
        // ends any chain built on it.
        return favoriteShopManager
                .getActiveShop()
                .switchIfEmpty(Maybe.create(emitter -> {
                    view.showNoShopSelected();
                    emitter.onComplete();
                }));
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
