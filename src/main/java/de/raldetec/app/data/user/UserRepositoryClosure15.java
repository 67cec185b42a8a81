/*
 * Emits an Integer from an SDK callback as the next Observable item, or forwards the error. The
 * stream is left open because onComplete is never called.
 */
package de.raldetec.app.data.user;

import de.raldetec.sdk.Callback;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure15 implements Callback<Integer> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure15(final UserRepository repository,
            final ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(final Integer n) {
        this.emitter.onNext(n);
    }
}
