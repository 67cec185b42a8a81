/*
 * Factory that builds the OkHttpClient through RestModule. get first obtains a Cache from its
 * provider and then passes it to proxyProvideOkHttpClient, and the static create method constructs
 * the factory.
 */
package de.raldetec.data.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<Cache> cacheProvider;

  public RestModule_ProvideOkHttpClientFactory(RestModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Cache is fetched before the module is called, so the cache provider decides whether the
    // same cache instance is shared.
    return proxyProvideOkHttpClient(module, cacheProvider.get());
  }

  public static RestModule_ProvideOkHttpClientFactory create(RestModule module,
      Provider<Cache> cacheProvider) {
    return new RestModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(RestModule instance, Cache cache) {
    // If the module returns null, the call fails here with this message instead of handing null to
    // callers.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
