/*
 * Drives the DeutschlandCard screen. It watches the stored user to pick the link or detail
 * fragment, and calls the SDK to link or unlink a card. After either SDK call succeeds it
 * refreshes the user through userDataSource before reporting to the view. The detached flag, set
 * in onDestroy, makes the success paths return without touching the view. Rx subscriptions are
 * collected in compositeDisposable so that onDestroy disposes them together.
 */
package de.raldetec.app.ui.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDate;

public class DeutschlandCardPresenter implements DeutschlandCardContract.Presenter {

    final DeutschlandCardContract.View view;
    private final Sdk sdk;

    @Inject
    UserDataSource userDataSource;
    @Inject
    ErrorDataSource errorDataSource;
    /**
     * After dispose, a CompositeDisposable disposes anything added later right away, so a refresh
     * started by a late SDK success does not stay subscribed.
     */
    final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @SuppressWarnings("squid:S1149")
    boolean detached;

    /* package-private */ DeutschlandCardPresenter(@NonNull Sdk sdk, @NonNull DeutschlandCardContract.View view) {
        this.sdk = sdk;
        this.view = view;
        // Until this injection runs, userDataSource and errorDataSource are null.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void linkDeutschlandCard(@NonNull String deutschlandCardNumber, @NonNull LocalDate birthday, @NonNull String expiryDate) {
        // Loading stays on until the SDK answers; success clears it before the user refresh, and
        // the failure path clears it through onRegistrationFailed.
        view.setIsLoading(true);

        sdk.registerDeutschlandCard(deutschlandCardNumber, expiryDate, birthday, new Callback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                if (detached) {
                    return;
                }

                view.setIsLoading(false);

                // If the refresh fails, the link is reported as failed even though the SDK call
                // succeeded.
                compositeDisposable.add(userDataSource.fetchUser(false)
                        .subscribe(dbUser -> onPointsResponse(),
                                throwable -> view.onRegistrationFailed()));
            }

            @Override
            public void onError(Throwable error) {
                view.onRegistrationFailed();
            }
        });
    }

    /**
     * Success is shown through showDeregisterSuccess, which the activity displays as the
     * registration-success snackbar.
     */
    final void onPointsResponse() {

        if (detached) {
            return;
        }

        view.showDeregisterSuccess();
    }

    @Override
    public void unlinkDeutschlandCard(int pointId) {
        sdk.deregisterDeutschlandCard(pointId, new Callback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                onDeregisterComplete();
            }

            @Override
            public void onError(Throwable error) {
                view.onRegistrationFailed();
            }
        });
    }

    private void onDeregisterComplete() {

        if (detached) {
            return;
        }

        // The refreshed user decides which fragment shows; refresh errors go to errorDataSource
        // instead of the view.
        compositeDisposable.add(userDataSource.fetchUser(false)
                .subscribe(dbUser -> checkIsRegistered(dbUser),
                        throwable -> errorDataSource.errorOccurred(throwable)));
    }

    private void checkIsRegistered(DbUser dbUser) {
        // An activated card leads to the detail fragment, anything else to the link fragment.
        if (dbUser.hasDeutschlandCardActivated()) {
            view.showDeutschlandCardDetail();
        } else {
            view.showLinkDeutschlandCard();
        }
    }

    @Override
    public void onCreate() {
        // Every emission runs checkIsRegistered again, so a change to the stored user swaps the
        // fragment without further calls.
        compositeDisposable.add(userDataSource.observeUser()
                .subscribe(this::checkIsRegistered));
    }

    @Override
    public void onDestroy() {
        // Set first so that SDK callbacks arriving after this point skip the view.
        detached = true;
        compositeDisposable.dispose();
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
