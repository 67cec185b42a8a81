/*
 * Pushes a points result from an SDK callback into an Observable emitter and forwards errors to
 * onError. No completion is signalled, and the repository field is held without being read.
 */
package de.raldetec.app.data.user;

import com.dratarel.wsmodule.models.loyaltyservice.Points;

import de.raldetec.sdk.Callback;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure14 implements Callback<Points> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure14(final UserRepository repository,
            final ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(final Points p) {
        this.emitter.onNext(p);
    }
}
