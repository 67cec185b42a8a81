package de.raldetec.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * The throwable is never null, and the annotation marks delivery on the UI thread.
 */
public interface OnError {
    /**
     * Will be called if something went wrong. The throwable will provide a more detailed
     * information about the exception.
     *
     * @param t The thrown exception.
     */
    @UiThread
    void onError(@NonNull final Throwable t);
}
