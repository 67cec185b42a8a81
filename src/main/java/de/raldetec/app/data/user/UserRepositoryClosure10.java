/*
 * Adapts a Void SDK callback to an RxJava Completable: success completes the emitter and any error
 * is forwarded unchanged. The repository reference is stored but never read in this class.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;

import io.reactivex.CompletableEmitter;

class UserRepositoryClosure10 implements Callback<Void> {
    final UserRepository repository;
    final CompletableEmitter emitter;

    UserRepositoryClosure10(final UserRepository repository,
                            final CompletableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable final Void aVoid) {
        this.emitter.onComplete();
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }
}
