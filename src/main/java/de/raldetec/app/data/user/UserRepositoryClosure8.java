package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.LoginStatus;

import io.reactivex.ObservableEmitter;

/**
 * Passes the LoginStatus from an SDK callback to the Observable as the next item, or fails it with
 * the callback's error. The status is not mapped, unlike the LoginState translation done for login
 * checks in UserRepositoryClosure4.
 */
class UserRepositoryClosure8 implements Callback<LoginStatus> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure8(final UserRepository repo, 
    final ObservableEmitter emitter) {
        this.repository = repo;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(@Nullable final LoginStatus loginStatus) {
        this.emitter.onNext(loginStatus);
    }
}
