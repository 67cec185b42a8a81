/*
 * Acts as the limit screen's presenter by building a pay-and-collect presenter around the same
 * view. Lifecycle calls and the checkout, pay and payDebug actions are forwarded to that
 * presenter. The disposable container is the only state this class owns, apart from the two
 * injected data sources.
 */
package de.raldetec.app.ui.payment.pay;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.mvp.checkout.DaggerPayAndCollectComponent;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectModule;
import de.raldetec.payment.PaymentDataSource;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LimitExpiredPresenter implements LimitExpiredContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PayAndCollectContract.Presenter payAndCollectPresenter;


    @Inject
    PaymentDataSource paymentDataSource;
    @Inject
    UserDataSource userDataSource;


    public LimitExpiredPresenter(LimitExpiredContract.View view) {
        // The delegate is built once per presenter from the application's data component, with the
        // view supplied through the module, so it is ready before onCreate.
        payAndCollectPresenter = DaggerPayAndCollectComponent.builder()
                .dataComponent(BaseApplication.getDataComponent())
                .payAndCollectModule(new PayAndCollectModule(view))
                .build().providePayAndCollectPresenter();
    }

    @Override
    public void onCreate() {
        payAndCollectPresenter.onCreate();

        // The two data-source fields are injected on each onCreate, after the delegate has
        // started.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        payAndCollectPresenter.onDestroy();
    }

    @Override
    public void onUserReloadAction() {
        // nothing here
    }

    @Override
    public void checkout() {
        payAndCollectPresenter.checkout();
    }

    @Override
    public void pay() {
        payAndCollectPresenter.pay();
    }

    @Override
    public void payDebug() {
        payAndCollectPresenter.payDebug();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
