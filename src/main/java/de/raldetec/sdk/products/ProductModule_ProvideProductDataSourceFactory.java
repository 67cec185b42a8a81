/*
 * Dagger factory that gets a ProductsDataSource from ProductModule. Each get() pulls the current
 * Context and OkHttpClient from their providers, calls provideProductDataSource, and fails if the
 * result is null. The static create method builds the factory from a module and two providers. The
 * static proxy method calls the module method directly, with the same null check.
 */
package de.raldetec.sdk.products;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProductModule_ProvideProductDataSourceFactory
    implements Factory<ProductsDataSource> {
  private final ProductModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProductModule_ProvideProductDataSourceFactory(
      ProductModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProductsDataSource get() {
    // The providers are queried on every call, so any reuse of the returned instance depends on
    // how the providers and this factory are scoped.
    return proxyProvideProductDataSource(
        module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static ProductModule_ProvideProductDataSourceFactory create(
      ProductModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProductModule_ProvideProductDataSourceFactory(
        module, contextProvider, okHttpClientProvider);
  }

  public static ProductsDataSource proxyProvideProductDataSource(
      ProductModule instance, Context context, OkHttpClient client) {
    // A null from provideProductDataSource throws NullPointerException carrying this message, so
    // the graph never receives null.
    return Preconditions.checkNotNull(
        instance.provideProductDataSource(context, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
