package com.dratarel.vpmarktkauf.ui;

import com.dratarel.vpmarktkauf.MarktkaufApplication;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopContract;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the main screen: hands the user's shops and login state to the navigation and the
 * payment button to the presenter of the active shop's payment.
 */
public class MarktkaufMainPresenter implements PaymentAwareShopContract.Presenter {

    @Inject
    UserDataSource userDataSource;

    private final MarktkaufMainContract.View view;
    private final PaymentAwareShopPresenter paymentPresenter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean paymentPresenterCreated;

    public MarktkaufMainPresenter(MarktkaufMainContract.View view) {
        this.view = view;
        MarktkaufApplication.getMarktkaufDataComponent().inject(this);
        paymentPresenter = new PaymentAwareShopPresenter(view);
    }

    @Override
    public void onCreate() {
        // notifies the backend of the app start (the SDK waits for it) and refreshes the user when logged in
        compositeDisposable.add(userDataSource.fetchUser(true).ignoreElement().onErrorComplete().subscribe());
        compositeDisposable.add(userDataSource.observeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, throwable -> view.showUserAccountError()));
    }

    @Override
    public void onDestroy() {
        paymentPresenter.onDestroy();
        compositeDisposable.clear();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void checkout() {
        paymentPresenter.checkout();
    }

    @Override
    public void pay() {
        paymentPresenter.pay();
    }

    @Override
    public void payDebug() {
        paymentPresenter.payDebug();
    }

    @Override
    public void onUserReloadAction() {
        paymentPresenter.onUserReloadAction();
    }

    private void onUserLoaded(DbUser user) {
        DbShop activeShop = user.shops.getActiveShop();
        view.onShopsLoaded(user.shops);
        view.initNavigation(user.cardId != 0, activeShop != null && activeShop.paymentType != PaymentType.NONE);
        // the payment button shows on the overview only: its presenter starts once the user's shops have chosen the screen
        if (!paymentPresenterCreated) {
            paymentPresenterCreated = true;
            paymentPresenter.onCreate();
        }
    }
}
