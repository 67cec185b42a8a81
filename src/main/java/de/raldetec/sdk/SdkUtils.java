package de.raldetec.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static helpers only. The private constructor blocks instantiation.
 */
public final class SdkUtils {

    private SdkUtils() {
    } // Util Class

    /**
     * Compose multiple callbacks and get the value delivered to all of them. Every error or success
     * is forwarded to each of the given callbacks in order.
     *
     * @param cbs    Callbacks that will be called if a @Override method is called.
     * @param <T>    The type that will be returned in the @Override #onSuccess method.
     * @return a new callback that forwards to all given callbacks
     */
    @SafeVarargs
    public static <T> Callback<T> compose(final Callback<T>... cbs) {
        // Forwards to each callback in argument order. With no callbacks, calls do nothing. A null
        // element, or an exception from one callback, stops the remaining ones.
        return new Callback<T>() {
            @Override
            public void onSuccess(@Nullable final T result) {
                for (Callback<T> cb : cbs) {
                    cb.onSuccess(result);
                }
            }

            @Override
            public void onError(@NonNull final Throwable t) {
                for (Callback<T> cb : cbs) {
                    cb.onError(t);
                }
            }
        };
    }
}
