/*
 * A Dagger module supplying the preference, payment-preference and category-mapping data sources.
 * The providers carry no scope annotation, so each request builds a new instance from the injected
 * Context. The one exception is the global preferences source: one passed to the test constructor
 * is returned instead of a real manager.
 */
package de.raldetec.app;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import dagger.Provides;

import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GenussPreferencesManager;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesManager;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.data.product.CategoryMappingManager;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentPreferences;

/**
 * Dependency Injection Module for Preference related stuff.
 */
@dagger.Module
public class PreferenceModule {

    /**
     * Stays null with the no-argument constructor, and then the provider falls back to
     * constructing a real manager.
     */
    private GlobalPreferencesDataSource mockGlobalPreferencesDataSource;

    public PreferenceModule() {
    }

    // Only for testing purposes: lets a mock preference data source be injected
    @VisibleForTesting
    public PreferenceModule(GlobalPreferencesDataSource mockGlobalPreferencesDataSource) {
        this.mockGlobalPreferencesDataSource = mockGlobalPreferencesDataSource;
    }

    @Provides
    GlobalPreferencesDataSource provideGlobalPreferenceManager(final Context context) {
        // A supplied mock takes precedence, and the same mock instance is returned on every
        // request.
        if (mockGlobalPreferencesDataSource != null) {
            return mockGlobalPreferencesDataSource;
        }
        return new GlobalPreferencesManager(context);
    }

    @Provides
    GenussPreferencesDataSource provideGenussPreferenceManager(final Context context) {
        return new GenussPreferencesManager(context);
    }

    @Provides
    PaymentPreferenceDataSource providePaymentPreferenceManager(final Context context) {
        return new PaymentPreferences(context);
    }

    @Provides
    CategoryMappingDataSource providesCategoryMappingManager() {
        // Needs no Context, so its generated factory has no provider dependencies.
        return new CategoryMappingManager();
    }
}
