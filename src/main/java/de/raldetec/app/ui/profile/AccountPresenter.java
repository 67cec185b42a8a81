/*
 * Connects the account view to the payment and user account data sources. onCreate subscribes to
 * the payment stream and the user account stream and passes each emission to the view. logout asks
 * both the payment and user sources to log out. All subscriptions go into one shared
 * CompositeDisposable that onDestroy disposes. In RxJava, anything added to a disposed composite
 * is disposed at once, so work started after onDestroy does not stay alive.
 */
package de.raldetec.app.ui.profile;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.user.UserAccountDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentStatus;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AccountPresenter implements AccountContract.Presenter{

	private final UserAccountDataSource userAccountDataSource;
    private final UserDataSource userDataSource;

    private final AccountContract.View view;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PaymentDataSource paymentDataSource;

    @Inject
	public AccountPresenter(AccountContract.View view, PaymentDataSource paymentDataSource, UserAccountDataSource userAccountDataSource, UserDataSource userDataSource) {
		this.view = view;
		this.paymentDataSource = paymentDataSource;
		this.userAccountDataSource = userAccountDataSource;
		this.userDataSource = userDataSource;
	}

    @Override
	public void logout(){
        paymentDataSource.logout();
        // The user logout completion is subscribed without handlers and kept in the composite, so
        // onDestroy cancels it if it is still running.
        compositeDisposable.add(userDataSource.logout().subscribe());
	}

    @Override
    public void onCreate() {
        updatePaymentStatus();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
    }

    protected Maybe<PaymentStatus> observePaymentStatus(){
        // Skips loading states and emits only the first settled payment status, then completes. It
        // stays empty if the stream completes before such a status arrives.
        return paymentDataSource.observePayment().filter(p -> !p.isLoading()).firstElement();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    private void updatePaymentStatus(){
        // Both streams stay subscribed until onDestroy, so the view is updated on every later
        // change, not just once.
        Disposable disposable = paymentDataSource.observePayment().subscribe(view::showPaymentState);
        compositeDisposable.add(disposable);
        disposable = userAccountDataSource.observeUserAccount().subscribe(view::showRegistrationState);
        compositeDisposable.add(disposable);
    }
}
