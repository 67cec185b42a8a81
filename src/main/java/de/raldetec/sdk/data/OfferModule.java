/*
 * Dagger module that binds OfferDataSource as a singleton, supplying either an injected
 * replacement or a real OfferRepository.
 */
package de.raldetec.sdk.data;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class OfferModule {

    @Nullable
    private OfferDataSource mockOfferDataSource = null;

    @VisibleForTesting
    public OfferModule(@Nullable OfferDataSource mockOfferDataSource) {
        this.mockOfferDataSource = mockOfferDataSource;
    }

    public OfferModule() {
    }

    @Provides
    @Singleton
    OfferDataSource provideUserDataSource(Context context, OkHttpClient client) {
        // A non-null replacement, passed through the test constructor, wins over the
        // network-backed repository, and the context and client then go unused.
        if (mockOfferDataSource != null) {
            return mockOfferDataSource;
        }

        return new OfferRepository(context, client);
    }
}
