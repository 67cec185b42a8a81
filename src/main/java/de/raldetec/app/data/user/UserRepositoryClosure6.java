/*
 * Delivers one Device from an SDK callback as the next Observable item, or fails the stream with
 * the callback's error. The repository field is stored but never read here.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Device;

import io.reactivex.ObservableEmitter;

class UserRepositoryClosure6 implements Callback<Device> {

    final UserRepository repository;
    final ObservableEmitter emitter;

    UserRepositoryClosure6(final UserRepository repo,
            final ObservableEmitter emitter) {
        this.repository = repo;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(@Nullable final Device d) {
        this.emitter.onNext(d);
    }
}
