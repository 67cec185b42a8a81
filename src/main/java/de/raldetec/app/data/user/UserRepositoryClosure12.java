/*
 * Forwards a card result from an SDK callback to an RxJava Observable as one onNext item, or
 * forwards the error. It never calls onComplete, so the stream stays open after the value.
 */
package de.raldetec.app.data.user;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.DeutschlandCard;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure12 implements Callback<DeutschlandCard> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure12(final UserRepository repository,
            final ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(final DeutschlandCard dc) {
        this.emitter.onNext(dc);
    }
}
