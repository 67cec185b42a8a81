/*
 * Reports the end of a value-less SDK call as a single true item on an Observable, or forwards the
 * error. No onComplete follows, so the stream stays open.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure5 implements Callback<Void> {
    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure5(final UserRepository repo,
            final ObservableEmitter emitter) {
        this.repository = repo;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(@Nullable final Void aVoid) {
        this.emitter.onNext(true);
    }
}
