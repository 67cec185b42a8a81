package de.raldetec.sdk;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * result may be null, for example for Void results.
 */
public interface OnSuccess<R> {
    /**
     * Will be called after the requested action was successful. Can send back a result.
     *
     * @param result The result that comes from the requested action.
     */
    @UiThread
    void onSuccess(@Nullable final R result);
}
