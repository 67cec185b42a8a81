/*
 * Dagger factory for RxShakeDetector: each get call pulls a Context from the injected provider and
 * builds a new detector.
 */
package de.raldetec.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxShakeDetector_Factory implements Factory<RxShakeDetector> {
    private final Provider<Context> contextProvider;

    public RxShakeDetector_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RxShakeDetector get() {
        return newRxShakeDetector((Context)this.contextProvider.get());
    }

    public static RxShakeDetector_Factory create(Provider<Context> contextProvider) {
        return new RxShakeDetector_Factory(contextProvider);
    }

    /**
     * Static construction path that get uses; it also serves callers that already hold a Context.
     */
    public static RxShakeDetector newRxShakeDetector(Context context) {
        return new RxShakeDetector(context);
    }
}
