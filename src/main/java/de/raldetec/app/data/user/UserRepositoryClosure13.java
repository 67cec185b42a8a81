/*
 * Relays an SDK User result into an Observable as a single onNext and passes failures to onError.
 * Because onComplete is never called here, subscribers waiting for completion keep waiting.
 */
package de.raldetec.app.data.user;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.User;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure13 implements Callback<User> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure13(final UserRepository repository,
            final ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(final User u) {
        this.emitter.onNext(u);
    }
}
