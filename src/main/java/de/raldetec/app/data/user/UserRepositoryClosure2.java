/*
 * Bridges the SDK logout callback to a Completable. An error is forwarded as is, and in that case
 * none of the local cleanup runs.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.data.user.LoginState;
import de.raldetec.sdk.Callback;

import io.reactivex.CompletableEmitter;

/**
 * On successful logout clears all local user data and reloads the local user as anonymous.
 */
class UserRepositoryClosure2 implements Callback<Void> {

    final UserRepository repository;
    final CompletableEmitter emitter;

    UserRepositoryClosure2(final UserRepository repo,
            final CompletableEmitter emitter) {
        this.repository = repo;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable final Void value) {
        // The emitter completes before any local data is wiped, so subscribers are told of the
        // logout before the clearing steps below run.
        this.emitter.onComplete();
        this.repository.dbManager.clear();
        this.repository.couponSubjects.clear();
        this.repository.certificateSubjects.clear();
        this.repository.globalPreferencesManager.clear();
        // Login state observers are told ANONYMOUS before loadLocalUser(true) runs, so they see
        // the change ahead of any reload of the local user.
        this.repository.loginStateSubject.onNext(LoginState.ANONYMOUS);
        this.repository.loadLocalUser(true);
    }

    @Override
    public void onError(final Throwable throwable) {
        this.emitter.onError(throwable);
    }
}
