/*
 * Bridges an SDK receipt callback to an RxJava Single, growing the repository's receipt list on
 * each successful load.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Receipt;

import io.reactivex.SingleEmitter;

import java.util.List;

/**
 * Appends loaded receipts to the repository and emits all receipts together with the newly loaded ones.
 */
class UserRepositoryClosure implements Callback<List<Receipt>> {

    final UserRepository repository;
    final SingleEmitter emitter;

    UserRepositoryClosure(final UserRepository repository,
                          final SingleEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable final List<Receipt> nullable) {
        if (nullable != null) {
            // A null batch is skipped, so the shared list is only extended by a real result.
            repository.receipts.addAll(nullable);
        }
        // The first element is the repository's own list reference, not a snapshot, so it reflects
        // later appends. The second is the raw batch and can be null.
        this.emitter.onSuccess(Pair.create(repository.receipts, nullable));
    }

    @Override
    public void onError(final Throwable t) {
        this.emitter.onError(t);
    }
}
