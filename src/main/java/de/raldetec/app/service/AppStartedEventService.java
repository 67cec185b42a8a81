/*
 * Bound service that is injected in onCreate and then starts background loads each time a client
 * binds: user data, shop data, and payment status whenever the login state changes to logged in.
 * All subscriptions go into one CompositeDisposable that onDestroy clears, and errors are passed
 * to ErrorDataSource.
 */
package de.raldetec.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.user.LoginState;
import de.raldetec.payment.PaymentDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AppStartedEventService extends Service {

    @Inject
    UserDataSource userDataSource;

    @Inject
    PaymentDataSource paymentSource;

    @Inject
    ShopDataSource shopDataSource;

    @Inject
    ErrorDataSource errorDataSource;

    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Loading starts on bind; the returned plain Binder exposes no methods for clients to
        // call.
        loadUserData();
        return new Binder();
    }

    private void loadUserData() {
        Disposable loadUserData = userDataSource.fetchUser(true)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> errorDataSource.errorOccurred(throwable))
                .subscribe();

        Disposable loadShopData = shopDataSource.refreshShops()
                .doOnError(throwable -> errorDataSource.errorOccurred(throwable))
                .subscribe();

        // Errors from the login-state stream are reported here. distinctUntilChanged drops
        // repeated states, so payment status is fetched once per change into LOGGED_IN: for
        // example, states OUT, IN, IN, OUT, IN trigger two fetches.
        Disposable loadPaymentData = userDataSource.observeCurrentLoginState().doOnError(throwable -> errorDataSource.errorOccurred(throwable))
                .distinctUntilChanged()
                .filter(loginState -> loginState == LoginState.LOGGED_IN)
                .flatMapSingle(loginState -> paymentSource.getPaymentStatus().subscribeOn(Schedulers.io()))
                .subscribe();
        disposables.add(loadPaymentData);
        disposables.add(loadUserData);
        disposables.add(loadShopData);
    }

    @Override
    public void onDestroy() {
        // Disposes every load still running when the service is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
