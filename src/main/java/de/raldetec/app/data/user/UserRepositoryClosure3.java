/*
 * Maps a value-less SDK callback onto a Completable. Each failure is logged under the
 * UserRepository class before it is passed to the emitter, and success simply completes.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.util.LogUtil;

import io.reactivex.CompletableEmitter;

class UserRepositoryClosure3 implements Callback<Void> {
    final UserRepository repository;
    final CompletableEmitter emitter;

    UserRepositoryClosure3(final UserRepository repo,
            final CompletableEmitter emitter) {
        this.repository = repo;
        this.emitter = emitter;
    }

    @Override
    public void onError(final Throwable t) {
        // Logging comes before onError so the exception is recorded whatever the subscriber does
        // with it.
        LogUtil.logException(UserRepository.class, t);
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(@Nullable final Void aVoid) {
        this.emitter.onComplete();
    }
}
