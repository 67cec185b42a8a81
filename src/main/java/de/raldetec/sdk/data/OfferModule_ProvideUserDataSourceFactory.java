/*
 * Dagger factory that gets an OfferDataSource from OfferModule. On each get() it resolves the
 * Context and OkHttpClient providers, passes them to provideUserDataSource, and rejects a null
 * result. The static create and proxy methods let callers either build the factory or invoke the
 * module directly.
 */
package de.raldetec.sdk.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OfferModule_ProvideUserDataSourceFactory
    implements Factory<OfferDataSource> {
  private final OfferModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OfferModule_ProvideUserDataSourceFactory(
      OfferModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OfferDataSource get() {
    // Both providers are resolved anew on every get(). Any caching of the result depends on how
    // the factory is wrapped by whoever uses it.
    return proxyProvideUserDataSource(
        module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static OfferModule_ProvideUserDataSourceFactory create(
      OfferModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OfferModule_ProvideUserDataSourceFactory(
        module, contextProvider, okHttpClientProvider);
  }

  public static OfferDataSource proxyProvideUserDataSource(
      OfferModule instance, Context context, OkHttpClient client) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null to the graph.
    return Preconditions.checkNotNull(
        instance.provideUserDataSource(context, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
