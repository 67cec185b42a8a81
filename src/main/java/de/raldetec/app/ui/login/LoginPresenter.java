/*
 * Runs the login for a LoginContract.View. It shows loading and subscribes to the user data
 * source; on the main thread it then either records the privacy acceptance and reports success, or
 * sorts the failure into invalid credentials, an account not yet activated or a general error. All
 * subscriptions sit in one CompositeDisposable that onDestroy clears.
 */
package de.raldetec.app.ui.login;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Logs the user in through the {@link UserDataSource}, which registers device and app and stores the user.
 */
public class LoginPresenter implements LoginContract.Presenter {

    @Inject
    ErrorDataSource errorDataSource;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;

    private final LoginContract.View view;
    private final UserDataSource userDataSource;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LoginPresenter(LoginContract.View view, UserDataSource userDataSource) {
        this.view = view;
        this.userDataSource = userDataSource;
        // Fills the @Inject fields; before this line errorDataSource, analyticsManager and
        // globalPreferencesDataSource are null.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onCreate() {
        // nothing to load before the user logs in
    }

    @Override
    public void login(String email, String password) {
        view.setIsLoading(true);
        // firstOrError takes the first emitted user and ends the subscription; a source that
        // completes without one fails and lands in onLoginError as a general error.
        compositeDisposable.add(userDataSource.loginUser(email, password)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    view.setIsLoading(false);
                    // logging in again accepts the current privacy terms
                    globalPreferencesDataSource.setDsgvoPrivacyAccepted(true);
                    view.onLoginSuccess();
                }, this::onLoginError));
    }

    private void onLoginError(Throwable throwable) {
        view.setIsLoading(false);
        // Invalid credentials are checked first, so an exception flagged both ways is shown as
        // invalid credentials.
        if (throwable instanceof AuthenticationException && ((AuthenticationException) throwable).isCredentialsInvalid()) {
            view.showCredentialsInvalid();
        } else if (throwable instanceof AuthenticationException && ((AuthenticationException) throwable).isNotActivated()) {
            view.showNotActivated();
        } else {
            errorDataSource.errorOccurred(throwable);
        }
    }

    @Override
    public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
        // Only the page is tracked; any dimensions passed in are dropped.
        analyticsManager.trackScreen(page);
    }

    @Override
    public void onDestroy() {
        // clear disposes running logins but leaves the container usable for later subscriptions.
        compositeDisposable.clear();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
