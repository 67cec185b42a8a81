/*
 * Validates a payment PIN for one shop and reports each outcome to the PinContract.View.
 * validatePin checks the cached payment status, resolves the shop id, calls loginPayment and then
 * either opens the payment or reports the remaining retries; status errors, network errors and
 * others take separate paths in onHandleError. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes, after which anything added to it is disposed at
 * once. Dependencies are set by the data component in the constructor.
 */
package de.raldetec.app.ui.payment.pay;

import android.util.Pair;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.validation.PaymentStatusException;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.payment.data.LockReason;
import de.raldetec.payment.data.PaymentLogin;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.EnumSet;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PinPresenter implements PinContract.Presenter {

    private final PinContract.View view;
    /**
     * Shop whose payment is being unlocked; -1 means the user's active favorite shop is used.
     */
    private final int shopId;

    @Inject
    PaymentDataSource paymentDataSource;

    @Inject
    FavoriteShopManager favoriteShopManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ErrorDataSource errorDataSource;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    PinPresenter(PinContract.View view, int shopId) {
        this.view = view;
        this.shopId = shopId;
        // Fills the @Inject fields here, so they are set before onCreate or validatePin can run.
        BaseApplication.getDataComponent().inject(this);
    }


    @Override
    public void onCreate() {

        analyticsManager.trackScreen(Page.PAYMENT_PIN);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
    }

    @Override
    public void validatePin(String pin) {
        // Switched off again in both the success and the error path.
        view.setIsLoading(true);
        // The cached status is read once, at call time, not on subscription.
        Disposable subscriber = Observable.just(paymentDataSource.getCachedPaymentStatus())
            .concatMap((Function<PaymentStatus, ObservableSource<Integer>>) status -> {

                // Is user banned pins can't be validated check throws on banned user
                if (EnumSet.of(PaymentStatus.Status.DISABLED, PaymentStatus.Status.LOCKED).contains(status.getStatus())) {
                    // Surfacing as BANNED_ACCOUNT makes onHandleError show the account-locked
                    // dialog without contacting the login.
                    return Observable.error(new PaymentStatusException("User is banned ", PaymentStatusException.Type.BANNED_ACCOUNT));
                }

                // If user came from enter pin get the active shop id to validate
                if (shopId == -1) {
                    // Emits the active shop's id; firstElement below keeps only the first id,
                    // whichever branch produced it.
                    return favoriteShopManager.getActiveShop().toObservable().map(dbShop -> dbShop.shopId);
                }

                // else shop id is the presented shop id
                return Observable.just(shopId);
            })
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle(integer -> paymentDataSource.loginPayment(integer, pin)
                // return pair for further logic
                .map(paymentLogin -> Pair.create(integer, paymentLogin)))
            .subscribe((Pair<Integer, PaymentLogin> login) -> {

                // first is the shop id the login used, second the login result.
                PaymentLogin paymentLogin = login.second;
                int id = login.first;

                view.setIsLoading(false);

                if (paymentLogin.valid) {
                    view.showPayment(id, paymentLogin);

                } else {
                    // wrong pin, show the remaining retries
                    view.showValidationError(paymentLogin.retries);
                }
            }, this::onHandleError);

        compositeDisposable.add(subscriber);
    }

    @Override
    public void refreshPaymentStatus() {
        // Only a status that allows registering again changes the screen, by showing the
        // payment-reset dialog; failures go to errorDataSource.
        Disposable subscriber = paymentDataSource.getPaymentStatus()
            .subscribe(paymentStatus -> {
                if (paymentStatus.canRegister()) {
                    view.showPaymentReset();
                }
            }, (throwable) -> errorDataSource.errorOccurred(throwable));
        compositeDisposable.add(subscriber);
    }

    /**
     * Status errors start a refresh whose result is ignored, only to update the cached status,
     * then map the error type to a lock or limit screen. Network errors show the
     * could-not-validate message, and any other error is passed to errorDataSource.
     */
    private void onHandleError(Throwable throwable) {
        view.setIsLoading(false);
        if (throwable instanceof PaymentStatusException) {
            PaymentStatusException statusException = (PaymentStatusException) throwable;

            Disposable disposable = paymentDataSource.getPaymentStatus()
                .subscribe((paymentStatus, error) -> {
                    // Use an empty listener to get cached data updated
                });

            compositeDisposable.add(disposable);

            switch (statusException.getType()) {
                case BANNED_ACCOUNT:
                    view.showAccountLocked(LockReason.ACCOUNT);
                    break;
                case BANNED_MOBILE:
                    view.showAccountLocked(LockReason.MOBILE_NUMBER);
                    break;
                case LIMIT_EXCEEDED:
                    view.showLimitedExceeded();
                    break;
                default:
                    break;
            }
        } else if (throwable instanceof NetworkException) {
            view.showGenaralError(PinContract.ErrorType.NETWORK_ERROR);
        } else {
            errorDataSource.errorOccurred(throwable);
        }
    }

    @Override
    public void trackScreen(@NotNull final Page page, @NotNull final Dimension... dimensions) {
        // Only the page is tracked; the dimensions are not forwarded.
        analyticsManager.trackScreen(page);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Returns the same container that onDestroy disposes.
        return compositeDisposable;
    }
}
