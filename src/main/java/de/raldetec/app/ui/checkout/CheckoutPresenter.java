/*
 * Drives the till screen in one of three modes. onCreate shows the mode's layout, keeps the
 * display bright and locked, starts the active coupon presenter unless cancelling, and sends the
 * view a tick each second. loadCheckout loads the shop named by the deep link, loadRedeemCode
 * fetches a redeem code and loadCancellation fetches the receipt's token. Shop results are
 * observed on the main thread, and every failure clears the loading state and goes to the error
 * source. The stream subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package de.raldetec.app.ui.checkout;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.mvp.ActiveCouponContract;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Sdk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Gets the code shown at the till: the payment token from the PIN login, the loyalty/redeem code of the shop or the
 * cancellation token of a receipt, each by the id in the last segment of the deep link.
 */
public class CheckoutPresenter implements CheckoutContract.Presenter {

    public enum Mode {
        CHECKOUT, PAYMENT, CANCELLATION
    }

    /**
     * Filled by the data component in the constructor, so onError can rely on it from the first
     * load on.
     */
    @Inject
    ErrorDataSource errorDataSource;

    private final CheckoutContract.View view;
    private final Uri data;
    private final Mode mode;
    private final Sdk sdk;
    private final ShopDataSource shopDataSource;
    private final AnalyticsManager analyticsManager;
    private final ImageSource imageSource;
    private final SettingsDataSource settingsDataSource;
    /**
     * Null in CANCELLATION mode; onCreate and onDestroy check for that before forwarding.
     */
    private final ActiveCouponContract.Presenter activeCouponPresenter;
    /**
     * Holds the tick and shop subscriptions; once onDestroy has disposed it, RxJava disposes
     * anything added later at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CheckoutPresenter(CheckoutContract.View view, Uri data, Mode mode, Sdk sdk, ShopDataSource shopDataSource,
                             AnalyticsManager analyticsManager, UserDataSource userDataSource, ImageSource imageSource,
                             SettingsDataSource settingsDataSource) {
        this.view = view;
        this.data = data;
        this.mode = mode;
        this.sdk = sdk;
        this.shopDataSource = shopDataSource;
        this.analyticsManager = analyticsManager;
        this.imageSource = imageSource;
        this.settingsDataSource = settingsDataSource;
        // Injection runs here, before any load method can reach onError, which needs
        // errorDataSource.
        BaseApplication.getDataComponent().inject(this);
        this.activeCouponPresenter = mode == Mode.CANCELLATION ? null : new ActiveCouponViewPresenter(view);
    }

    @Override
    public void onCreate() {
        view.showBrightScreenAndLock(true);
        switch (mode) {
            case CANCELLATION:
                view.showCancellation();
                break;
            case PAYMENT:
                view.showPayment();
                break;
            default:
                view.showCheckout();
                break;
        }
        if (activeCouponPresenter != null) {
            activeCouponPresenter.onCreate();
        }
        // Ticks start one second after onCreate and repeat every second until onDestroy disposes
        // them; showTick gets the running count 0, 1, 2 and so on.
        compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showTick));
    }

    @Override
    public void loadCheckout() {
        view.setIsLoading(true);
        // The change shop control is offered only when checking out with the feature flag on;
        // PAYMENT and CANCELLATION always hide it.
        view.showChangeShop(mode == Mode.CHECKOUT && settingsDataSource.isFeatureSupported(Feature.CHANGE_SHOP_ON_CHECKOUT));
        // A failed shop lookup goes to onError, which also ends the loading state.
        compositeDisposable.add(shopDataSource.singleShopById(getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onShopLoaded, this::onError));
    }

    @Override
    public void loadCancellation() {
        view.setIsLoading(true);
        // The SDK reports through redeemCallback, so the cancellation token reaches
        // onRedeemCodeResult the same way a redeem code does.
        sdk.cancelReceipt(getId(), redeemCallback());
    }

    @Override
    public void loadRedeemCode(int shopId, @Nullable PaymentLogin paymentLogin) {
        // Payment mode with a login that already carries a redeem code skips the SDK, and the code
        // and its ttl are shown at once. Every other case, including a null login or one without a
        // code, asks the SDK for the shop's code.
        if (mode == Mode.PAYMENT && paymentLogin != null && paymentLogin.redeemCode != null) {
            view.setIsLoading(false);
            view.onRedeemCodeResult(new RedeemInfo(paymentLogin.redeemCode, paymentLogin.ttl));
        } else {
            sdk.getRedeemCode(shopId, redeemCallback());
        }
    }

    @Override
    public Mode getBarcodeMode() {
        return mode;
    }

    @Override
    public void asyncLoadImageInto(int id, int width, int height, ImageView imageView) {
        imageSource.loadImage(id, width, height, imageView);
    }

    @Override
    public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
        analyticsManager.trackScreen(page);
    }

    @Override
    public void onDestroy() {
        if (activeCouponPresenter != null) {
            activeCouponPresenter.onDestroy();
        }
        compositeDisposable.dispose();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * The id is the last segment of the deep link, e.g. 42 for a path ending in /42; a non-numeric
     * or missing segment makes Integer.parseInt throw NumberFormatException.
     */
    private int getId() {
        return Integer.parseInt(data.getLastPathSegment());
    }

    /**
     * Each call makes a fresh callback: success ends loading and passes the info on, and errors
     * take the same route as shop errors.
     */
    private Callback<RedeemInfo> redeemCallback() {
        return new Callback<RedeemInfo>() {
            @Override
            public void onSuccess(RedeemInfo redeemInfo) {
                view.setIsLoading(false);
                view.onRedeemCodeResult(redeemInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                CheckoutPresenter.this.onError(throwable);
            }
        };
    }

    private void onError(Throwable throwable) {
        view.setIsLoading(false);
        errorDataSource.errorOccurred(throwable);
    }
}
