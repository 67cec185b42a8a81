package de.raldetec.app;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import de.raldetec.sdk.Sdk;

import javax.inject.Singleton;

/**
 * Dependency Injection Module for UI Override bindings.
 */
@dagger.Module
public class UiModule {

    private final Application application;

    private final Sdk sdk;

    /**
     * Constructor to instantiate the module.
     *
     * @param application application instance to be used when a context is required
     * @param sdk SDK entry point
     */
    public UiModule(final Application application,
                    final Sdk sdk) {
        this.application = application;
        this.sdk = sdk;
    }

    /**
     * Every Context request gets the same application instance, never an activity.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    /**
     * Hands out the SDK passed to the constructor; the module never creates one.
     */
    @Provides
    @Singleton
    Sdk provideSdk() {
        return sdk;
    }
}
